/*
 * Base class for ProductSupplierActivity that connects Dagger Hilt field injection to the
 * activity. Its constructor adds a listener that calls inject once a context is available. inject
 * then casts the activity component to ProductSupplierActivityInjector and hands it this activity.
 * A single component manager is created lazily and shared by generatedComponent and the default
 * ViewModel factory.
 */
package com.cytatix.operator.biz.stock.product.supplier;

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

public abstract class Hilt_ProductSupplierActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements
    GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first inject call so repeated context callbacks leave the fields as they are.
   */
  private boolean injected = false;

  Hilt_ProductSupplierActivity() {
    super();
    _internalAddOnContextAvailableListener();
  }

  /**
   * Injects the members of this activity once, when a context first becomes available.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProductSupplierActivityInjector) generatedComponent()).inject(UnsafeCasts.<ProductSupplierActivity>unsafeCast(this));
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
    // Double-checked locking: the volatile read avoids the lock after the first creation, and the
    // re-check inside the lock ensures only one manager is ever assigned.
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
