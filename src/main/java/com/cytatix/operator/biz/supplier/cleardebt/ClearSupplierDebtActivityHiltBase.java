/*
 * Injects dependencies into the debt-clearing activity once its context becomes available. A
 * listener added in the constructor calls inject() a single time. inject() gets the injector from
 * a component manager that is created lazily under a lock. The same manager serves
 * generatedComponent() and the wrapped default ViewModel factory, so injected fields and view
 * models come from one component.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class ClearSupplierDebtActivityHiltBase<R extends ViewBinding,T extends Presenter> extends
    BaseMvpBindingActivity<R,T> implements GeneratedComponentManager<Object> {

  /**
   * Volatile so a manager built inside the lock is fully visible to threads that read it without
   * locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection if the context callback or a subclass calls inject() again.
   */
  private boolean injected = false;

  ClearSupplierDebtActivityHiltBase() {
    // Adding the listener here makes injection run early in creation, before subclass code that
    // needs the presenter.
    setupInjection();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so threads racing past the first check still build just one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting so a nested call during injection returns at once.
      injected = true;
      ((ClearSupplierDebtInjector) generatedComponent()).injectClearSupplierDebtActivity(
          ((ClearSupplierDebtActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  /** Override this in the leaf class if using a non-standard {@link ActivityComponentManager}. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
