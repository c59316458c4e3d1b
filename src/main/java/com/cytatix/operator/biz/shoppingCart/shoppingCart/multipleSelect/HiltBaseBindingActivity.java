/*
 * Base activity that connects the shopping-cart multi-select screen to Hilt dependency injection
 * by hand. The constructor registers a context-available listener that injects the activity once.
 * The component comes from a manager created lazily on first use, and the default ViewModel
 * factory is wrapped so Hilt can supply ViewModels.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBaseBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
    /**
     * Created at most once through double-checked locking in getComponentManager; volatile makes
     * the published instance visible to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Guards injectActivity so that repeated context callbacks inject only once.
     */
    private boolean injected = false;

    HiltBaseBindingActivity() {
        // Registered in the constructor so that injection runs when the context first becomes
        // available during creation.
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // The generated component must implement ShoppingCartActivityInjector, or this cast
            // throws ClassCastException.
            ShoppingCartActivityInjector shoppingCartActivityInjector = (ShoppingCartActivityInjector) generatedComponent();
            shoppingCartActivityInjector.inject((ShoppingCartMultipleSelectActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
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
