/*
 * Injects dependencies into the transfer checkout activity. When a context first becomes
 * available, it gets the activity component from a manager that is created lazily and then cached,
 * and asks that component to fill the activity's fields. It also wraps the default ViewModel
 * factory with the activity factory from DefaultViewModelFactories.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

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

abstract class TransferCheckOutBaseActivity<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager<Object> {
  // Generated Component holder.
    private volatile ActivityComponentManager componentManager;

  // Lock for Component.
    private final Object componentLock = new Object();

  // Component creation.
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

  public final ActivityComponentManager getComponentManager() {
            // The second check under the lock ensures that two threads racing here still create
            // only one manager.
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = createComponentManager();
                    }
                }
            }
            return componentManager;
  }

    /**
     * Stops the fields from being injected twice if the context callback fires more than once.
     */
    private boolean injected = false;

    TransferCheckOutBaseActivity() {
        super();
        // Injection runs once a context is available.
        addContextListener();
    }

    /**
     * The unchecked cast means this base class works only when the instance really is a
     * TransferCheckOutActivity.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((TransferCheckOutComponent) generatedComponent()).injectActivity((TransferCheckOutActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return DefaultViewModelFactories.getActivityFactory(
                    this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
    }
}
