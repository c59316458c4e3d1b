/*
 * Gives PayStatusActivity Hilt field injection through its base-class chain. The constructor
 * registers a context-available listener. When the context becomes available, that listener calls
 * inject. inject gets the activity component through getComponentManager and, via
 * PayStatusActivityEntryPoint, asks it to fill the activity's fields. The component manager is
 * built lazily, and the injected flag limits injection to one run per instance. ViewModels use
 * Hilt's activity factory wrapped around the default one.
 */
package com.cytatix.operator.biz.order.pay.paystatus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PayStatusActivity<R extends ViewBinding, T extends Presenter> extends
    BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked first read in getComponentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_PayStatusActivity() {
    super();
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the lock is taken only while no manager exists, and the second read
    // inside it stops two threads from each creating one.
    ActivityComponentManager local = componentManager;
    if (local == null) {
      synchronized (componentLock) {
        local = componentManager;
        if (local == null) {
          local = createComponentManager();
          componentManager = local;
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is set before the component call, so injection runs at most once for this instance.
    if (!injected) {
      injected = true;
      ((PayStatusActivityEntryPoint) generatedComponent()).injectPayStatusActivity(
          ((PayStatusActivity) UnsafeCasts.<PayStatusActivity>unsafeCast(this)));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Protected so a subclass can supply a different manager; getComponentManager calls it at most
   * once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(Hilt_PayStatusActivity.this);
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
