/*
 * Hilt base for CorpServiceActivity, extending BaseMvpBindingActivity with binding type R and
 * presenter type T, that owns the DI component manager and performs field injection. The
 * constructor's listener runs when ComponentActivity reports a context, before onCreate, so
 * injected fields are ready for subclass lifecycle code. inject() casts the lazily built component
 * to CorpServiceInjector and calls its inject with this activity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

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

abstract class HiltMvpBindingCorpServiceActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

  /**
   * This is created on first use by componentManager(). It is volatile so a non-null read also
   * sees the manager's completed construction.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltMvpBindingCorpServiceActivity() {
    registerOnContextAvailableListener();
  }

  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once a manager exists. The inner check under componentLock
    // stops a second thread from replacing the manager a first thread just built.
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
    // The flag stops a second injection pass. The object from generatedComponent() must implement
    // CorpServiceInjector, or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((CorpServiceInjector) generatedComponent()).inject((CorpServiceActivity) UnsafeCasts.unsafeCast(this));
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
    // Wraps the inherited factory with Hilt's activity-level factory, letting default-created view
    // models receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
