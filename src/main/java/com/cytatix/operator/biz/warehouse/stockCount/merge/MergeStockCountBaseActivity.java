package com.cytatix.operator.biz.warehouse.stockCount.merge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import n7.b_2;
import n7.d_2;

/**
 * inject casts this to MergeStockCountActivity, so only that class may extend this base.
 */
abstract class MergeStockCountBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements b_2 {

  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  MergeStockCountBaseActivity() {
    registerContextListener();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // Double-checked locking on the volatile field makes sure the manager is created only once,
    // even across threads.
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
    // The flag keeps injection to a single run, even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((MergeStockCountActivityInjector) q4()).inject((MergeStockCountActivity) d_2.a(this));
    }
  }

  // Members are injected once the context becomes available
  private void registerContextListener() {
    // Registered in the constructor so that fields are injected as soon as a context exists,
    // before they are used.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from super is passed along to the returned factory.
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override public final Object q4() {
    return getComponentManager().q4();
  }
}
