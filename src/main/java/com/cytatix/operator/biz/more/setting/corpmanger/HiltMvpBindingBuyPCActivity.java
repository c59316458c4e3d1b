/*
 * Hilt base for BuyPCActivity, extending BaseMvpBindingActivity with a view binding type R and
 * presenter type T, that owns the DI component manager and performs field injection. The
 * constructor's listener is run by ComponentActivity before onCreate, so fields are injected
 * before subclass lifecycle code uses them. inject() casts the lazily built component to
 * BuyPCComponent and calls its inject with this activity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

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

abstract class HiltMvpBindingBuyPCActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

  /**
   * This is created once, on first call to componentManager(). It is volatile so a non-null read
   * always sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltMvpBindingBuyPCActivity() {
    registerOnContextAvailableListener();
  }

  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking once the manager exists. The second check, made while
    // holding componentLock, keeps two racing threads from both calling createComponentManager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag keeps this to one pass even if inject() runs again. The object from generatedComponent() must
    // implement BuyPCComponent, or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((BuyPCComponent) generatedComponent()).inject((BuyPCActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Dependencies are injected as soon as the activity has a context.
  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory with Hilt's activity factory so view models obtained by default
    // can have dependencies injected.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
