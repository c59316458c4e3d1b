package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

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

/**
 * Package-private base for SalePriceScaleActivity. It injects priceScalePresenter once, when the
 * activity first has a context.
 */
abstract class SalePriceScaleBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  // Generated Component holder.
  private volatile ActivityComponentManager componentManager;

  // Used to ensure that the injection is only run once.
  private final Object componentLock = new Object();

  // Used to keep track of if the Activity has injected itself.
  private boolean injected = false;

  SalePriceScaleBaseActivity() {
    super();
    // Registering here means injection happens as soon as a context is available, before the
    // activity's own setup reads injected fields.
    registerInjectionListener();
  }

  /**
   * The volatile field and a second check under the lock keep exactly one manager per activity.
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

  protected void injectIfNeeded() {
    // The flag stops repeat injection. The cast assumes this is a SalePriceScaleActivity.
    if (!injected) {
      injected = true;
      ((SalePriceScaleInjector) generatedComponent()).inject(UnsafeCasts.<SalePriceScaleActivity>unsafeCast(this));
    }
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  /**
   * Get the specific {@link ActivityComponentManager} implementation for this class.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels are then created through the activity's component.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
