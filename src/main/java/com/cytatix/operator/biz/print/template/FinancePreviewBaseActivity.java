/*
 * Base for FinancePreviewTemplateActivity that connects Hilt injection to the activity lifecycle
 * and routes view model creation through Hilt's activity factory, with the superclass factory as
 * delegate. When a Context becomes available, the listener added in the constructor calls
 * injectIfNeeded. That method casts the lazily created activity component to
 * FinancePreviewTemplateInjector and calls injectFinancePreviewTemplate on this instance.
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

abstract class FinancePreviewBaseActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
  /**
   * Created lazily under componentLock; volatile makes the first, unlocked null check see a
   * complete manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Ensures injectFinancePreviewTemplate runs only once for this instance.
   */
  private boolean injected = false;

  FinancePreviewBaseActivity() {
    super();
    // Adding the listener during construction puts it in place before the context-available event
    // fires.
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
      // The flag flips before the injector call; the object must really be a
      // FinancePreviewTemplateActivity, or the cast throws.
      injected = true;
      ((FinancePreviewTemplateInjector) generatedComponent()).injectFinancePreviewTemplate((FinancePreviewTemplateActivity) UnsafeCasts.<FinancePreviewTemplateActivity>unsafeCast(this));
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
