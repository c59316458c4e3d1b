/*
 * Dagger module that registers FragmentSubcomponent as a child of any component including it, and
 * binds that child's builder so it can be requested as Hilt's FragmentComponentBuilder.
 */
package com.cytatix.operator.base;

import dagger.Binds;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

@dagger.Module(subcomponents = FragmentSubcomponent.class)
interface FragmentBindingModule {
    /**
     * Exposes the child builder under the FragmentComponentBuilder type.
     */
    @Binds
    FragmentComponentBuilder bindFragmentSubcomponentBuilder(
            FragmentSubcomponent.FragmentSubcomponentBuilder builder);
}
