/*
 * Supplies Hilt wiring for the multiple-choice stock activity: the constructor registers a
 * listener that injects the activity when its context becomes available, which the platform
 * dispatches during onCreate. The component manager is built lazily and reused, the generated
 * component comes from it, and the default ViewModel factory is wrapped so Hilt can supply
 * ViewModels.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltBindingActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected void injectActivity() {
        // The flag keeps injection to a single run even if the context listener fires again.
        if (!injected) {
            this.injected = true;
            ((ActivityInjector) this.generatedComponent()).injectMultipleChoiceActivity((StockMultipleChoiceActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltBindingActivity.this.injectActivity();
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
