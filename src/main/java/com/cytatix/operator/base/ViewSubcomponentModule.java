package com.cytatix.operator.base;

import dagger.Binds;

/**
 * Module to bind the {@link ViewSubcomponent} builder to {@link dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder}.
 **/
@dagger.Module(
        subcomponents = ViewSubcomponent.class
)
interface ViewSubcomponentModule {
    /**
     * Dagger generates this binding; the builder must be assignable to ViewWithFragmentComponentBuilder.
     */
    @Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bindViewSubcomponentBuilder(ViewSubcomponent.ViewSubcomponentBuilder builder);
}
