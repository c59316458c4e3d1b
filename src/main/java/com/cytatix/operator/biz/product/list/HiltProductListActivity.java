/*
 * Gives the product-list activity Hilt dependency injection. It creates one
 * ActivityComponentManager lazily and reuses it. A listener registered in the constructor injects
 * the activity once its context becomes available. ViewModels are created through Hilt's activity
 * factory, which wraps the factory from the superclass.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BasePresenter2;
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class HiltProductListActivity<T extends BasePresenter2> extends
    DrawerMenuMainBindingActivity<T> implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Monitor that guards only the first creation of componentManager.
   */
  private final Object componentLock = new Object();
  /**
   * Volatile so that the unlocked null check in getActivityComponentManager sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * Set before injecting so that a second context-available callback does not inject again.
   */
  private boolean injected = false;

  /**
   * Registering here, before any lifecycle callback, means injection runs while the activity is
   * being created and before subclass code reads injected fields.
   */
  HiltProductListActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: the common path skips the lock, and the second check stops two
    // threads from both creating a manager.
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
   * The cast requires the concrete subclass to be a ProductListActivity; any other subclass fails
   * at the cast.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ProductListActivityInjector) generatedComponent()).inject(
          (ProductListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles ViewModels it knows about and otherwise falls back to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Override point for supplying a different manager; it is called at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }
}
