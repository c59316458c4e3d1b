/*
 * Base class for the check-out activity. It lazily builds a Hilt ActivityComponentManager and uses
 * that manager's component to inject the activity's fields. The constructor registers a
 * context-available listener, so injection runs once when androidx reports the context during
 * creation, before subclass code reads the injected fields. getComponentManager builds the manager
 * at most once even under concurrent calls, and generatedComponent always goes through it.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableCheckOutActivity<R extends ViewBinding, T extends Presenter> extends BaseScanMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked first check in getComponentManager sees a fully built manager
   * without taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject, so repeated context callbacks or explicit calls inject only once.
   */
  private boolean injected = false;

  InjectableCheckOutActivity() {
    super();
    registerInjector();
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

  /** Injects the activity's members once. */
  protected void inject() {
    // The flag is set before injecting, so a re-entrant call made during injection does nothing.
    if (!injected) {
      injected = true;
      ((CheckOutActivityComponent) generatedComponent()).inject((CheckOutActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjector() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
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
    // Wraps the superclass factory with Hilt's activity factory. Hilt's factory falls back to the
    // wrapped one for view models it does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
