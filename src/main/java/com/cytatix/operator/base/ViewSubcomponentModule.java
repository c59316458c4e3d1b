package com.cytatix.operator.base;

import dagger.Binds;

/**
 * Module to bind the {@link ViewSubcomponent} builder to {@link l7.g_2}.
 **/
@dagger.Module(
        subcomponents = ViewSubcomponent.class
)
interface ViewSubcomponentModule {
    /**
     * Dagger generates this binding; the builder must be assignable to l7.g_2.
     */
    @Binds
    l7.g_2 bindViewSubcomponentBuilder(ViewSubcomponent.ViewSubcomponentBuilder builder);
}
