package com.cytatix.operator.base;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.Binds;

/**
 * Declaring ActivityComponent here makes it a child of any component including this module.
 */
@dagger.Module(subcomponents = ActivityComponent.class)
interface ActivityBuilderModule {

    /**
     * Requests for ActivityComponentBuilder resolve to ActivityComponent's Dagger-generated builder.
     */
    @Binds
    ActivityComponentBuilder bindBuilder(ActivityComponent.ActivityBuilder builder);
}
