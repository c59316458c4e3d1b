/*
 * Injects dependencies into an MVP binding activity through Hilt's activity component. The
 * constructor registers a context-available listener. When that listener fires, injectIfNeeded
 * takes the generated component from the lazily built component manager and injects this instance
 * as a CustomerAddressActivity. The default ViewModel factory is swapped for Hilt's activity
 * factory, which wraps the inherited one.
 */
package com.cytatix.operator.biz.customer.address;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltInjectedMvpActivity<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingActivity<R, T>
        implements GeneratedComponentManager {
    /**
     * Built on first use by getComponentManager. It is volatile so that, under the double-checked
     * lock, a thread that sees it non-null also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    HiltInjectedMvpActivity() {
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Checked again inside the lock because another thread may have built the manager
                // between the first check and taking the lock.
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

    protected void injectIfNeeded() {
        // The flag is set before injecting so that repeat context callbacks do nothing. The inject
        // call expects this instance to be a CustomerAddressActivity.
        if (!injected) {
            injected = true;
            ((CustomerAddressActivityInjector) generatedComponent())
                    .inject(UnsafeCasts.<CustomerAddressActivity>unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(@NonNull Context context) {
                        injectIfNeeded();
                    }
                });
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
