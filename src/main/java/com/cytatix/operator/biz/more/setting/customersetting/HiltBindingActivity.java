/*
 * Base activity that creates a dependency component on first use and injects the activity's fields
 * once its context is available. The constructor registers a listener that calls inject. inject
 * fills the fields through the component cast to CustomerSettingInjector, and a flag stops it from
 * running a second time. View model lookups go through a factory that wraps the base one.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {

    /**
     * volatile together with componentLock gives double-checked locking, so the component is
     * created at most once even when several threads ask for it at the same time.
     */
    private volatile ActivityComponentManager component;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltBindingActivity() {
        registerInjector();
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    public final ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // injected stops injection from running twice if the context listener fires again.
        if (!injected) {
            injected = true;
            CustomerSettingInjector injector = (CustomerSettingInjector) generatedComponent();
            injector.inject((CustomerSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models can come from the component, with the base factory
        // as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
