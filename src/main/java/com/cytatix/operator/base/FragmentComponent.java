/*
 * Dagger subcomponent used as Hilt's activity-retained component. It installs Hilt's
 * retained-lifecycle module, ActivityBuilderModule and SubcomponentBindingModule, and exposes
 * entry points for the activity component builder and the retained lifecycle.
 */
package com.cytatix.operator.base;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.Subcomponent;

@Subcomponent(modules = {
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        ActivityBuilderModule.class,
        SubcomponentBindingModule.class
})
public abstract class FragmentComponent implements ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {

    // Dagger generates this builder; FragmentBuilderModule binds it as
    // ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface FragmentBuilder extends ActivityRetainedComponentBuilder {

    }
}
