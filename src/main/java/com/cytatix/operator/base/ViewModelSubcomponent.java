/*
 * Per-ViewModel Dagger subcomponent built from Hilt's ViewModel module. Through
 * ViewModelFactoriesEntryPoint it gives HiltViewModelFactory the factories for creating
 * ViewModels. Each instance is built with a ViewModelLifecycle and a SavedStateHandle, both bound
 * with @BindsInstance so the ViewModels it creates can receive them.
 */
package com.cytatix.operator.base;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * The ViewModel Subcomponent.
 */
@Subcomponent(
        modules = {dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class})
public abstract class ViewModelSubcomponent implements
        dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * The ViewModel Subcomponent Builder.
     */
    @Subcomponent.Builder
    interface ViewModelSubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        /**
         * Both setters must be called with non-null values before build(), or Dagger's builder
         * throws.
         */
        @Override
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle handle);

        @Override
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);
    }
}
