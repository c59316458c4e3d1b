/*
 * Supplies the history-order activity's component and its injection. The constructor registers a
 * listener whose callback calls inject(). inject() asks componentManager() for the component; the
 * manager is built on first use under componentLock. It casts the result to HistoryOrderInjector
 * and passes this instance in. ViewModels requested from the activity get a factory wrapped around
 * the default one.
 */
package com.cytatix.operator.biz.customer.historyorder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Creates the activity's component lazily and injects the activity once a context is available.
 */
abstract class HistoryOrderComponentActivity<R extends ViewBinding>
        extends BaseBindingActivity<R>
        implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in componentManager() sees a manager published by
     * another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injection call, so a second context callback injects nothing and a throwing
     * injection is not retried.
     */
    private boolean injected = false;

    HistoryOrderComponentActivity() {
        super();
        registerContextListener();
    }

    /**
     * Double-checked locking: after the first call, callers skip the lock and only one manager is
     * stored.
     */
    public final ActivityComponentManager componentManager() {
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
        if (!injected) {
            injected = true;
            ((HistoryOrderInjector) generatedComponent())
                    .injectHistoryOrderActivity((HistoryOrderActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
