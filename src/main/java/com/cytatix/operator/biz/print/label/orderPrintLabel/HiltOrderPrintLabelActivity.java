/*
 * Serves as the abstract base for the order label print activity and wires it into Dagger Hilt.
 * The constructor registers a context-available listener, so injectActivity runs as soon as the
 * activity gets its context, before subclasses use injected fields. Injection happens at most once
 * per instance because of the injected flag. The component manager is created lazily under a lock
 * and backs both generatedComponent and the injector cast, and the default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.print.label.orderPrintLabel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltOrderPrintLabelActivity<R extends ViewBinding, T extends Presenter> extends BaseScanMvpBindingActivity<R,T> implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked read in getActivityComponentManager sees a fully built manager
   * without taking the lock after the first creation.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltOrderPrintLabelActivity() {
    super();
    registerContextListener();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
    // The null check is repeated inside the lock so two racing threads still create only one
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createActivityComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createActivityComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context callback cannot inject twice.
      injected = true;
      OrderPrintLabelInjector injector = ((OrderPrintLabelInjector) generatedComponent());
      // The cast assumes this instance is really an OrderPrintLabelActivity, which is the type the
      // injector fills.
      OrderPrintLabelActivity hiltOrderPrintLabelActivity = ((OrderPrintLabelActivity) UnsafeCasts.unsafeCast(this));
      injector.injectActivity(hiltOrderPrintLabelActivity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the inherited factory, so ViewModels that are not Hilt-managed still
    // fall back to the superclass behaviour.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }
}
