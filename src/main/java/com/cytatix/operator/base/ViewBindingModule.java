package com.cytatix.operator.base;

import dagger.Binds;

/**
 * Makes ViewSubcomponent2 a child so its builder can be bound.
 */
@dagger.Module(
        subcomponents = ViewSubcomponent2.class
)
interface ViewBindingModule {

    @Binds
    l7.e_2 bindViewSubcomponentBuilder(
            ViewSubcomponent2.ViewSubcomponentBuilder builder);

}
