/*
 * Abstract base for RepairReceiveActivity that adds Hilt member injection on top of a scanning MVP
 * binding activity. The constructor registers a context-available listener that calls inject().
 * inject() takes the activity component from the lazily built component manager, casts it to
 * RepairReceiveInjector and hands it this instance as a RepairReceiveActivity. The default
 * ViewModel factory is wrapped so view models can be drawn from the same component.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive;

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

public abstract class Hilt_RepairReceiveActivity<R extends ViewBinding, T extends Presenter> extends BaseScanMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Built on first use by componentManager(). It is volatile so the double-checked lock there
     * publishes a fully constructed manager to any thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock;

    private boolean injected;

    Hilt_RepairReceiveActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor, so injection is tied to the moment the activity's context
        // first becomes available rather than to a later lifecycle call.
        initInjection();
    }

    // Injects once the context becomes available
    private void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RepairReceiveActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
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
        // The superclass factory is passed in as the delegate, so the returned factory wraps it
        // instead of replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag makes injection happen at most once per instance. Because it is set before the
        // injector call, an injection that throws is not retried by a later inject().
        if (!this.injected) {
            this.injected = true;
            ((RepairReceiveInjector) generatedComponent()).injectRepairReceiveActivity((RepairReceiveActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
