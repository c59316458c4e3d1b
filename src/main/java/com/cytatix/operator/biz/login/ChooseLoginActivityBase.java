/*
 * Hooks ChooseLoginActivity into Hilt field injection. The constructor registers a
 * context-available listener, and when it fires, injectOnce asks the activity component to inject
 * this instance through ChooseLoginActivityInjector. That component comes from an
 * ActivityComponentManager that is created lazily, once, under componentLock. Default ViewModel
 * factories are routed through Hilt's activity factory.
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

abstract class ChooseLoginActivityBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked null check in getComponentManager only sees a manager that is
     * fully built.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    ChooseLoginActivityBase() {
        this.registerInjector();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock after creation, and the inner one
        // stops two racing callers from each building a manager.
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
        // Keeps injection to one pass if the listener fires again. The cast below throws
        // ClassCastException unless this object is a ChooseLoginActivity.
        if (!this.injected) {
            this.injected = true;
            ((ChooseLoginActivityInjector) this.generatedComponent()).inject((ChooseLoginActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    private void registerInjector() {
        // androidx dispatches this from ComponentActivity.onCreate, so fields are set before
        // subclass code that runs after super.onCreate.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ChooseLoginActivityBase.this.injectOnce();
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
