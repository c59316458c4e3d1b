/*
 * Base activity that performs Hilt field injection for CustomerListActivity once its context
 * becomes available. A single ActivityComponentManager is created lazily and used both by
 * generatedComponent and by the ViewModel factory path. The constructor registers the context
 * listener, which calls injectIfNecessary, and the injected flag limits the inject call to one per
 * instance.
 */
package com.cytatix.operator.biz.customer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseCustomerActivity extends BaseBizActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  BaseCustomerActivity() {
    registerContextListener();
  }

  private boolean injected = false;

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // This instance must be a CustomerListActivity, because the call casts it to that type
      // before injecting; any other subclass throws ClassCastException.
      injected = true;
      ((CustomerListActivityInjector) generatedComponent()).inject((CustomerListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
