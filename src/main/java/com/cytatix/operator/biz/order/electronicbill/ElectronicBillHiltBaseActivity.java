package com.cytatix.operator.biz.order.electronicbill;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.a_2;

import n7.b_2;
import n7.d_2;

/**
 * Hilt 单据部分 Activity 基类.
 */
abstract class ElectronicBillHiltBaseActivity<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingActivity<R, T>
    implements b_2 {
  /**
   * volatile plus componentLock give double-checked creation, so there is one manager per activity
   * even if first calls race.
   */
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();
  /**
   * Keeps a repeated context-available event from injecting a second time.
   */
  private boolean injected = false;

  ElectronicBillHiltBaseActivity() {
    // Registered in the constructor so the listener is in place before any context becomes
    // available.
    registerContextListener();
  }

  public final a_2 getActivityComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so a re-entrant call during inject does nothing.
      injected = true;
      ElectronicBillInjector entryPoint = (ElectronicBillInjector) q4();
      entryPoint.inject((ElectronicBillActivity) d_2.a(this));
    }
  }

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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object q4() {
    return getActivityComponent().q4();
  }
}
