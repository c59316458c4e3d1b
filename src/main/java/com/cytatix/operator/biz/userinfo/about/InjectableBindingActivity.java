/*
 * Hilt-style base that injects AboutActivity's fields once the activity's context becomes
 * available. The constructor registers a context-available listener whose callback calls inject().
 * inject() works once per instance: it casts the generated component to AboutActivityInjector and
 * passes this activity. The component comes from an ActivityComponentManager that is created
 * lazily under a lock. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.userinfo.about;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Description: Hilt injection base for {@link AboutActivity}.
 */
abstract class InjectableBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R>
    implements GeneratedComponentManager {

  /**
   * volatile makes the double-checked locking in getComponentManager publish a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  InjectableBindingActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity's onCreate
    // dispatches context-available callbacks.
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double checked synchronization.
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
      // The flag is set before injecting, so any later call to inject does nothing.
      injected = true;

      // This is a known unchecked cast.
      ((AboutActivityInjector) generatedComponent()).injectAboutActivity((AboutActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
   * Called only once, from getComponentManager, inside the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so it stays the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

}
