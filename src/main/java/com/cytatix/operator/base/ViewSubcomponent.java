package com.cytatix.operator.base;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Abstract because Dagger generates the concrete subcomponent; only its builder appears here.
 */
@Subcomponent
public abstract class ViewSubcomponent implements n7.a_2 {
    /**
     * The builder used to build a new instance of {@link ViewSubcomponent}, bound with the
     * {@link View} it is created for.
     **/
    @Subcomponent.Builder
    interface ViewSubcomponentBuilder extends l7.g_2 {
        @Override
        l7.g_2 a(@BindsInstance View view);
    }
}
