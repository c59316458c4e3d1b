package com.cytatix.operator.biz.login.bindcorporation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.a_2;

import n7.b_2;
import n7.d_2;

/**
 * Injects the activity's fields once its context becomes available, before subclass setup runs.
 */
abstract class BindCorporationBaseActivity<T extends Presenter> extends BasePerfectActivity<T> implements b_2 {
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  BindCorporationBaseActivity() {
    registerContextListener();
  }

  /**
   * The volatile field plus the lock create exactly one component manager, even when callers race.
   */
  public final a_2 activityComponentManager() {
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
   * The flag turns repeat context callbacks into a no-op, so fields are injected only once.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((BindCorporationActivityInjector) q4()).inject((BindCorporationActivity) d_2.a(this));
    }
  }

  /**
   * Registered in the constructor so the injection hook is in place before the context becomes
   * available.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object q4() {
    return activityComponentManager().q4();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
