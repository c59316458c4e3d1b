/*
 * Gives InputExpressActivity its dependency-injection setup on top of the scanning base activity.
 * The constructor registers a listener for when the context becomes available, and that listener
 * injects the presenter and checker fields through the generated component, at most once. The
 * component manager is created lazily on first use and then reused.
 */
package com.cytatix.operator.biz.delivery.express;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class InputExpressActivityHiltBase<R extends ViewBinding, T extends Presenter> extends BaseScanMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * volatile so that the unlocked first null check in getComponentManager sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Guards against a second injection if the context listener fires again.
   */
  private boolean injected = false;

  InputExpressActivityHiltBase() {
    // Injecting before onCreate means the presenter and checker exist by the time initViews and
    // createPresenter use them.
    registerContextListener();
  }

  // Lazily creates the component manager with double-checked locking
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // The second check stops two threads that both passed the first check from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Injects the activity's members only once
  protected void injectMembers() {
    if (injected) {
      return;
    }
    injected = true;
    ((InputExpressComponent) generatedComponent()).inject((InputExpressActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
    );
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
