/*
 * Base for the add-product screens that hooks into Dagger Hilt. A listener registered in the
 * constructor injects the activity exactly once, casting the component to AddProductAware and
 * calling bindActivity. The component manager is built on first request through double-checked
 * locking, and the default ViewModel factory is wrapped so Hilt can supply view models.
 */
package com.cytatix.operator.biz.product.add;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.ScanBindingMvpActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseAddProductActivity<R extends ViewBinding, T extends Presenter> extends ScanBindingMvpActivity<R, T>
        implements GeneratedComponentManager {

  /**
   * Volatile so a thread that sees it non-null at the unlocked check also sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean componentInjected = false;

  BaseAddProductActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectActivity() {
    if (!componentInjected) {
      // Set before binding so any later call to injectActivity does nothing.
      componentInjected = true;
      ((AddProductAware) generatedComponent())
        .bindActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Overridable so a subclass can supply a different manager; getComponentManager calls it at most
   * once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
