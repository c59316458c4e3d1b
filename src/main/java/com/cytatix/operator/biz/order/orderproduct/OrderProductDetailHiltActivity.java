/*
 * Base class for OrderProductDetailActivity that hooks Hilt injection into the activity lifecycle.
 * The constructor registers a context-available listener. When androidx dispatches it, the
 * activity component injects the activity; that component comes from a component manager that is
 * built lazily and only once. The injected flag limits injection to one run per instance, and the
 * default ViewModel factory is wrapped with Hilt's activity factory.
 */
package com.cytatix.operator.biz.order.orderproduct;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_OrderProductDetailActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked first check in getActivityComponentManager sees a fully built
   * manager when another thread created it.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so any later call to inject on this instance returns without
   * injecting again.
   */
  private boolean injected = false;

  Hilt_OrderProductDetailActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Injection runs from this listener, not from the constructor, so the injected fields are unset
   * until androidx reports that the context is available.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
            inject();
        }
    });
  }

  /**
   * Lazily creates the component manager using double-checked locking.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OrderProductDetailInjector) generatedComponent()).inject((OrderProductDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Hilt's factory receives the superclass factory, so ViewModels requested through the default
   * provider can come from Hilt.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
