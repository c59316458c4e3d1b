/*
 * Supplies the Hilt dependency-injection plumbing for the merge stock-count activity. The
 * constructor registers a listener that injects the fields as soon as the activity's context is
 * available. Injection casts the generated component to MergeStockCountActivityInjector and this
 * object to MergeStockCountActivity, so only that subclass can use it. The component manager is
 * created lazily and shared by generatedComponent and the view model factory.
 */
package com.cytatix.operator.biz.warehouse.stockCount.merge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class MergeStockCountBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  MergeStockCountBaseActivity() {
    registerContextListener();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside it stops two threads from creating two managers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag makes injection happen only once, even if the listener fires again.
    if (!injected) {
      injected = true;
      ((MergeStockCountActivityInjector) generatedComponent()).inject((MergeStockCountActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Members are injected once the context becomes available
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that view models come from Hilt's activity factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
