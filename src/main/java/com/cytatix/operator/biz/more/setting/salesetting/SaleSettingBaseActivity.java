/*
 * Package-private base for SaleSettingActivity that injects its members through the Hilt activity
 * component the first time the activity has a context. It carries only a view binding type, which
 * it passes to BaseBindingActivity, and has no presenter type. The component manager is built
 * lazily and then shared by every generatedComponent call.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class SaleSettingBaseActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
  // Generated Component holder.
  private volatile ActivityComponentManager componentManager;

  // Used to ensure that the injection is only run once.
  private final Object componentLock = new Object();

  // Used to keep track of if the Activity has injected itself.
  private boolean injected = false;

  SaleSettingBaseActivity() {
    super();
    registerInjectionListener();
  }

  /**
   * Volatile plus a second null check inside the lock means only one manager is built, even if two
   * threads race here.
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

  /**
   * The flag is raised before inject runs, so repeat calls from the listener do nothing. The cast
   * assumes this object is a SaleSettingActivity.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SaleSettingInjector) generatedComponent()).inject(UnsafeCasts.<SaleSettingActivity>unsafeCast(this));
    }
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  /**
   * Get the specific {@link ActivityComponentManager} implementation for this class.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Hilt's activity factory wraps the inherited default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
