/*
 * Supplies the company detail activity's Hilt wiring: a lazily created, lock-guarded
 * ActivityComponentManager, a generatedComponent that delegates to it, and a view-model factory
 * from Hilt's defaults wrapping the inherited one. The constructor registers the listener that
 * triggers inject. inject casts the component to CustomerCompanyDetailComponent and hands over
 * this activity.
 */
package com.cytatix.operator.biz.customer.company;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects CustomerCompanyDetailActivity when a context becomes available; createPresenter returns
 * companyDetailPresenter, so this must run first.
 */
abstract class HiltCustomerCompanyDetailActivity<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked read outside componentLock never sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards against a second injection if the context callback fires again.
   */
  private boolean injected = false;

  HiltCustomerCompanyDetailActivity() {
    setupInjection();
  }

  public final ActivityComponentManager getComponentManager() {
    // Checked without the lock first and again inside it, so at most one manager is created even
    // with concurrent callers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CustomerCompanyDetailComponent) generatedComponent()).inject((CustomerCompanyDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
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
