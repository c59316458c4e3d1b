/*
 * Performs field injection for the checkout activity. The constructor registers a
 * context-available listener, and that listener calls inject() once. inject() then gets the
 * activity component through a lazily created ActivityComponentManager, casts it to
 * RepairOrderCheckOutActivityInjector and passes in this activity. The default ViewModel factory
 * is also routed through Hilt's activity factory.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut;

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

public abstract class Hilt_RepairOrderCheckOutActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Volatile, so a manager built inside the lock in getComponentManager is fully visible to
     * threads that read it without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards only the one-time creation of componentManager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Once-only flag, so a repeated context callback cannot inject the fields twice.
     */
    private boolean injected = false;

    Hilt_RepairOrderCheckOutActivity() {
        // Registering here means injection runs as soon as the activity's context becomes
        // available during onCreate, before code that follows super.onCreate() in the subclass.
        setupContextListener();
    }

    /**
     * @return The component manager of this activity, created on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists. The second check inside the lock
        // stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * @return A new component manager for this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        // Overridable hook. getComponentManager calls it at most once per instance.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels obtained without an explicit factory go
        // through Hilt's activity factory, with the default factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant inject() during injection
            // returns at once. The unchecked cast relies on this object being a
            // RepairOrderCheckOutActivity.
            injected = true;
            ((RepairOrderCheckOutActivityInjector) generatedComponent()).injectRepairOrderCheckOutActivity(UnsafeCasts.<RepairOrderCheckOutActivity>unsafeCast(this));
        }
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The context argument is ignored. The callback exists only to trigger injection.
                inject();
            }
        });
    }
}
