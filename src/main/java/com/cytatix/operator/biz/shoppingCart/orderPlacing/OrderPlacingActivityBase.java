/*
 * Provides Hilt injection for an order-placing activity. The constructor registers a
 * context-available listener that calls injectOnce. injectOnce casts the Hilt component to
 * OrderPlacingActivityInjector and injects this object as an OrderPlacingActivity, so the concrete
 * subclass must be that type. The injected flag limits injection to one run. The component comes
 * from an ActivityComponentManager that is created lazily under double-checked locking.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class OrderPlacingActivityBase<R extends ViewBinding, T extends Presenter>
        extends BaseScanMvpBindingActivity<R,T>
        implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully built manager;
   * componentLock guards its creation.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  OrderPlacingActivityBase() {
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

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((OrderPlacingActivityInjector) generatedComponent()).injectActivity((OrderPlacingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, which is handed on as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
