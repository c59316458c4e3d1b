package com.cytatix.operator.base;

import builders.ParentScopeBuilder;
import components.ParentScopeComponent;
import generated.ComponentMarker;

import dagger.Subcomponent;

/**
 * Because this includes ActivityBuilderModule, ActivityComponent is created as its child and
 * inherits its bindings.
 */
@Subcomponent(modules = {
        dagger.hilt.android.internal.managers.g_2.class,
        ActivityBuilderModule.class,
        SubcomponentBindingModule.class
})
public abstract class FragmentComponent implements ParentScopeComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2,
        ComponentMarker {

    // No @BindsInstance setter here, so building this component needs no seed instance.
    @Subcomponent.Builder
    interface FragmentBuilder extends ParentScopeBuilder {

    }
}
