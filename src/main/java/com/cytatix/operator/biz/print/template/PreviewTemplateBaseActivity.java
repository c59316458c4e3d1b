/*
 * Base for PreviewTemplateNewActivity that ties Hilt injection to the moment a Context becomes
 * available. It swaps in Hilt's activity view model factory, with the superclass factory as
 * delegate. The constructor registers the listener, and injectIfNeeded then casts the component
 * held by the lazily built ActivityComponentManager to PreviewTemplateNewActivityInjector and
 * injects this instance.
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

abstract class PreviewTemplateBaseActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
  /**
   * Volatile with double-checked locking on componentLock, so the manager is created once and seen
   * complete.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Limits injection to one run per instance.
   */
  private boolean injected = false;

  PreviewTemplateBaseActivity() {
    super();
    // Registered during construction so the listener is present when the context-available event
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
      // Set before injecting; the runtime object has to be a PreviewTemplateNewActivity or the
      // cast throws.
      injected = true;
      ((PreviewTemplateNewActivityInjector) generatedComponent()).inject((PreviewTemplateNewActivity) UnsafeCasts.<PreviewTemplateNewActivity>unsafeCast(this));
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
