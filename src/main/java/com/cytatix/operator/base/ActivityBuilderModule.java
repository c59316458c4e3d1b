package com.cytatix.operator.base;

import builders.ActivityScopeBuilder;

import dagger.Binds;

/**
 * Declaring ActivityComponent here makes it a child of any component including this module.
 */
@dagger.Module(subcomponents = ActivityComponent.class)
interface ActivityBuilderModule {

    /**
     * Requests for ActivityScopeBuilder resolve to ActivityComponent's Dagger-generated builder.
     */
    @Binds
    ActivityScopeBuilder bindBuilder(ActivityComponent.ActivityBuilder builder);
}
