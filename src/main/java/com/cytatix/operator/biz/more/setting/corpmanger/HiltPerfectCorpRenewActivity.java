/*
 * Hilt base for CorpRenewActivity, extending BasePerfectActivity with presenter type T, that owns
 * the activity's DI component manager and performs field injection. The listener added in the
 * constructor is run by ComponentActivity before onCreate, so injected fields exist before
 * subclass lifecycle code uses them. inject() casts the lazily built component to
 * CorpRenewActivityInjector and passes it this activity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltPerfectCorpRenewActivity<T extends Presenter> extends BasePerfectActivity<T> implements GeneratedComponentManager {

  /**
   * This is built on demand by componentManager(). It is volatile so a non-null read guarantees
   * the manager's construction is visible.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltPerfectCorpRenewActivity() {
    registerOnContextAvailableListener();
  }

  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. Lock-free once the manager exists, and the re-check under
    // componentLock means only the first racing thread creates it.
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
    // The injected flag turns later calls into no-ops. generatedComponent() must return a
    // CorpRenewActivityInjector, or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((CorpRenewActivityInjector) generatedComponent()).injectActivity((CorpRenewActivity) UnsafeCasts.unsafeCast(this));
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
    // Wraps the inherited factory with Hilt's activity-level factory so default-created view
    // models can receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
