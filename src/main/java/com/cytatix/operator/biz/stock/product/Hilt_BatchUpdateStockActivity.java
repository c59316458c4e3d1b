/*
 * Base class for BatchUpdateStockActivity that hooks Dagger Hilt member injection into the
 * activity lifecycle. The constructor registers a context-available listener, so inject runs as
 * soon as the activity has a context. inject casts the activity's component to
 * BatchUpdateStockInjector to fill the activity's fields. The component manager is built lazily,
 * only once, and also backs the default ViewModel factory.
 */
package com.cytatix.operator.biz.stock.product;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BatchUpdateStockActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements
    GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a later context callback does not inject the fields a second time.
   */
  private boolean injected = false;

  Hilt_BatchUpdateStockActivity() {
    super();
    _internalAddOnContextAvailableListener();
  }

  /**
   * Injects the members of this activity once, when a context first becomes available.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BatchUpdateStockInjector) generatedComponent()).inject(UnsafeCasts.<BatchUpdateStockActivity>unsafeCast(this));
    }
  }

  private void _internalAddOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets readers skip the lock once it is set, and
    // the second null check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
