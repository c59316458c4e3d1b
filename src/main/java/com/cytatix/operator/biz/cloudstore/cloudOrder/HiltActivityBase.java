/*
 * Base for CloudOrderMultipleSelectActivity that wires Hilt injection. The constructor registers a
 * context-available listener, and that listener injects the activity once. Injection uses a lazily
 * created ActivityComponentManager whose component is cast to
 * CloudOrderMultipleSelectActivityInjector. Default ViewModel factories are also routed through
 * Hilt's activity factory.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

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

abstract class HiltActivityBase<R extends ViewBinding,T extends Presenter> extends BaseMvpBindingActivity<R,T> implements
    GeneratedComponentManager {
  /**
   * volatile plus componentLock give double-checked creation, so concurrent callers share one
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  HiltActivityBase() {
    // Registered in the constructor so the listener is in place before onCreate makes the context
    // available.
    registerContextListener();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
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

  protected void injectActivity() {
    // The injected flag turns later calls into no-ops. The checked cast means any subclass other
    // than CloudOrderMultipleSelectActivity fails with a ClassCastException.
    if (!injected) {
      injected = true;
      ((CloudOrderMultipleSelectActivityInjector) generatedComponent()).inject((CloudOrderMultipleSelectActivity) UnsafeCasts.<CloudOrderMultipleSelectActivity>unsafeCast(this));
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
