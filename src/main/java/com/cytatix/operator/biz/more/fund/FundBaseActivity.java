package com.cytatix.operator.biz.more.fund;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity;

import dagger.hilt.android.internal.managers.a_2;

import n7.b_2;

/**
 * Injects the activity once, when a context first becomes available. The object from q4() must
 * implement FundActivityInjector.
 */
abstract class FundBaseActivity<T extends Presenter> extends DrawerMenuMainBindingActivity<T> implements
        b_2 {

  /**
   * volatile is needed for the double-checked locking in getComponentManager, so no thread sees a
   * partly built manager.
   */
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  FundBaseActivity() {
    super();
    // Registered in the constructor so it is in place before onCreate fires context-available
    // callbacks.
    registerContextListener();
  }

  /**
   * The component manager that creates the generated component.
   */
  public final a_2 getComponentManager() {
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
   * Creates the component manager. This method can be overridden to change the creation behavior.
   * This should not return {@code null}.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object q4() {
    return getComponentManager().q4();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, defaultFactory);
  }

  protected void inject() {
    // The flag keeps injection to one pass per instance.
    if (!injected) {
      injected = true;
      FundActivityInjector materialProductGoodsActivityInjector = (FundActivityInjector) q4();
      // This cast fails unless the instance is a FundActivity.
      FundActivity materialProductSkuActivity = (FundActivity) n7.d_2.a(this);
      materialProductGoodsActivityInjector.injectActivity(materialProductSkuActivity);
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }
}
