package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for StockCheckOutActivity. Injection happens once, on the first context-available callback
 * after construction.
 */
abstract class BaseStockCheckOutActivity<VB extends ViewBinding, P extends Presenter> extends BaseMvpBindingActivity<VB, P>
    implements GeneratedComponentManager {
  /**
   * Lazily created component manager; stays null until {@link #getComponentManager} is first called.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  /** Lock used to guard the componentManager element. */
  private final Object componentManagerLock = new Object();

  /**
   * Guards injectActivity so that a repeated context-available callback does not inject a second
   * time.
   */
  private boolean injected = false;
  // Implements GeneratedComponentManager.
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  /**
   * Creates the component manager for this activity. Called once from {@link
   * #getComponentManager()}.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /* Returns the component manager, creating it on first use. */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the lock ensures createComponentManager runs at most once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  /* Wraps the default ViewModelProvider.Factory of the ComponentActivity. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  BaseStockCheckOutActivity() {
    // Registered in the constructor so the listener exists before the context becomes available.
    addContextListener();
  }

  /**
   * Injects the activity once, when its context becomes available.
   */
  protected void injectActivity() {
    // The cast to StockCheckOutActivity throws ClassCastException if the concrete class is any
    // other type.
    if (!injected) {
      injected = true;
      ((StockCheckOutActivityInjector) generatedComponent()).inject((StockCheckOutActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void addContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

}
