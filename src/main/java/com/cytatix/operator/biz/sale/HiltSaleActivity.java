/*
 * Sets up dependency injection for SaleActivity. The constructor registers a context-available
 * listener. On the first context, that listener gets the component from a lazily created
 * ActivityComponentManager, casts it to SaleActivityInjector and injects the activity's fields.
 * The manager is built at most once, using double-checked locking on a private lock object. The
 * default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.sale;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.biz.BaseMainBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltSaleActivity extends BaseMainBindingActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked first check in getComponentManager sees a fully constructed
   * manager published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltSaleActivity(){
    super();
    // Registered in the constructor so injection runs as soon as a context is attached, before
    // subclass code reads the injected fields.
    _internalAddOnContextAvailableListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if(componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void _internalAddOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  // Injects the activity's fields only once, on the first available context.
  protected void injectActivity() {
    if(!injected) {
      // The flag is set before inject runs, so a repeated context callback skips injection even if
      // this call is still in progress.
      injected = true;
      ((SaleActivityInjector) generatedComponent()).inject((SaleActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
