/*
 * Wires dependency injection into the batch modify-price activity. The constructor registers a
 * context-available listener that calls inject(), and the injected flag limits this to the first
 * callback. inject() casts the lazily built component to BatchModifyPriceInjector and passes this
 * object as a BatchModifyPriceActivity. getComponentManager builds the manager once under
 * double-checked locking, and the volatile field makes the finished object visible to other
 * threads. The default ViewModel factory is wrapped through DefaultViewModelFactories.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class Hilt_BatchModifyPriceBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_BatchModifyPriceBaseActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      BatchModifyPriceInjector injector = (BatchModifyPriceInjector) generatedComponent();
      // Any concrete subclass must be a BatchModifyPriceActivity, or this cast fails at runtime.
      BatchModifyPriceActivity activity = (BatchModifyPriceActivity) UnsafeCasts.unsafeCast(this);
      injector.injectActivity(activity);
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
