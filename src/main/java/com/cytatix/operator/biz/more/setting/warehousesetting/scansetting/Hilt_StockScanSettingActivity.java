/*
 * Base for StockScanSettingActivity that ties it to Hilt's activity component. A listener added in
 * the constructor calls inject as soon as the activity's context is available. inject casts the
 * component to StockScanSettingActivity_GeneratedInjector and passes this activity to it to fill
 * its fields. generatedComponent goes through a component manager built on first use.
 * getDefaultViewModelProviderFactory hands the superclass factory to DefaultViewModelFactories for
 * wrapping.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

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

public abstract class Hilt_StockScanSettingActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements
    GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_StockScanSettingActivity() {
    registerOnContextAvailableListener();
  }

  /**
   * The null check is repeated inside componentLock, and together with the volatile field this
   * means concurrent callers share a single ActivityComponentManager.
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    // Because injected is set to true first, repeated calls skip the injection and the fields are
    // written only once.
    if (!injected){
      injected = true;
      ((StockScanSettingActivity_GeneratedInjector) generatedComponent()).injectStockScanSettingActivity(UnsafeCasts.<StockScanSettingActivity>unsafeCast(this));
    }
  }

  private void registerOnContextAvailableListener() {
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
}
