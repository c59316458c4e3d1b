/*
 * Base activity that sets up Hilt injection for WarehouseActivity through an
 * ActivityComponentManager. The constructor registers a context-available listener that triggers
 * inject. inject asks the lazily built component for WarehouseActivityComponent and fills this
 * instance's fields a single time. The same component also backs the default ViewModel factory.
 */
package com.cytatix.operator.biz;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableBindingActivity extends BaseMainBindingActivity implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked lock in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Keeps inject from running a second time if the listener fires again for this instance.
     */
    private boolean injected = false;

    InjectableBindingActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The cast means any subclass of this class must be a WarehouseActivity, or the inject
        // call fails with a ClassCastException.
        if (!injected) {
            injected = true;
            ((WarehouseActivityComponent) generatedComponent()).inject(UnsafeCasts.<WarehouseActivity>unsafeCast(this));
        }
    }

    // Register to inject the Activity before any onCreate work is done by subclasses.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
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
