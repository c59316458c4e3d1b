package com.cytatix.operator.base;

import dagger.Binds;

/**
 * Module to bind the {@link ViewModelSubcomponent} builder to {@link dagger.hilt.android.internal.builders.ViewModelComponentBuilder}.
 **/
@dagger.Module(
        subcomponents = ViewModelSubcomponent.class
)
interface SubcomponentBindingModule {

    /**
     * Dagger generates the body; the parameter must be assignable to the return type.
     */
    @Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    bindSubcomponentBuilder(ViewModelSubcomponent.ViewModelSubcomponentBuilder builder);
}
