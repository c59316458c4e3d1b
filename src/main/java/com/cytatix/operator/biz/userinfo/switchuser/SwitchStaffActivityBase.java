/*
 * Hilt activity base for SwitchStaffActivity. It injects the activity once a context is available,
 * builds the Hilt activity component on first use, and routes ViewModel creation through Hilt's
 * activity factory.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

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

/** Hilt base that injects {@link SwitchStaffActivity} once a context is available. */
abstract class SwitchStaffActivityBase<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Created lazily by getComponentManager. It is volatile so the unlocked null check there sees a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so a second context-available event cannot inject the fields twice.
   */
  private boolean injected = false;

  SwitchStaffActivityBase() {
    super();
    // Registered in the constructor so the listener exists before the activity gets its context,
    // which is when injection must run.
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the first check skips the lock once the manager exists, and the
    // second stops two threads from each creating one.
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
      // Set before the injector call, so a re-entrant call returns at once.
      injected = true;
      ((SwitchStaffInjector) generatedComponent()).injectActivity(UnsafeCasts.<SwitchStaffActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    // Wraps the superclass factory so ViewModels can be built by Hilt, with the original factory
    // kept as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, factory);
  }

  private void registerContextListener() {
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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
