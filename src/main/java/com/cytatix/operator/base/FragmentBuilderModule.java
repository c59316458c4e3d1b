/*
 * Dagger module that registers FragmentComponent as a subcomponent, so the binding below can
 * supply that subcomponent's generated builder wherever an ActivityRetainedComponentBuilder is
 * requested.
 */
package com.cytatix.operator.base;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import dagger.Binds;

@dagger.Module(subcomponents = FragmentComponent.class)
interface FragmentBuilderModule {

    /**
     * Requests for ActivityRetainedComponentBuilder resolve to FragmentComponent's Dagger-generated builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bindBuilder(FragmentComponent.FragmentBuilder builder);
}
