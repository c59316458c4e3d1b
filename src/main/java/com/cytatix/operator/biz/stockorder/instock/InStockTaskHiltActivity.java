/*
 * Base activity that runs Hilt member injection once, as soon as the activity's context becomes
 * available. The constructor registers a context-available listener. That listener calls
 * injectActivity(), which gets the component from generatedComponent() and injects through
 * InStockTaskInjector. componentManager() creates the component lazily under a lock. The default
 * ViewModel factory is also routed through Hilt's activity factory.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class InStockTaskHiltActivity<R extends ViewBinding, T extends Presenter> extends BaseScanMvpBindingActivity<R, T> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Hilt component manager. Only accessed through {@link #componentManager()}, which initializes it
     * under {@link #componentLock}.
     */
    private volatile ActivityComponentManager activityComponentManager;
    /**
     * Guards the lazy initialization of the component manager.
     */
    private final Object componentLock = new Object();
    /**
     * Set before the inject call, so any later listener callback or direct call does nothing.
     */
    private boolean injected = false;

    /**
     * Registration happens in the constructor so the listener is in place before the activity
     * receives its context.
     */
    InStockTaskHiltActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field: the second check inside the lock keeps two
        // threads from creating two managers.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates the component manager for this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited factory, which stays as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Injects this activity's members through the generated component, only once.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((InStockTaskInjector) generatedComponent()).inject(
                    dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    // Injection runs as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager.
        return componentManager().generatedComponent();
    }

}
