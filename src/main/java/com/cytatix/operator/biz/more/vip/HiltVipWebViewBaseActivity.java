/*
 * Base activity for VipWebViewActivity that fills that activity's fields once it receives a
 * context. The listener added in the constructor calls injectActivity. injectActivity obtains the
 * component through generatedComponent and getComponentManager and injects this as a
 * VipWebViewActivity, so the cast needs that exact subclass. The component manager is created
 * lazily behind double-checked locking, and the injected flag limits injection to one pass. The
 * ViewModel factory override wraps the parent factory.
 */
package com.cytatix.operator.biz.more.vip;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltVipWebViewBaseActivity extends BaseBizActivity
    implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor ensures the listener exists before the activity's context
   * becomes available.
   */
  HiltVipWebViewBaseActivity() {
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
      ((VipWebViewComponent) generatedComponent()).inject((VipWebViewActivity) UnsafeCasts.<VipWebViewActivity>unsafeCast(this));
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
