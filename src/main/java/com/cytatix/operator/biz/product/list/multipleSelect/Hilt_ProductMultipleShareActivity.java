/*
 * Abstract base that injects ProductMultipleShareActivity through Hilt. Its constructor registers
 * a listener that calls inject() when the activity gets a context. inject() casts the component
 * from a lazily built ActivityComponentManager to ProductMultipleShareActivityInjector and calls
 * injectShareActivity with this instance. The ViewModel factory is wrapped so view models can be
 * built by Hilt.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ProductMultipleShareActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked locking in getComponentManager never exposes a half-built
   * manager to another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one pass even if the context-available callback fires more than once.
   */
  private boolean injected = false;

  Hilt_ProductMultipleShareActivity() {
    super();
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // Lock-free once the manager exists; the inner check prevents two threads that both saw null
    // from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProductMultipleShareActivityInjector) generatedComponent()).injectShareActivity(UnsafeCasts.<ProductMultipleShareActivity>unsafeCast(this));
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is kept as the delegate inside the Hilt-aware factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
