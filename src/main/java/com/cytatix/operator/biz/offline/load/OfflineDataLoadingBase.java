/*
 * Wires OfflineDataLoadingActivity into Hilt. The constructor registers a context-available
 * listener that casts the component from a lazily built ActivityComponentManager to
 * OfflineDataLoadingComponent and injects the activity. The manager is created once under
 * double-checked locking, and the injected flag limits injection to one pass. View models get
 * Hilt's activity factory wrapped around the default one.
 */
package com.cytatix.operator.biz.offline.load;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class OfflineDataLoadingBase extends BaseBizActivity implements
    GeneratedComponentManager {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so repeated or re-entrant calls to injectMembers do nothing.
   */
  private boolean injected = false;

  OfflineDataLoadingBase() {
    // Registered in the constructor, before any lifecycle callback, so the listener is in place
    // when the context becomes available.
    registerContextListener();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The volatile read plus the second check under the lock make concurrent first callers share
    // one manager.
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
   * Injects the activity's members once, as soon as its context is available.
   */
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((OfflineDataLoadingComponent) generatedComponent())
      .injectActivity(
                        (OfflineDataLoadingActivity) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectMembers();
        }
    });
  }

  /**
   * Override to provide a different component manager.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
