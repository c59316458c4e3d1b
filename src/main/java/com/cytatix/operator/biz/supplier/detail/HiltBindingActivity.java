/*
 * Supplies a lazily built Hilt activity component to a view-binding MVP activity and injects the
 * concrete supplier detail activity. The constructor registers a context listener, and on the
 * first callback injectOnce casts the generated component to SupplierDetailInjector and passes
 * this activity to it. generatedComponent always goes through getComponentManager, so the manager
 * is built at most once. The default ViewModel factory is wrapped by Hilt's activity factory
 * around the one the superclass provides.
 */
package com.cytatix.operator.biz.supplier.detail;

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

abstract class HiltBindingActivity<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Volatile so a thread passing the unsynchronized null check in getComponentManager sees a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so a repeated context callback does not inject the fields a second time.
   */
  private boolean injected = false;

  HiltBindingActivity() {
    registerContextListener();
  }

  // Lazily creates the component manager with double-checked locking.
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
   * The cast assumes the runtime instance is a SupplierDetailActivity; any other subclass would
   * fail here on first context.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((SupplierDetailInjector) generatedComponent())
              .injectActivity((SupplierDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                injectOnce();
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
