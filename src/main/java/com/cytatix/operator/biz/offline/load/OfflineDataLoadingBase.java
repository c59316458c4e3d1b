package com.cytatix.operator.biz.offline.load;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import n7.b_2;
import n7.d_2;

/**
 * Base for the loading activity. It injects the activity's members when its context becomes
 * available.
 */
abstract class OfflineDataLoadingBase extends BaseBizActivity implements
    b_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  OfflineDataLoadingBase() {
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    registerContextListener();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // Double-checked creation. The volatile field and the lock ensure only one manager is built
    // and other threads see it fully built.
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
    // The flag is set before injecting, so a repeated context callback never injects twice.
    if (!injected) {
      injected = true;
      ((OfflineDataLoadingComponent) q4())
      .injectActivity(
                        (OfflineDataLoadingActivity) d_2.a(this)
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
  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default view-model factory with Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object q4() {
    return getComponentManager().q4();
  }
}
