/*
 * Hilt base for CorpOpenOfficialActivity, extending BaseMvpBindingActivity with binding type R and
 * presenter type T, that owns the DI component manager and runs field injection. The listener
 * registered in the constructor fires from ComponentActivity before onCreate, so the presenter
 * field is set before subclass lifecycle code uses it. inject() casts the lazily built component
 * to CorpOpenOfficialActivityInjector and hands it this activity.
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

abstract class HiltMvpBindingCorpOpenOfficialActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

  /**
   * This is filled lazily by componentManager(). It is volatile so a thread that reads it as
   * non-null sees a manager whose construction has completed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltMvpBindingCorpOpenOfficialActivity() {
    registerOnContextAvailableListener();
  }

  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The unlocked check makes calls after the first cheap, and
    // the re-check inside componentLock ensures only one manager is ever created.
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
    // Repeat calls are ignored once injected is set. The object from generatedComponent() must implement
    // CorpOpenOfficialActivityInjector, or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((CorpOpenOfficialActivityInjector) generatedComponent()).injectActivity((CorpOpenOfficialActivity) UnsafeCasts.unsafeCast(this));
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
    // Hilt's activity factory wraps the inherited default, so view models created through it can
    // receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
