/*
 * Base activity that sets up dependency injection for SupplyShelvesActivity through a Hilt
 * ActivityComponentManager. The constructor registers a listener that runs once a context is
 * available; the listener calls injectIfNeeded, which gets the generated component, casts it to
 * SupplyShelvesInjector and injects this activity. The component manager is created on first use,
 * and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.supply;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.biz.BaseMainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class SupplyBaseActivity extends BaseMainActivity implements GeneratedComponentManager {

    // Lazily created component manager for Hilt injection.
    private volatile ActivityComponentManager componentManager;

    /**
     * Guards the one-time creation of componentManager across threads.
     */
    private final Object componentLock = new Object();

    /**
     * Set before injecting, so a later context callback does not inject a second time.
     */
    private boolean injected = false;

    SupplyBaseActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets threads skip the lock once an instance
        // is published, and the second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the Hilt component manager for this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException if the generated component does not implement
            // SupplyShelvesInjector; the next cast assumes the runtime class is
            // SupplyShelvesActivity.
            SupplyShelvesInjector sia = (SupplyShelvesInjector) generatedComponent();
            SupplyShelvesActivity activity = UnsafeCasts.unsafeCast(this);
            sia.injectActivity(activity);
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the superclass factory as its default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
