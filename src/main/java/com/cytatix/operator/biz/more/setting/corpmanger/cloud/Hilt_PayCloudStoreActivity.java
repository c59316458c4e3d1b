/*
 * Base activity that wires dependency injection into PayCloudStoreActivity. The constructor
 * registers a context-available listener, and that listener triggers a one-time inject call on the
 * generated component. The component comes from an ActivityComponentManager that is created lazily
 * with double-checked locking. The default ViewModel factory is also routed through Hilt's
 * activity factory.
 */
package com.cytatix.operator.biz.more.setting.corpmanger.cloud;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PayCloudStoreActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * volatile lets the unlocked first null check see a manager fully published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectIfNeeded so that repeated context callbacks inject only once.
   */
  private boolean injected;

  Hilt_PayCloudStoreActivity() {
    // Injection is deferred to the listener instead of running in the constructor.
    setupInjection();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    // This is a known unsafe cast, but is safe in the only correct use case:
    // PayCloudStoreActivity is a subtype
    if (!injected) {
      // The flag is set before calling inject, so a re-entrant call returns early.
      injected = true;
      ((PayCloudStoreInjector)generatedComponent()).inject((PayCloudStoreActivity) UnsafeCasts.<PayCloudStoreActivity>unsafeCast(this));    }
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          injectIfNeeded();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt can supply ViewModels while still falling back to the
    // default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call here creates the component manager if it does not exist yet.
    return componentManager().generatedComponent();
  }
}
