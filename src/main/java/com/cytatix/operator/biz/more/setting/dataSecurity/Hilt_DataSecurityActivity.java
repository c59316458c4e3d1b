/*
 * Supplies a lazily built ActivityComponentManager and injects a DataSecurityActivity once its
 * context is available. The constructor registers the context listener. injectOnce casts
 * generatedComponent() to DataSecurityActivityInjector and injects this activity cast to
 * DataSecurityActivity; the manager is created on first access. The default ViewModel factory is
 * wrapped so ViewModels come from the same component.
 */
package com.cytatix.operator.biz.more.setting.dataSecurity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DataSecurityActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking below publishes a fully built manager to any thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Keeps injection to a single run even if the context listener fires again.
     */
    private boolean injected = false;

    Hilt_DataSecurityActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting so a re-entrant call during injection does nothing.
            injected = true;
            ((DataSecurityActivityInjector) generatedComponent()).injectActivity((DataSecurityActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
