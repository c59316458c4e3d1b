package com.cytatix.operator.base;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import i7.c;

/**
 * The ViewModel Subcomponent.
 */
@Subcomponent(
        modules = {dagger.hilt.android.internal.lifecycle.e_2.class})
public abstract class ViewModelSubcomponent implements
        j7.d_2, HiltViewModelFactory.b_2, n7.a_2 {
    /**
     * The ViewModel Subcomponent Builder.
     */
    @Subcomponent.Builder
    interface ViewModelSubcomponentBuilder extends l7.f_2 {
        @Override
        l7.f_2 a(@BindsInstance c handle);

        /**
         * Gives ViewModels built by this graph direct access to their SavedStateHandle.
         */
        @Override
        l7.f_2 b(@BindsInstance SavedStateHandle handle);
    }
}
