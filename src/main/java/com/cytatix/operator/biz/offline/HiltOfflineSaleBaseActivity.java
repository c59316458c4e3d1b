/*
 * Base activity for OfflineSaleActivity, generic over its view binding, that injects that
 * activity's fields when it first has a context. The constructor registers the listener.
 * injectActivity then gets the component through generatedComponent and the lazily built manager,
 * and injects this cast to OfflineSaleActivity, so no other subclass can pass that cast. The
 * injected flag limits injection to one pass, and the ViewModel factory is wrapped around the
 * parent default.
 */
package com.cytatix.operator.biz.offline;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltOfflineSaleBaseActivity<R extends ViewBinding> extends BaseScanBindingActivity<R>
    implements GeneratedComponentManager {

  /**
   * Together with componentLock this gives double-checked locking: at most one manager per
   * activity, visible to every thread once stored.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltOfflineSaleBaseActivity() {
    setupInjection();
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

  protected void injectActivity() {
    // Members are injected only once
    if (!injected) {
      injected = true;
      ((OfflineSaleComponent) generatedComponent()).inject((OfflineSaleActivity) UnsafeCasts.<OfflineSaleActivity>unsafeCast(this));
    }
  }

  private void setupInjection() {
    // Inject as soon as a context is available
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Overridable; getComponentManager calls it on first use and keeps the result.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
