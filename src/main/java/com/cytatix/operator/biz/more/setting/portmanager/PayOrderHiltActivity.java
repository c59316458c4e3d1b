/*
 * Base class that attaches a Hilt activity component to PayOrderActivity and injects its fields.
 * The constructor registers a context-available listener, so injection runs as soon as the
 * activity has a context. The injected flag stops it from running again. generatedComponent builds
 * the component manager on first use and returns its component, which is cast to
 * PayOrderActivityInjector for the inject call. The ViewModel factory is wrapped by Hilt's default
 * factory.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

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

abstract class PayOrderHiltActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  PayOrderHiltActivity() {
    registerPayOrderHiltActivity();
  }

  /**
   * Double-checked locking on a volatile field: the lock is taken only while the manager is still
   * null, and only the first thread inside creates it.
   */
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

  protected void injectIfNecessary() {
    if (!injected) {
      // Set before injecting so a second callback skips injection; the cast assumes the instance
      // is a PayOrderActivity.
      injected = true;
      ((PayOrderActivityInjector) generatedComponent()).inject((com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity) UnsafeCasts.<PayOrderActivity>unsafeCast(this));
    }
  }

  private void registerPayOrderHiltActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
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
