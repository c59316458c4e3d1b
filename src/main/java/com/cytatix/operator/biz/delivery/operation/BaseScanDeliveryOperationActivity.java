/*
 * Base class for the delivery-operation scan activity that connects it to Hilt's activity
 * component while keeping the scan MVP base behaviour. A listener registered in the constructor
 * runs when ComponentActivity makes its context available during onCreate. It then calls
 * injectDeliveryActivity, which asks the lazily built component, cast to
 * DeliveryOperationCallback, to fill the fields of DeliveryOperationActivity. ViewModel creation
 * also goes through Hilt's activity factory.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseScanDeliveryOperationActivity<R extends ViewBinding, T extends Presenter> extends BaseScanMvpBindingActivity<R, T>
        implements GeneratedComponentManager {

    // Generated Component related variables and methods
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BaseScanDeliveryOperationActivity() {
        // Injection runs once the context becomes available
        setupContextListener();
    }

    /**
     * The manager is created at most once. The volatile field gives a lock-free fast path, and the
     * re-check under componentLock covers two threads racing past the first null test.
     */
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

    /**
     * Guarded by injected so a second call does nothing. The casts assume the component implements
     * DeliveryOperationCallback and this instance is a DeliveryOperationActivity; otherwise a
     * ClassCastException is thrown.
     */
    protected void injectDeliveryActivity() {
        if (!injected) {
            injected = true;
            ((DeliveryOperationCallback) generatedComponent())
                    .onDeliveryActivity((DeliveryOperationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectDeliveryActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called only from getComponentManager, inside its lock. A subclass override therefore runs
     * once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
