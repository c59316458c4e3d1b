package com.cytatix.operator.base;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * No modules. Its graph is the bound View plus parent bindings.
 */
@Subcomponent
public abstract class ViewSubcomponent2 implements n7.a_2 {

    @Subcomponent.Builder
    interface ViewSubcomponentBuilder extends l7.e_2 {
        @Override
        l7.e_2 a(@BindsInstance View view);
    }
}
