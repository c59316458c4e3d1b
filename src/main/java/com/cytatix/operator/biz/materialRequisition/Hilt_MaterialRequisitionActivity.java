/*
 * Wires dependency injection into MaterialRequisitionActivity on top of BaseMainBindingActivity.
 * The constructor registers a context-available listener. When the context arrives, the listener
 * lazily builds an ActivityComponentManager, casts its component to MaterialRequisitionInjector
 * and injects the activity once. generatedComponent uses the same manager, and the default
 * ViewModel factory is wrapped so ViewModels are created through the activity's component.
 */
package com.cytatix.operator.biz.materialRequisition;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.biz.BaseMainBindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MaterialRequisitionActivity extends BaseMainBindingActivity implements
    GeneratedComponentManager {
  /**
   * Volatile so that the double-checked lock in getComponentManager hands other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flips once and never resets, so later context callbacks on this instance do not inject again.
   */
  private boolean injected = false;

  Hilt_MaterialRequisitionActivity() {
    super();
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
    if (!injected) {
      // Set before inject runs, so a call that re-enters during injection skips it. The casts
      // assume the component implements MaterialRequisitionInjector and that this object is a
      // MaterialRequisitionActivity.
      injected = true;
      ((MaterialRequisitionInjector) generatedComponent()).inject(UnsafeCasts.<MaterialRequisitionActivity>unsafeCast(this));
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
