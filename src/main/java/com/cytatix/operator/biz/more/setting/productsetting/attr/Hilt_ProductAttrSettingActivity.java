/*
 * Base activity that lazily creates one ActivityComponentManager and uses it to inject the
 * concrete ProductAttrSettingActivity once. The constructor registers a listener that runs
 * injection when androidx reports the context as available, which happens during onCreate, so the
 * activity's fields are filled as part of creation.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import android.content.Context;

public abstract class Hilt_ProductAttrSettingActivity<R extends androidx.viewbinding.ViewBinding, T extends com.cytatix.operator.base.Presenter> extends com.cytatix.operator.base.BaseMvpBindingActivity<R, T> implements dagger.hilt.internal.GeneratedComponentManager {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  Hilt_ProductAttrSettingActivity() {
    registerContextListener();
  }

  /**
   * Double-checked locking: the volatile field lets the outer check skip the lock once a manager
   * exists, and the inner check under the lock makes sure only one manager is ever created.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * The injected flag turns later calls into no-ops. The cast only works if the generated
   * component implements ProductAttrSettingInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingInjector) generatedComponent()).inject((com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Wraps the default ViewModel factory with Hilt's activity factory so ViewModels created here
   * can receive injected dependencies.
   */
  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
