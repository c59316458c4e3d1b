package com.cytatix.operator.base;

import dagger.Binds;

import l7.c;

/**
 * Declares FragmentSubcomponent as a child, which is what lets its builder be bound.
 */
@dagger.Module(subcomponents = FragmentSubcomponent.class)
interface FragmentBindingModule {
    /**
     * Exposes the child builder under the l7.c type.
     */
    @Binds
    c bindFragmentSubcomponentBuilder(
            FragmentSubcomponent.FragmentSubcomponentBuilder builder);
}
