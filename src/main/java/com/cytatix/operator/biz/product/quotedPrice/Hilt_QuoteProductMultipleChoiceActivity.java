/*
 * Base class for QuoteProductMultipleChoiceActivity that injects its members through Hilt. The
 * constructor registers a context-available listener, so inject runs when the activity first
 * receives its context during creation. inject reaches the component through the lazily built
 * manager and casts it to QuoteProductActivityInjector. The ViewModel factory is wrapped the same
 * way so Hilt can supply ViewModels.
 */
package com.cytatix.operator.biz.product.quotedPrice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_QuoteProductMultipleChoiceActivity<R extends ViewBinding> extends BaseScanBindingActivity<R> implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked null check never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_QuoteProductMultipleChoiceActivity() {
    super();
    // Registered in the constructor so the listener is in place before any context is delivered.
    registerContextListener();
  }

  // Created lazily; double-checked so it is built only once.
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  // Members are injected only once.
  protected void inject() {
    if (!injected) {
      // Flag set before injecting, so a repeated context callback does nothing.
      injected = true;
      ((QuoteProductActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<QuoteProductMultipleChoiceActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // First call creates the manager through componentManager.
    return componentManager().generatedComponent();
  }

  private void registerContextListener() {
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
