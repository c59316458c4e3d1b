/*
 * Base activity that injects ClearCustomerDebtActivity, layered over ScanBindingMvpActivity. A
 * listener registered in the constructor triggers injection once the context becomes available
 * during onCreate. The component manager that supplies the component is created lazily, once,
 * under a lock. A flag stops a repeated callback from injecting twice. The default ViewModel
 * factory is replaced with Hilt's wrapper around the superclass factory.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.base.ScanBindingMvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltClearCustomerDebtActivity<R extends ViewBinding, T extends Presenter>
        extends ScanBindingMvpActivity<R, T> implements GeneratedComponentManager {
    /**
     * volatile so a thread that skips the lock still sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltClearCustomerDebtActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check skips locking once the manager exists; the second, inside the lock,
        // stops two racing threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag is set before inject runs, so repeated context callbacks on this instance
        // inject at most once.
        if (!injected) {
            // Works only when this object is a ClearCustomerDebtActivity; any other subclass would
            // throw a ClassCastException at this cast.
            injected = true;
            ((ClearCustomerDebtComponent) generatedComponent())
                    .inject((ClearCustomerDebtActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's activity factory, which falls back to the superclass default for
        // ViewModels it does not handle.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
