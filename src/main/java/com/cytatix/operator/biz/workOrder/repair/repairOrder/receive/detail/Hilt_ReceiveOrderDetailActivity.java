/*
 * Abstract base for ReceiveOrderDetailActivity that adds Hilt member injection to an MVP binding
 * activity without scanning support. The constructor adds a context-available listener that calls
 * inject(). inject() obtains the activity component from the lazily built component manager and
 * hands this instance, cast to ReceiveOrderDetailActivity, to ReceiveOrderDetailInjector.
 * getDefaultViewModelProviderFactory wraps the superclass factory so view models can come from the
 * same component.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail;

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

public abstract class Hilt_ReceiveOrderDetailActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked initialisation in componentManager() hands every thread the
     * same fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock;

    private boolean injected;

    Hilt_ReceiveOrderDetailActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Runs inside the constructor, so the listener exists before any context is attached and
        // injection follows context availability.
        initInjection();
    }

    // Injects once the context becomes available
    private void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ReceiveOrderDetailActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The inner check keeps a single manager when two callers both saw null before
                // taking the lock.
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
        // Hilt's activity factory receives the superclass factory as its delegate and falls back
        // on it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Guards against double injection. The flag is flipped first, so an exception from the
        // injector leaves the activity marked as injected.
        if (!this.injected) {
            this.injected = true;
            ((ReceiveOrderDetailInjector) generatedComponent()).injectReceiveOrderDetailActivity((ReceiveOrderDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
