/*
 * Gives ExpressListActivity its dependency-injection setup. The constructor registers a listener
 * that fires when the context becomes available, and that listener injects the activity's fields
 * through the generated component, at most once. The component manager is created lazily on first
 * use and shared by every later call.
 */
package com.cytatix.operator.biz.delivery.express;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class ExpressListActivityHiltBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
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

  ExpressListActivityHiltBase() {
    // Registering in the constructor makes injection happen before onCreate, so the injected
    // presenter exists by the time createPresenter is called.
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
    ((ExpressListComponent) generatedComponent()).inject((ExpressListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
