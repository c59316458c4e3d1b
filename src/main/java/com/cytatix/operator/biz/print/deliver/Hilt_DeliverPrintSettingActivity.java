/*
 * Base activity that injects DeliverPrintSettingActivity's fields once a context is available. Its
 * constructor registers a context listener whose callback calls injectOnce. injectOnce takes the
 * lazily created activity component, casts it to DeliverPrintSettingInjector and injects this
 * instance. That same component also serves generatedComponent and the default ViewModel factory.
 */
package com.cytatix.operator.biz.print.deliver;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeliverPrintSettingActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Double-checked locking on lock builds the manager at most once, and volatile publishes the
     * finished reference to threads that read it without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    Hilt_DeliverPrintSettingActivity() {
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
        // Setting the flag before injecting makes later context callbacks no-ops, so injection
        // happens at most once per instance.
        if (!injected) {
            injected = true;
            ((DeliverPrintSettingInjector) generatedComponent())
                    .inject((DeliverPrintSettingActivity) UnsafeCasts.unsafeCast(this));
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
        // Hilt's activity factory wraps the superclass factory so that ViewModels obtained here
        // can get injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
