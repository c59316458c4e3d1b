package com.cytatix.operator.biz.stockorder.fastOrder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.a_2;

import n7.b_2;
import n7.d_2;

/**
 * Base for FastOrderActivity. It injects the activity once, when its context becomes available.
 */
abstract class FastOrderHiltActivity<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingActivity<R, T>
    implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  FastOrderHiltActivity() {
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    registerContextListener();
  }

  // Injects this activity once, through the generated component.
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((FastOrderViewInjector) q4()).bindActivity((FastOrderActivity) d_2.a(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public final a_2 getComponentManager() {
    // Double-checked locking. The volatile field lets a thread that skips the lock see a fully
    // built manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once per activity, under componentManagerLock.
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
    return dagger.hilt.android.internal.lifecycle.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
