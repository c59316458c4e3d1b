/*
 * Wires dependency injection into ComboProductQtyActivity. The constructor registers a
 * context-available listener that calls inject(), which gets ComboProductQtyComponent from the
 * activity component and injects the activity at most once, guarded by the injected flag. The
 * component manager is created lazily with double-checked locking on componentLock. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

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

abstract class ComboProductQtyBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Volatile, so a thread that sees a non-null value without taking the lock also sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager hiltComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  ComboProductQtyBaseActivity() {
    super();

    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if (hiltComponentManager == null) {
      synchronized (componentLock) {
        if (hiltComponentManager == null) {
          hiltComponentManager = createComponentManager();
        }
      }
    }
    return hiltComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity's members once.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so any repeated call, including one made during
      // injection, is skipped; the cast requires this to be a ComboProductQtyActivity.
      injected = true;
      ((ComboProductQtyComponent) generatedComponent()).injectActivity((ComboProductQtyActivity) UnsafeCasts.unsafeCast(this));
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
