/*
 * Base activity for MultiPriceManagerActivity that fills its injected members through the Hilt
 * activity component. Construction registers a context-available listener. When it fires,
 * injectIfNeeded fetches the component from a lazily built, shared ActivityComponentManager, casts
 * it to MultiPriceManagerInjector and injects the activity once. The presenter and binding type
 * parameters pass unchanged to BaseMvpBindingActivity.
 */
package com.cytatix.operator.biz.more.setting.salesetting.pricedetail;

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

public abstract class Hilt_MultiPriceManagerActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  // Generated Component holder.
  private volatile ActivityComponentManager componentManager;

  // Used to ensure that the injection is only run once.
  private final Object componentLock = new Object();

  // Used to keep track of if the Activity has injected itself.
  private boolean injected = false;

  /**
   * The listener is registered in the constructor, so it exists before the activity receives its
   * context.
   */
  Hilt_MultiPriceManagerActivity() {
    super();
    registerInjectionListener();
  }

  /**
   * Only the first caller that sees null under the lock creates the manager, and the volatile
   * field makes the result visible to other threads.
   */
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
   * Raising the flag before inject means repeat calls do nothing. The cast assumes this object is
   * a MultiPriceManagerActivity.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((MultiPriceManagerInjector) generatedComponent()).inject(UnsafeCasts.<MultiPriceManagerActivity>unsafeCast(this));
    }
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  /**
   * Get the specific {@link ActivityComponentManager} implementation for this class.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
