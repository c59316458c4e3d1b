/*
 * Injects dependencies into the debt-choosing activity once its context becomes available. The
 * constructor registers a context-available listener, and that listener runs inject(). inject()
 * asks the lazily built component for its injector and fills the concrete activity's fields. The
 * component manager is created on first use under a lock, then shared by generatedComponent() and
 * injection. The default ViewModel factory is wrapped so view models are built through the same
 * component.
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

abstract class ChooseSupplierDebtActivityHiltBase<R extends ViewBinding,T extends Presenter>
    extends BaseMvpBindingActivity<R,T> implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to any thread that reads it without the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to a single run even if the context-available callback or a subclass calls it
   * again.
   */
  private boolean injected = false;

  ChooseSupplierDebtActivityHiltBase() {
    // Registering from the constructor means injection runs as soon as the activity's context is
    // available, early in creation, before subclass code that reads injected fields.
    setupInjection();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second null check under the lock stops two threads that both saw null from building two
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant call during injection does not
      // inject twice.
      injected = true;
      ((ChooseSupplierDebtInjector) generatedComponent()).injectChooseSupplierDebtActivity(
          ((ChooseSupplierDebtActivity) UnsafeCasts.<Object>unsafeCast(this)));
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
