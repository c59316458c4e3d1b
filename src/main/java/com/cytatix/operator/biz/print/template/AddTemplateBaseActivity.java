/*
 * Base for AddTemplateActivity that hooks Hilt injection into the activity lifecycle and gives
 * ViewModelProvider Hilt's activity factory wrapped around the superclass factory. A listener
 * registered in the constructor calls injectIfNeeded once a Context exists. injectIfNeeded casts
 * the lazily built activity component to AddTemplateActivityInjector and injects this instance.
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

abstract class AddTemplateBaseActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
  /**
   * Built once under componentLock; volatile so the unlocked first check sees a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Limits injectIfNeeded to a single injection per instance.
   */
  private boolean injected = false;

  AddTemplateBaseActivity() {
    super();
    // Registering in the constructor puts the listener in place before the context-available event
    // is dispatched.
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
      // Set before injecting so a repeated call does nothing; the runtime object must be an
      // AddTemplateActivity or the cast throws.
      injected = true;
      ((AddTemplateActivityInjector) generatedComponent()).inject(((AddTemplateActivity) UnsafeCasts.<AddTemplateActivity>unsafeCast(this)));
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
