/*
 * Base for OrderTableTemplateActivity that runs Hilt member injection when the activity's Context
 * becomes available. It also makes ViewModelProvider use Hilt's activity factory around the
 * superclass factory. The listener registered in the constructor triggers injectIfNeeded, which
 * gets the component from the lazily created manager, casts it to OrderTableTemplateInjector and
 * calls injectOrderTableTemplate on this instance.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class OrderTableTemplateBaseActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
  /**
   * Assigned once under componentLock; volatile lets the lock-free first check see the fully built
   * manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Makes repeated injectIfNeeded calls no-ops after the first.
   */
  private boolean injected = false;

  OrderTableTemplateBaseActivity() {
    super();
    // The listener must exist before the context-available event, hence registration during
    // construction.
    registerContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set ahead of the injector call; this must be an OrderTableTemplateActivity at runtime or
      // the cast fails.
      injected = true;
      ((OrderTableTemplateInjector) generatedComponent()).injectOrderTableTemplate((OrderTableTemplateActivity) UnsafeCasts.<OrderTableTemplateActivity>unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }
}
