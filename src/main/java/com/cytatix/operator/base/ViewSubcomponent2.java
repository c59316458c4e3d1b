/*
 * Per-view Dagger subcomponent with no modules, whose builder takes the View to bind;
 * ViewBindingModule declares it and exposes that builder.
 */
package com.cytatix.operator.base;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public abstract class ViewSubcomponent2 implements dagger.hilt.internal.GeneratedComponent {

    @Subcomponent.Builder
    interface ViewSubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        /**
         * The View must be set, and not null, before build().
         */
        @Override
        dagger.hilt.android.internal.builders.ViewComponentBuilder view(@BindsInstance View view);
    }
}
