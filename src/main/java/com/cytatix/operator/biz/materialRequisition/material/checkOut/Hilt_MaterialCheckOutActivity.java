/*
 * Adds dependency injection for MaterialCheckOutActivity on top of BaseMvpBindingActivity, keeping
 * its binding and presenter type parameters. The constructor registers a context-available
 * listener. When the context arrives, the listener lazily builds an ActivityComponentManager and
 * injects the activity once through MaterialCheckOutInjector. The same manager supplies
 * generatedComponent, and the default ViewModel factory is wrapped to resolve ViewModels through
 * the activity's component.
 */
package com.cytatix.operator.biz.materialRequisition.material.checkOut;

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

public abstract class Hilt_MaterialCheckOutActivity<R extends ViewBinding, T extends Presenter> extends
    BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked lock in getComponentManager publishes a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Never reset, so repeated context callbacks on this instance inject at most once.
   */
  private boolean injected = false;

  Hilt_MaterialCheckOutActivity() {
    super();
    // Registered during construction so injection happens as soon as a context exists, before code
    // that reads injected fields.
    registerOnContextAvailableListener();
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

  protected void injectIfNecessary() {
    // The flag is set before inject so that re-entry is skipped; the casts assume the component
    // implements MaterialCheckOutInjector and that this is a MaterialCheckOutActivity.
    if (!injected) {
      injected = true;
      ((MaterialCheckOutInjector) generatedComponent()).inject(UnsafeCasts.<MaterialCheckOutActivity>unsafeCast(this));
    }
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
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
