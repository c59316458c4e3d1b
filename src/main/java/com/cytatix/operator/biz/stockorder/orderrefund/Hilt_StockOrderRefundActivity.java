/*
 * Connects the stock order refund activity to Hilt injection. The constructor registers a context
 * listener, so injection waits until a context is available. When that happens, inject() asks the
 * component manager for the activity component and uses it to fill the activity's members. The
 * component manager is built once, behind double-checked locking.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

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

/**
 * 进货订单退货页面的注入基类
 */
public abstract class Hilt_StockOrderRefundActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    /**
     * Declared volatile so that any thread passing the unlocked null check sees a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;


    private final Object componentManagerLock = new Object();

    private boolean injected = false;


    Hilt_StockOrderRefundActivity() {
        super();
        registerContextListener();
    }


    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // This second check inside the lock stops two threads that both saw null from each
                // building a manager.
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

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting so that a repeated context callback never injects
            // the members twice.
            injected = true;
            ((StockOrderRefundActivityInjector) generatedComponent()).injectActivity((StockOrderRefundActivity) UnsafeCasts.unsafeCast(this));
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


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels can come from the activity component, with
        // the default factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
