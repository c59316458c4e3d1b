/*
 * Supplies OfflineOrderReceiptActivity with a lazily built Hilt activity component and injects its
 * fields the first time a context becomes available. The constructor registers a context listener,
 * the listener calls injectMembers, and injectMembers reaches the component through
 * generatedComponent and getComponentManager. The component manager is the one piece of shared
 * state, built once under a lock.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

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

abstract class HiltBaseReceiptActivity<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager from
     * any thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Guards injectMembers so a repeated context callback does not inject a second time.
     */
    private boolean injected = false;

    HiltBaseReceiptActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            // The component must implement ReceiptActivityComponent and this must be an
            // OfflineOrderReceiptActivity, or these casts throw ClassCastException.
            ReceiptActivityComponent component = (ReceiptActivityComponent) generatedComponent();
            ((ReceiptActivityComponent) component).inject((OfflineOrderReceiptActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models come from Hilt's activity factory, with the
        // default factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
