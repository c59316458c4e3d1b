/*
 * Gives EditCustomerActivity, an MVP activity typed by its ViewBinding and Presenter, the same
 * once-only field injection. Injection runs from a context-available listener registered in the
 * constructor. It goes through a component obtained from an ActivityComponentManager that is
 * created lazily under a lock. The default ViewModel factory is replaced with Hilt's activity
 * factory wrapping the inherited one.
 */
package com.cytatix.operator.biz.customer.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

/**
 * @param <T> 指定该Activity的Presenter
 * @param <R> 指定该Activity的ViewBinding
 */
abstract class InjectableMvpBindingActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T>
  implements dagger.hilt.internal.GeneratedComponentManager {

  private final Object componentLock = new Object();

  /**
   * Read outside the lock in getComponentManager, so it must be volatile for the double-checked
   * creation to be correct.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Set before inject runs, so a second context callback does nothing.
   */
  private boolean injected = false;

  /**
   * The listener must exist before onCreate makes a context available, which is why it is added
   * here rather than in a lifecycle method.
   */
  InjectableMvpBindingActivity() {
    registerContextListener();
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

  /**
   * Works only for EditCustomerActivity instances whose component implements
   * EditCustomerActivityInjector. Reusing this base elsewhere would throw ClassCastException.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((EditCustomerActivityInjector) generatedComponent()).inject((EditCustomerActivity) UnsafeCasts.unsafeCast(this));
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Returns Hilt's factory layered over the inherited default factory rather than replacing it.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
