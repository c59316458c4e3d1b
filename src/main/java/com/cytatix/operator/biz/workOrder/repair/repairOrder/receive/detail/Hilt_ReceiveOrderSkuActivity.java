/*
 * Abstract base for ReceiveOrderSkuActivity that adds Hilt member injection to a plain binding
 * activity. A context-available listener set up in the constructor triggers inject(). inject()
 * looks up the activity component through the lazily created component manager and passes itself,
 * cast to ReceiveOrderSkuActivity, to ReceiveOrderSkuInjector. The default ViewModel factory is
 * replaced with Hilt's activity factory, which wraps the inherited one.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReceiveOrderSkuActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
    /**
     * Set once by componentManager(). The volatile read lets callers skip the lock after the first
     * creation.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock;

    private boolean injected;

    Hilt_ReceiveOrderSkuActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Placed in the constructor so injection is bound to when the context first becomes
        // available.
        initInjection();
    }

    // Injects once the context becomes available
    private void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ReceiveOrderSkuActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The null check is repeated under the lock, so concurrent first calls still
                // produce a single manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is kept as the fallback delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Injection runs at most once per instance. The flag is set before the call, so a throwing
        // injector is not retried.
        if (!this.injected) {
            this.injected = true;
            ((ReceiveOrderSkuInjector) generatedComponent()).injectReceiveOrderSkuActivity((ReceiveOrderSkuActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
