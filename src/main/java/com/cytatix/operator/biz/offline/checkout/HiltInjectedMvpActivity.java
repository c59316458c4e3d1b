/*
 * Builds the Dagger Hilt activity component for the offline checkout screen and injects its
 * fields. The constructor registers a context-available listener that calls injectOnce, which
 * casts the component to OfflineCheckOutInjector and hands it this activity as an
 * OfflineCheckOutActivity. The component manager is built lazily under a lock and reused by
 * generatedComponent, and the default ViewModel factory is routed through the same activity.
 */
package com.cytatix.operator.biz.offline.checkout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltInjectedMvpActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    /**
     * Volatile so that a thread reading a non-null value outside the lock sees a fully built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set once by injectOnce and never cleared.
     */
    private boolean injected = false;

    HiltInjectedMvpActivity() {
        // Registering at construction puts the listener in place before the context first becomes
        // available.
        registerContextListener();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The unlocked check keeps later calls lock-free; the second check inside the lock stops
        // two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Members are injected only on the first call.
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant call does nothing. generatedComponent()
            // must implement OfflineCheckOutInjector, or the cast throws.
            injected = true;
            ((OfflineCheckOutInjector) generatedComponent()).injectActivity(
                    (OfflineCheckOutActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per activity, inside the lock.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory so that Hilt-injected ViewModels come from this
        // activity's component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
