package com.cytatix.operator.base;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;

/**
 * Dagger generates the implementation of this abstract class; it is created only through
 * ActivityBuilder, never with new.
 */
@Subcomponent(modules = {
        HiltWrapper_ActivityModule.class,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        FragmentBindingModule.class,
        ViewBindingModule.class,
})
public abstract class ActivityComponent implements
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {

    // Dagger supplies one implementation of this builder, and ActivityBuilderModule exposes it as
    // ActivityComponentBuilder, so callers ask for that type and get a fresh builder per request.
    @Subcomponent.Builder
    interface ActivityBuilder extends ActivityComponentBuilder {
        @Override
        ActivityComponentBuilder activity(@BindsInstance Activity activity);
    }
}
