/*
 * Gives PortDetailActivity its Hilt activity component and injects it once. Construction registers
 * a listener that calls injectIfNecessary when the context becomes available. A flag keeps the
 * injection to a single run. The component comes from a manager created lazily by
 * getComponentManager and is cast to PortDetailActivityInjector before inject is called.
 * getDefaultViewModelProviderFactory layers Hilt's factory over the inherited one, so ViewModels
 * can have injected dependencies.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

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

abstract class PortDetailHiltActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  PortDetailHiltActivity() {
    registerPortDetailHiltActivity();
  }

  /**
   * The volatile read skips locking once the manager exists; the recheck under the lock prevents a
   * second manager when threads race.
   */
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

  protected void injectIfNecessary() {
    if (!injected) {
      // Flag first, inject second, so repeated calls do nothing; the cast means the instance must
      // be a PortDetailActivity.
      injected = true;
      ((PortDetailActivityInjector) generatedComponent()).inject((com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity) UnsafeCasts.<PortDetailActivity>unsafeCast(this));
    }
  }

  private void registerPortDetailHiltActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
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
