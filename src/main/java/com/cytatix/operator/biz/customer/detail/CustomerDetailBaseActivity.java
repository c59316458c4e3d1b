/*
 * Base for CustomerDetailActivity that connects it to Hilt. It lazily creates one
 * ActivityComponentManager and keeps it for the activity's life. Once the activity's context is
 * available, it casts that manager's component to CustomerDetailActivityInjector and fills the
 * subclass's fields. The same manager serves generatedComponent and inject, and view models come
 * from a factory Hilt builds around the default one.
 */
package com.cytatix.operator.biz.customer.detail;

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

abstract class CustomerDetailBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager<Object> {
  /**
   * volatile pairs with componentLock for double-checked creation, so a thread that reads a
   * non-null value sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so any later inject call on this instance does nothing.
   */
  private boolean injected = false;

  /**
   * Injection cannot run in the constructor because the activity has no context yet, so the
   * listener defers it.
   */
  CustomerDetailBaseActivity() {
    this._internalInject();
  }

  public final ActivityComponentManager getComponentManager() {
    // The second null check inside the lock stops two threads that both saw null from each
    // creating a manager.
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

  private void _internalInject() {
    addOnContextAvailableListener(
    new OnContextAvailableListener(){
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The component must implement CustomerDetailActivityInjector, or this cast throws.
      CustomerDetailActivityInjector injector = (CustomerDetailActivityInjector) generatedComponent();
      injector.injectCustomerDetailActivity(UnsafeCasts.<CustomerDetailActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to DefaultViewModelFactories, and the factory Hilt returns
    // is used in its place.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
