/*
 * Base activity that injects WorkOrderScanResultActivity's members through Hilt. The constructor
 * registers a listener, and when a context becomes available the listener calls inject. inject
 * takes the component from an ActivityComponentManager that is created lazily under a lock. The
 * default ViewModel factory is routed through Hilt's activity factory. inject casts this to
 * WorkOrderScanResultActivity, so that class must be the subclass.
 */
package com.cytatix.operator.biz.workOrder.orderList;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WorkOrderScanResultActivity<R extends ViewBinding> extends BaseScanBindingActivity<R> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so that a thread skipping the lock in componentManager still sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager manager;

    private final Object managerLock = new Object();

    /**
     * Set before injecting, so a second context-available callback injects nothing.
     */
    private boolean injected = false;

    Hilt_WorkOrderScanResultActivity() {
        // Registering in the constructor means the listener is in place before onCreate, so
        // members are injected before subclass code in onCreate reads them.
        initializeInjector();
    }

    // Injects members as soon as a context is available.
    private void initializeInjector() {
        addOnContextAvailableListener(new InjectionListener());
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.manager == null) {
            synchronized (this.managerLock) {
                if (this.manager == null) {
                    this.manager = createComponentManager();
                }
            }
        }
        return this.manager;
    }

    /**
     * Overridable factory; componentManager calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WorkOrderScanResultActivityComponent) generatedComponent()).inject((WorkOrderScanResultActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Inner class so it can call the enclosing activity's inject; it ignores the context it
     * receives.
     */
    class InjectionListener implements OnContextAvailableListener {
        InjectionListener() {
        }

        @Override
        public void onContextAvailable(Context context) {
            Hilt_WorkOrderScanResultActivity.this.inject();
        }
    }
}
