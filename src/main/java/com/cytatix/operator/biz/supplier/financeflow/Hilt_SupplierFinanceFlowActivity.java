/*
 * Supplies the dependency-injection plumbing for the supplier finance flow screen: a lazily built
 * ActivityComponentManager, a one-time member injection and a view-model factory wrapped by Hilt.
 * The constructor registers a context-available listener, so injectOnce runs as soon as the
 * activity has its context, before subclass code reads injected fields. Both injection and
 * generatedComponent go through getComponentManager.
 */
package com.cytatix.operator.biz.supplier.financeflow;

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

public abstract class Hilt_SupplierFinanceFlowActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Built on first use by getComponentManager; it is volatile so the double-checked locking there
   * publishes a fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_SupplierFinanceFlowActivity() {
    super();
    addInjectListener();
  }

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
   * Injects the activity's members, at most once.
   */
  protected void injectOnce() {
    // The flag is set before injecting, so a repeat call from the listener or a subclass does
    // nothing; the cast below assumes this instance is a SupplierFinanceFlowActivity.
    if (!injected) {
      injected = true;
      ((SupplierFinanceFlowInjector) generatedComponent()).injectActivity(((SupplierFinanceFlowActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  private void addInjectListener() {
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
