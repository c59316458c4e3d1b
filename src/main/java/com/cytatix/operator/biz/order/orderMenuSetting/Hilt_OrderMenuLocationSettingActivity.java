/*
 * Base activity that wires Dagger Hilt member injection into OrderMenuLocationSettingActivity on
 * top of its view-binding base class. The constructor registers a context-available listener, so
 * injection runs as soon as the activity has a context. Injection then asks the lazily built
 * ActivityComponentManager for its component, casts it to OrderMenuLocationSettingInjector and
 * passes in this activity cast to OrderMenuLocationSettingActivity. Any other subclass would fail
 * that cast. The default ViewModel factory is wrapped so that ViewModels come from the same
 * component.
 */
package com.cytatix.operator.biz.order.orderMenuSetting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderMenuLocationSettingActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
  /**
   * Built on first use with double-checked locking; volatile lets other threads see the finished
   * manager without taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_OrderMenuLocationSettingActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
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

  protected void inject() {
    // Repeat calls do nothing, so the fields are injected at most once per activity instance.
    if (!injected) {
      injected = true;
      ((OrderMenuLocationSettingInjector) this.generatedComponent()).injectActivity(
          UnsafeCasts.<OrderMenuLocationSettingActivity>unsafeCast(this));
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

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
