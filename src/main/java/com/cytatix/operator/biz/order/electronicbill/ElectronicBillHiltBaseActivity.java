/*
 * Base for the electronic-bill activity that builds its Hilt activity component lazily and injects
 * fields once, as soon as the activity has a context. The constructor registers a
 * context-available listener that calls injectOnce. That method gets the generated component
 * through getActivityComponent and, treating it as an ElectronicBillInjector, has it inject this
 * instance.
 */
package com.cytatix.operator.biz.order.electronicbill;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt 单据部分 Activity 基类.
 */
abstract class ElectronicBillHiltBaseActivity<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingActivity<R, T>
    implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked lazy creation in getActivityComponent publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guards injectOnce so that a second context-available callback does not inject the fields
   * again.
   */
  private boolean injected = false;

  ElectronicBillHiltBaseActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getActivityComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      // The generated component must implement ElectronicBillInjector and the runtime instance
      // must be an ElectronicBillActivity, or these casts throw.
      ElectronicBillInjector entryPoint = (ElectronicBillInjector) generatedComponent();
      entryPoint.inject((ElectronicBillActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponent().generatedComponent();
  }
}
