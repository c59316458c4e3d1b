/*
 * Base class for ShippingConfigActivity that connects it to Hilt. A single
 * ActivityComponentManager is created on first use and held for the instance. The activity's
 * fields are injected from that component when the first context becomes available. Default
 * ViewModel creation goes through Hilt's activity factory. Registering the context listener in the
 * constructor means injection needs no call from the subclass.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.shipping;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShippingConfigActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T>
        implements GeneratedComponentManager {
  // Generated Component holder.
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   *  Creates a new ActivityComponentManager instance for this Activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   *  Returns or creates the ActivityComponentManager instance for this class.
   */
  public final ActivityComponentManager getComponentManager() {
    // The unsynchronized check avoids locking after the first creation; the check repeated under
    // componentLock keeps concurrent callers from building two managers.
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
   * Inject this activity
   */
  protected void injectIfNeeded() {
    // The injected flag is set before inject runs, so a repeated context event never injects a
    // second time.
    if (!injected) {
      injected = true;
      ((ShippingConfigActivityInjector) generatedComponent()).inject(((ShippingConfigActivity) UnsafeCasts.<ShippingConfigActivity>unsafeCast(this)));
    }
  }

  Hilt_ShippingConfigActivity() {
    super();

    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
