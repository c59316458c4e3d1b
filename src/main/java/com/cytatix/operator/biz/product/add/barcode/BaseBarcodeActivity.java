/*
 * Base for barcode screens that wires the activity into Dagger Hilt. A listener added in the
 * constructor fires once a context is available and injects the activity through
 * BarcodeActivityEntryPoint. That entry point takes a BarcodeActivity, so the concrete activity
 * must be one for the cast in injectActivity to hold. The component manager is created on first
 * use under a lock and reused by every later generatedComponent call.
 */
package com.cytatix.operator.biz.product.add.barcode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseBarcodeActivity<R extends ViewBinding> extends BaseScanBindingActivity<R>
    implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guard that keeps injection from running more than once for this activity.
   */
  private boolean componentInjected = false;

  BaseBarcodeActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock because another thread may have created it after the first
        // check.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectActivity() {
    if (!componentInjected) {
      componentInjected = true;
      ((BarcodeActivityEntryPoint) generatedComponent())
        .inject(UnsafeCasts.unsafeCast(this));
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
