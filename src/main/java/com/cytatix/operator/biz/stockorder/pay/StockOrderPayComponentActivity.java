/*
 * Makes Hilt inject StockOrderPayActivity, and keeps the MVP binding base class as its parent. The
 * constructor registers a listener that calls injectOnce once a context is available. injectOnce
 * casts the generated component to StockOrderPayInjector and hands it this activity. The component
 * comes from a component manager that is built lazily on first use and then reused. The default
 * ViewModel factory of the base class is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.stockorder.pay;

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

/**
 * Hilt base class that injects {@link StockOrderPayActivity}.
 */
abstract class StockOrderPayComponentActivity<R extends ViewBinding, T extends Presenter> extends
        BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    /**
     * Volatile so that a thread reading outside the lock in getComponentManager sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Private lock object, so code outside this class cannot hold the lock.
     */
    private final Object componentLock = new Object();
    /**
     * Stops injectOnce from injecting more than once.
     */
    private boolean injected = false;

    /**
     * The listener is added here, before any context exists, so that injection is tied to the
     * context-available callback.
     */
    StockOrderPayComponentActivity() {
        addContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock keeps two threads that both passed the first
                // check from building two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Injects the activity. Only the first call has an effect.
     */
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a later context callback returns without
            // injecting again.
            injected = true;
            ((StockOrderPayInjector) generatedComponent())
                    .injectActivity((StockOrderPayActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Each time a context becomes available this runs, but only the first call
                // injects.
                injectOnce();
            }
        });
    }

    /**
     * Override to set a custom {@link ActivityComponentManager}.
     */
    protected ActivityComponentManager createComponentManager() {
        // This is the only place a manager is created; getComponentManager caches the result.
        return new ActivityComponentManager(this);
    }

    // Lets Hilt wrap the default factory of the base class.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The component comes from the single cached manager, so every caller gets the same
        // component.
        return getComponentManager().generatedComponent();
    }
}
