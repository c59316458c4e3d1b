/*
 * Hilt base for CorpMangerActivity, on top of BaseBindingActivity, that owns the activity's DI
 * component manager and performs field injection. The constructor registers a context listener,
 * which ComponentActivity calls before onCreate, so fields are set before subclass lifecycle code
 * reads them. inject() casts the lazily built component to CorpMangerActivityInjector and passes
 * this activity to it.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBindingCorpMangerActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {

  /**
   * This is built on first use by componentManager(). It is volatile so that a thread reading it
   * as non-null also sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltBindingCorpMangerActivity() {
    registerOnContextAvailableListener();
  }

  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The outer null check keeps later calls lock-free, and the
    // inner check under componentLock stops two threads from each creating a manager.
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
    // This guard makes repeat calls no-ops. generatedComponent() must return an object implementing
    // CorpMangerActivityInjector, or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((CorpMangerActivityInjector) generatedComponent()).injectActivity((CorpMangerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Dependencies are injected as soon as the activity has a context.
  private void registerOnContextAvailableListener() {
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
    // Wraps the inherited factory with Hilt's activity-level one, so view models made through the
    // default factory can receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
