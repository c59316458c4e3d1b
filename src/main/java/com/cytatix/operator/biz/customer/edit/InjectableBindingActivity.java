/*
 * Base activity that injects AddCustomerActivity's fields the first time a context becomes
 * available. The constructor registers the listener, and the listener calls injectActivity.
 * injectActivity then asks generatedComponent, which builds the ActivityComponentManager lazily on
 * first use. The class also wraps the default ViewModel factory with Hilt's activity factory.
 */
package com.cytatix.operator.biz.customer.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R>
  implements dagger.hilt.internal.GeneratedComponentManager {

  private final Object componentLock = new Object();

  /**
   * volatile makes the double-checked creation in getComponentManager publish a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Guards against injecting twice if the context listener fires more than once.
   */
  private boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before the context becomes
   * available, so fields are set before subclass setup code uses them.
   */
  InjectableBindingActivity() {
    registerContextListener();
  }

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
   * The casts require that this instance is an AddCustomerActivity and that the component
   * implements AddCustomerActivityInjector. Any other subclass would fail with ClassCastException
   * here.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((AddCustomerActivityInjector) generatedComponent()).inject((AddCustomerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Hilt's activity factory is given super's factory so that it can wrap it.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
