package com.cytatix.operator.base;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Declares no modules, so its graph is the bound Service plus parent bindings.
 */
@Subcomponent
public abstract class
ServiceSubcomponent implements n7.a_2 {

    @Subcomponent.Builder
    interface ServiceSubcomponentBuilder extends l7.d_2 {
        @Override
        l7.d_2 a(@BindsInstance Service service);
    }
}
