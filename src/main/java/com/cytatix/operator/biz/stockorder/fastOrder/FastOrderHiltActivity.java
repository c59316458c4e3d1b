/*
 * Base class that the activity extends to get dependency injection through a lazily built
 * ActivityComponentManager. The constructor registers a context-available listener, and that
 * listener calls injectActivity, so injection happens once a context exists. generatedComponent is
 * cast to FastOrderViewInjector, and bindActivity receives this instance as a FastOrderActivity.
 * The ViewModel factory is also routed through the injection framework.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class FastOrderHiltActivity<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingActivity<R, T>
    implements GeneratedComponentManager {
  /**
   * Written under componentManagerLock; volatile so the unlocked null check in getComponentManager
   * sees a fully published manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before bindActivity runs, so repeated context callbacks do not inject a second time.
   */
  private boolean injected = false;

  /**
   * Registration must happen in the constructor so the listener exists before the
   * context-available callback fires.
   */
  FastOrderHiltActivity() {
    registerContextListener();
  }

  // Injects this activity once, through the generated component.
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((FastOrderViewInjector) generatedComponent()).bindActivity((FastOrderActivity) UnsafeCasts.unsafeCast(this));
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

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the first check skips the lock once the manager exists, and the
    // second stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
