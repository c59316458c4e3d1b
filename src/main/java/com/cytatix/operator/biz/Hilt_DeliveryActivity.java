/*
 * Gives DeliveryActivity a lazily built activity component and injects its members once. The
 * constructor registers a context listener that calls inject. inject takes the component from
 * generatedComponent, which getComponentManager creates on first use, and injects the activity
 * through DeliveryActivity_GeneratedInjector. The default view model factory is wrapped with this
 * activity so its view models resolve from the same component.
 */
package com.cytatix.operator.biz;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for DeliveryActivity, the Hilt entry point that its Hilt fragments
 * (DeliveryListFragment, DeliveryOrderListFragment) take their component from. The cast in inject
 * assumes that class is the only subclass.
 */
public abstract class Hilt_DeliveryActivity extends ScanActivity implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DeliveryActivity() {
    super();
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: once the volatile field is set, the lock is skipped. The second
    // check inside the lock stops two threads that both saw null from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is set before injecting, so a repeated context-available call or a subclass call
    // injects nothing more.
    if (!injected) {
      injected = true;
      ((DeliveryActivity_GeneratedInjector) generatedComponent())
          .injectDeliveryActivity(UnsafeCasts.<DeliveryActivity>unsafeCast(this));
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
