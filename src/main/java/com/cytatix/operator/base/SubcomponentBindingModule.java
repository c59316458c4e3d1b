package com.cytatix.operator.base;

import dagger.Binds;

/**
 * Module to bind the {@link ViewModelSubcomponent} builder to {@link l7.f_2}.
 **/
@dagger.Module(
        subcomponents = ViewModelSubcomponent.class
)
interface SubcomponentBindingModule {

    /**
     * Dagger generates the body; the parameter must be assignable to the return type.
     */
    @Binds
    l7.f_2
    bindSubcomponentBuilder(ViewModelSubcomponent.ViewModelSubcomponentBuilder builder);
}
