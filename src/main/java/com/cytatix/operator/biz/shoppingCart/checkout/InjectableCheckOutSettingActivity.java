/*
 * Base class for the check-out settings screen that injects its fields through a Hilt component. A
 * context-available listener registered in the constructor triggers inject, and the injected flag
 * limits injection to the first trigger. The component comes from an ActivityComponentManager that
 * getComponentManager creates on first use, guarded by a lock and a volatile field.
 * generatedComponent reads through that manager, so the manager is created before injection needs
 * it.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableCheckOutSettingActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
  /**
   * Volatile pairs with componentLock so a manager published by one thread is seen fully built by
   * another.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set once the first injection starts; later calls to inject return without touching the fields.
   */
  private boolean injected = false;

  InjectableCheckOutSettingActivity() {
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
    if (!injected) {
      injected = true;
      ((CheckOutSettingActivityComponent) generatedComponent()).inject((CheckOutSettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Registered from the constructor so the listener is in place before creation dispatches the
   * context-available event.
   */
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
    // Hilt's factory handles the view models it provides and hands any others to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
