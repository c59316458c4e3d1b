package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for SelectMergeDeliveryTaskActivity, the Hilt entry point that its
 * DeliveryListFragment takes its component from. The cast in inject assumes that class is the only
 * subclass.
 */
public abstract class Hilt_SelectMergeDeliveryTaskActivity extends BaseBizActivity implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SelectMergeDeliveryTaskActivity() {
    super();
    // The listener is added in the constructor so it is in place before onCreate, where context
    // availability is dispatched.
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking. The volatile field makes the first manager visible to every thread,
    // so only one is ever created.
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
    // The flag is set before injecting, so a repeated context callback does nothing.
    if (!injected) {
      injected = true;
      ((SelectMergeDeliveryTaskActivity_GeneratedInjector) generatedComponent())
          .injectSelectMergeDeliveryTaskActivity(UnsafeCasts.<SelectMergeDeliveryTaskActivity>unsafeCast(this));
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
