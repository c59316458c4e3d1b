/*
 * Package-private Hilt base class for the corporation switch activity. A listener added in the
 * constructor calls inject() when the context becomes available. inject() runs once: it builds or
 * reuses the ActivityComponentManager, casts that manager's component to SwitchCorporationInjector
 * and injects the activity. That injection fills the activity's printManager and presenter fields.
 */
package com.cytatix.operator.biz.login.switchcorporation;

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

abstract class Hilt_SwitchCorporationActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before the injector call, so later inject() calls return without doing anything.
     */
    private boolean injected;

    Hilt_SwitchCorporationActivity() {
        this.injected = false;
        addInjectionListener();
    }

    /**
     * Called at most once per instance, from inside the lock in componentManager().
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManager() {
        // The first check runs without the lock for speed. The second check, inside the lock,
        // keeps creation to a single manager even when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SwitchCorporationInjector) generatedComponent()).inject((SwitchCorporationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SwitchCorporationActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's DefaultViewModelFactories, so view models
        // requested from this activity are created through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns the Hilt component of this activity.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
