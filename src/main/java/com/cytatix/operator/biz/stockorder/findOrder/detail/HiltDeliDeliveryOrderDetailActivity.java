/*
 * Supplies Hilt injection and a Hilt-aware view-model factory for the delivery-order detail
 * activity. The constructor adds a listener that AndroidX calls when the context becomes available
 * in onCreate. That listener runs injectIfNecessary, which takes the activity component, casts it
 * to DeliDeliveryOrderDetailActivityInjector and fills the registry and presenter fields of
 * DeliDeliveryOrderDetailActivity. The component manager is created on first use and then reused
 * for every generatedComponent call.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class
HiltDeliDeliveryOrderDetailActivity<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Volatile so a lock-free read that finds it non-null also sees the completed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Marked before the inject call so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    HiltDeliDeliveryOrderDetailActivity() {
        super();
        // Added at construction so the listener is already registered when onCreate reports
        // context availability.
        registerOnContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so concurrent first calls build a single manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNecessary() {
        // The cast to DeliDeliveryOrderDetailActivity assumes this instance is that class; any
        // other subclass fails with ClassCastException.
        if (!injected) {
            injected = true;
            ((DeliDeliveryOrderDetailActivityInjector) generatedComponent()).inject((DeliDeliveryOrderDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerOnContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectIfNecessary();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the fallback inside DefaultViewModelFactories for view
        // models it does not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
