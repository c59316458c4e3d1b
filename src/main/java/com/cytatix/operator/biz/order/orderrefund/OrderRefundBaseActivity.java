/*
 * Base for the refund screen that injects it through its dependency component. The constructor
 * registers a context listener, so injection runs when the context becomes available. The injected
 * flag keeps it to at most one run. The component manager is created lazily under a lock and
 * reused by generatedComponent and injectOnce.
 */
package com.cytatix.operator.biz.order.orderrefund;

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

abstract class OrderRefundBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * volatile so that the double-checked creation below shows a fully built manager to every
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  OrderRefundBaseActivity() {
    super();
    registerContextListener();
  }

  /**
   * Returns the {@link ActivityComponentManager} that holds the Activity component,
   * creating it on first use.
   */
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

  /**
   * Injects this activity once, when its context becomes available.
   */
  protected void injectOnce() {
    // The flag is set before injecting, so a repeated context callback does nothing.
    if (!injected) {
      injected = true;
      ((OrderRefundActivityInjector) generatedComponent()).injectActivity((OrderRefundActivity) UnsafeCasts.unsafeCast(this));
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

  /**
   * Creates and returns the {@link ActivityComponentManager} that holds the Activity component.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so that view models can get injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
