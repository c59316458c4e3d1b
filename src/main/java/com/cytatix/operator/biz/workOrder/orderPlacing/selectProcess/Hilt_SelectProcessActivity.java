/*
 * Base activity that injects SelectProcessActivity's members through Hilt. A listener registered
 * in the constructor calls inject once a context is available. inject gets the component from an
 * ActivityComponentManager created lazily with double-checked locking. The default ViewModel
 * factory is routed through Hilt's activity factory. inject casts this to SelectProcessActivity,
 * so that class must be the subclass.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectProcessActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so that a thread skipping the lock in componentManager still sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager manager;

    private final Object managerLock = new Object();

    /**
     * Set before injecting, so a repeated context-available callback injects nothing.
     */
    private boolean injected = false;

    Hilt_SelectProcessActivity() {
        // Registering before onCreate runs lets members be injected before subclass code in
        // onCreate reads them.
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
            ((SelectProcessActivityComponent) generatedComponent()).inject((SelectProcessActivity) UnsafeCasts.unsafeCast(this));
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
     * Inner class so it can call the enclosing activity's inject; the context it receives is
     * unused.
     */
    class InjectionListener implements OnContextAvailableListener {
        InjectionListener() {
        }

        @Override
        public void onContextAvailable(Context context) {
            Hilt_SelectProcessActivity.this.inject();
        }
    }
}
