/*
 * Base class for the order placing activity that wires it to an ActivityComponentManager. The
 * constructor registers a listener that injects the activity as soon as its context is available,
 * before the subclass needs placingPresenter or offlineManager. The component manager is created
 * lazily, once, under a lock. generatedComponent forwards to that manager. The default ViewModel
 * factory is wrapped through DefaultViewModelFactories.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class OfflineOrderPlacingBaseActivity<R extends ViewBinding, T extends Presenter>
    extends BaseScanMvpBindingActivity<R, T> implements GeneratedComponentManager {

  /**
   * Volatile, so the double-checked creation in getComponentManager publishes the manager to other
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Makes injectActivity take effect only on its first call.
   */
  private boolean injected = false;

  OfflineOrderPlacingBaseActivity() {
    super();
    // Registered in the constructor, so injection is set up before any lifecycle callback runs.
    this.addContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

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

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so repeat context callbacks do not inject again. The
      // cast assumes this object is an OfflineOrderPlacingActivity.
      injected = true;
      ((OfflineOrderPlacingActivityInjector) generatedComponent()).inject(UnsafeCasts.<OfflineOrderPlacingActivity>unsafeCast(this));
    }
  }

  private void addContextListener() {
    // 上下文可用时完成注入
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the default that DefaultViewModelFactories wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
