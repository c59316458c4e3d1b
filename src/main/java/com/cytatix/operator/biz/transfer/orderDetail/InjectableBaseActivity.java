/*
 * Sets up dependency injection for the transfer order detail screen as a base class of
 * TransferOrderDetailActivity. The constructor registers a context-available listener, so inject()
 * runs when androidx reports the context at the start of onCreate. inject() gets the component
 * through generatedComponent(), which lazily creates a single ActivityComponentManager, then
 * passes this activity to it as a TransferOrderDetailActivityInjector. The default view model
 * factory is routed through Hilt's activity factory, which falls back to the superclass factory.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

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

abstract class InjectableBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    /**
     * Guards inject() so a second context-available callback does not inject the fields again.
     */
    private boolean injected;

    private volatile ActivityComponentManager componentManager;
    /**
     * Lock for the double-checked creation in getComponentManager. componentManager is volatile so
     * that a thread skipping the lock still sees a fully built manager.
     */
    private final Object lock = new Object();

    InjectableBaseActivity() {
        injected = false;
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

    protected void inject() {
        if (!injected) {
            injected = true;
            // Both casts must hold: the component must implement
            // TransferOrderDetailActivityInjector and this object must be a
            // TransferOrderDetailActivity, or a ClassCastException is thrown.
            TransferOrderDetailActivityInjector injector = (TransferOrderDetailActivityInjector) generatedComponent();
            injector.inject((TransferOrderDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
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
        return getComponentManager().generatedComponent();
    }
}
