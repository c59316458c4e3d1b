/*
 * Base for FinanceTemplateListActivity that performs Hilt field injection once a Context exists
 * and supplies Hilt's activity view model factory over the superclass one. The constructor adds a
 * context-available listener that calls injectIfNeeded. injectIfNeeded takes the component from
 * the lazily built ActivityComponentManager, casts it to FinanceTemplateListInjector and calls
 * injectFinanceTemplateList with this instance.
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

abstract class FinanceTemplateBaseActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
  /**
   * Double-checked locking on componentLock; volatile publishes the finished manager to threads
   * that skip the lock.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set on first injection so later calls are no-ops.
   */
  private boolean injected = false;

  FinanceTemplateBaseActivity() {
    super();
    // Done in the constructor so the listener is registered before the context becomes available.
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
      // Marked before injecting; an instance that is not a FinanceTemplateListActivity makes the
      // cast throw ClassCastException.
      injected = true;
      ((FinanceTemplateListInjector) generatedComponent()).injectFinanceTemplateList((FinanceTemplateListActivity) UnsafeCasts.<FinanceTemplateListActivity>unsafeCast(this));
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
