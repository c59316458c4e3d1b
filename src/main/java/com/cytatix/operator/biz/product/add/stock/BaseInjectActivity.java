/*
 * Builds a Hilt ActivityComponentManager on first use and injects this activity through the
 * component it generates. The constructor registers a context-available listener that calls
 * inject(). inject() runs at most once per instance: it casts the generated component to
 * MultiWarehouseStockInjector and this to AddMultiWarehouseStockActivity, so it only works for
 * that subclass. The ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.product.add.stock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class BaseInjectActivity<R extends ViewBinding> extends BaseBindingActivity<R>
        implements GeneratedComponentManager {

  /**
   * volatile is required so the unlocked first check in getComponentManager never sees a partly
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private lock used only for creating the component manager.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The listener is registered in the constructor so that it is in place before the context
   * becomes available during creation.
   */
  BaseInjectActivity() {
    registerContextListener();
  }

  // Lazily creates the component manager once, guarded by double-checked locking.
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
   * Protected so that a subclass can trigger injection earlier. The flag turns any later call,
   * including the listener's, into a no-op.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MultiWarehouseStockInjector) generatedComponent()).inject((AddMultiWarehouseStockActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * Called once, from inside the lock; subclasses may override it to supply a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, which is still passed in as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
            super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
