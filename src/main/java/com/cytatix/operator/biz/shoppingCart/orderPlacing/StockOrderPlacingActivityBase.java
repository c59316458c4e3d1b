/*
 * Gives StockOrderPlacingActivity its Hilt injection on top of ScanBindingMvpActivity. A
 * context-available listener registered in the constructor calls injectOnce. injectOnce sets the
 * injected flag, then casts the Hilt component to StockOrderPlacingActivityInjector and injects
 * this object cast as StockOrderPlacingActivity, so only that subclass fits. generatedComponent
 * reaches the component through an ActivityComponentManager built on first request.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.base.ScanBindingMvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class StockOrderPlacingActivityBase<R extends ViewBinding, T extends Presenter>
        extends ScanBindingMvpActivity<R,T>
        implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so a thread that skips the lock still sees a fully constructed manager; creation
   * happens only inside the componentLock block, after a second null check.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  StockOrderPlacingActivityBase() {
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
      ((StockOrderPlacingActivityInjector) generatedComponent()).injectActivity((StockOrderPlacingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    // Registered in the constructor, before the activity has a context, so the listener is already
    // in place when that event fires.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
