package com.cytatix.operator.biz.warehouse.stockCount;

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
 * Supplies Hilt field injection for StockProductDetailActivity on top of the plain MVP binding
 * activity. A context-available listener registered in the constructor runs injectOnce. injectOnce
 * asks componentManager for the activity component and injects the subclass one time. The default
 * ViewModel factory is routed through Hilt, which wraps the parent factory.
 */
abstract class StockProductActivityBase<R extends ViewBinding, T extends Presenter> extends
    BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Built lazily under double-checked locking. Because the field is volatile, threads outside the
   * lock see the finished manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  StockProductActivityBase() {
      registerContextListener();
  }

  public final ActivityComponentManager componentManager() {
      if (componentManager == null) {
          synchronized (lock) {
              if (componentManager == null) {
                  componentManager = createComponentManager();
              }
          }
      }
      return componentManager;
  }

  protected void injectOnce() {
      if (!injected) {
          // Set before injecting, so a re-entrant call cannot inject again. The cast fails for any
          // subclass other than StockProductDetailActivity.
          injected = true;
          ((StockProductDetailInjector) generatedComponent())
                  .inject((StockProductDetailActivity) UnsafeCasts.unsafeCast(this));
      }
  }

  private void registerContextListener() {
      addOnContextAvailableListener(
              new OnContextAvailableListener() {
                  @Override
                  public void onContextAvailable(Context context) {
                      injectOnce();
                  }
              });
  }

  protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
      // Each call goes through componentManager, so the first call is the one that creates the
      // manager.
      return componentManager().generatedComponent();
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
