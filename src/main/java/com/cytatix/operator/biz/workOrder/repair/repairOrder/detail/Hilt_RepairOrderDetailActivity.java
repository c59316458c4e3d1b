/*
 * Sets up dependency injection for RepairOrderDetailActivity as the layer between it and
 * BaseMvpBindingActivity. The constructor registers a context-available listener, so the injection
 * runs once the activity's context is ready during creation, before the subclass uses its injected
 * fields. The Hilt component comes from an ActivityComponentManager built on first use, and inject
 * runs at most once per instance.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.detail;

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

public abstract class Hilt_RepairOrderDetailActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Volatile, so the double-checked locking below publishes a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The listener must be
   * registered here, before creation starts, or injection would never be triggered.
   */
  Hilt_RepairOrderDetailActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // The outer check skips the lock once the manager exists, and the inner check stops racing
    // threads from creating two.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager; subclasses may override it.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }


  protected void inject() {
    // The flag is set before the component call, so a repeat notification does nothing.
    if (!injected) {
      injected = true;
      ((RepairOrderDetailActivityComponent) generatedComponent()).inject((RepairOrderDetailActivity) UnsafeCasts.unsafeCast(this));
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
    // Wraps the default factory with Hilt's activity factory instead of discarding it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
