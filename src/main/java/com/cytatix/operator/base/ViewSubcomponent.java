package com.cytatix.operator.base;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Abstract because Dagger generates the concrete subcomponent; only its builder appears here.
 */
@Subcomponent
public abstract class ViewSubcomponent implements dagger.hilt.internal.GeneratedComponent {
    /**
     * The builder used to build a new instance of {@link ViewSubcomponent}, bound with the
     * {@link View} it is created for.
     **/
    @Subcomponent.Builder
    interface ViewSubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(@BindsInstance View view);
    }
}
