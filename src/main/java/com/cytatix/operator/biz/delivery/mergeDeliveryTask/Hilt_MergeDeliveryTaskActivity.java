/*
 * Gives an activity base class dependency injection through Hilt's ActivityComponentManager. The
 * manager is built lazily the first time it is needed and yields the generated component. The
 * activity casts that component to MergeDeliveryTaskInjector and asks it to inject itself. The
 * constructor registers a context-available listener, so injection runs when the activity's
 * context becomes available and not at construction. The default ViewModel factory is wrapped so
 * that ViewModels can come from the same component.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MergeDeliveryTaskActivity<R extends ViewBinding,T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * volatile, so a thread doing the unlocked null check in getComponentManager sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector is called, so a repeated context-available callback does not inject a
   * second time.
   */
  private boolean injected = false;

  Hilt_MergeDeliveryTaskActivity() {
    registerInjectListener();
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager exists, and the inner
   * check stops two racing threads from each creating one.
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MergeDeliveryTaskInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs inject when the activity's context becomes available; inject itself ignores every
        // call after the first.
        inject();
      }
    });
  }

  /**
   * Called only from getComponentManager, inside the lock, so it runs at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's activity factory so it can fall back to it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
