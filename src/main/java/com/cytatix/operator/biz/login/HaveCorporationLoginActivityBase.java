/*
 * Hooks HaveCorporationLoginActivity into Hilt field injection. The constructor registers a
 * listener that calls injectOnce once the activity has a context. injectOnce then asks the
 * component from a lazily created ActivityComponentManager to inject this instance through
 * HaveCorporationLoginInjector. The manager is built once under componentLock, and the injected
 * flag prevents a second pass. Default ViewModel factories are wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class HaveCorporationLoginActivityBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check below sees a complete manager once one exists.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    HaveCorporationLoginActivityBase() {
        this.registerInjector();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: there is no locking after creation, and the inner check stops
        // concurrent callers from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected void injectOnce() {
        // Set before injecting so that a repeated callback does nothing. The cast requires this to
        // be a HaveCorporationLoginActivity, or it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((HaveCorporationLoginInjector) this.generatedComponent()).inject((HaveCorporationLoginActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    private void registerInjector() {
        // Runs from ComponentActivity.onCreate, which is before subclass code placed after
        // super.onCreate.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HaveCorporationLoginActivityBase.this.injectOnce();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
