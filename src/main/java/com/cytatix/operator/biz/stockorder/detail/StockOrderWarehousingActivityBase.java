/*
 * Injects StockOrderWarehousingActivity through Hilt. A listener added in the constructor calls
 * injectMembers when the context becomes available. That method obtains the component from a
 * lazily created ActivityComponentManager, casts it to WarehousingActivityInjector and injects the
 * activity, at most once per instance. ViewModel creation also goes through Hilt's activity
 * factory.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class StockOrderWarehousingActivityBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  StockOrderWarehousingActivityBase() {
    registerContextListener();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking on componentLock: the outer null check skips the lock once the
    // manager exists, and the inner one stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectMembers() {
    if (injected) {
      return;
    }
    // The flag is set before inject runs, so the activity is not injected again even if inject
    // throws. The cast fails unless the component implements WarehousingActivityInjector.
    injected = true;
    ((WarehousingActivityInjector) generatedComponent()).inject((StockOrderWarehousingActivity) UnsafeCasts.unsafeCast(this));
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the one from the superclass and is returned in its place.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
