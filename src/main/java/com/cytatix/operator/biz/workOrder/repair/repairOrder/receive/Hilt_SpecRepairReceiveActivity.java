/*
 * Abstract base for SpecRepairReceiveActivity that adds Hilt member injection to a scanning
 * binding activity with no presenter type parameter. A listener added in the constructor runs
 * inject() once a context is available. inject() reaches the activity component through the lazily
 * created component manager and passes itself, cast to SpecRepairReceiveActivity, to
 * SpecRepairReceiveInjector. The default ViewModel factory is routed through Hilt's activity
 * factory.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SpecRepairReceiveActivity<R extends ViewBinding> extends BaseScanBindingActivity<R> implements GeneratedComponentManager {
    /**
     * Created lazily under componentManagerLock. Volatile so readers outside the lock see a
     * complete object.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock;

    private boolean injected;

    Hilt_SpecRepairReceiveActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Hooking the listener here ties injection to context availability, so no lifecycle
        // override is needed.
        initInjection();
    }

    // Injects once the context becomes available
    private void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SpecRepairReceiveActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Re-checked under the lock, so exactly one manager is kept even when two threads
                // race past the outer check.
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
        // Delegates to the superclass factory for anything the Hilt factory does not supply
        // itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Set before injecting, so repeated calls from the listener or a subclass are no-ops and a
        // failed attempt is not repeated.
        if (!this.injected) {
            this.injected = true;
            ((SpecRepairReceiveInjector) generatedComponent()).injectSpecRepairReceiveActivity((SpecRepairReceiveActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
