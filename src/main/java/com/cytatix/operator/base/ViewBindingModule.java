/*
 * Dagger module that registers ViewSubcomponent2 as a child of any including component and binds
 * its builder as Hilt's ViewComponentBuilder.
 */
package com.cytatix.operator.base;

import dagger.Binds;

@dagger.Module(
        subcomponents = ViewSubcomponent2.class
)
interface ViewBindingModule {

    @Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bindViewSubcomponentBuilder(
            ViewSubcomponent2.ViewSubcomponentBuilder builder);

}
