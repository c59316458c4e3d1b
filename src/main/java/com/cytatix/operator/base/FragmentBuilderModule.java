package com.cytatix.operator.base;

import builders.ParentScopeBuilder;

import dagger.Binds;

/**
 * Declaring FragmentComponent here makes it a child of any component including this module.
 */
@dagger.Module(subcomponents = FragmentComponent.class)
interface FragmentBuilderModule {

    /**
     * Requests for ParentScopeBuilder resolve to FragmentComponent's Dagger-generated builder.
     */
    @Binds
    ParentScopeBuilder bindBuilder(FragmentComponent.FragmentBuilder builder);
}
