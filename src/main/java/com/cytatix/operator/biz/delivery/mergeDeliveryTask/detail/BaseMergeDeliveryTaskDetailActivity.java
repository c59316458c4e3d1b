/*
 * Builds one ActivityComponentManager per activity on first use and uses its component to inject
 * the activity once a context is available. The constructor registers the context listener, so
 * subclasses get their fields injected without calling anything themselves. The injected flag
 * makes injection run at most once. The default view-model factory is wrapped so view models also
 * resolve through the same component.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail;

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

/**
 * Hilt base activity that injects the merge delivery task detail screen once a context is available.
 */
abstract class BaseMergeDeliveryTaskDetailActivity<R extends ViewBinding,T extends Presenter> extends BaseMvpBindingActivity<R,T> implements
    GeneratedComponentManager {

  /**
   * Volatile so the unlocked read in getComponentManager sees a fully built manager published by
   * another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the inject call, so a second context callback or a re-entrant call skips injection.
   */
  private boolean injected = false;

  BaseMergeDeliveryTaskDetailActivity() {
    // Runs in the constructor so the listener is in place before any context is dispatched.
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so two racing threads cannot each create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((MergeDeliveryTaskDetailInjector) generatedComponent())
          .injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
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
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

}
