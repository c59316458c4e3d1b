/*
 * Dagger module, included by ApplicationComponent, that registers ServiceSubcomponent as its child
 * and binds that child's builder as Hilt's ServiceComponentBuilder.
 */
package com.cytatix.operator.base;

import dagger.Binds;

@dagger.Module(
        subcomponents = ServiceSubcomponent.class
)
interface ServiceBindingModule {

    @Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bindServiceSubcomponentBuilder(
            ServiceSubcomponent.ServiceSubcomponentBuilder factory);

}
