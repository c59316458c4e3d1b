/*
 * Hooks an activity into Hilt dependency injection. The constructor registers a context-available
 * listener, and when the context arrives that listener calls inject. Inject lazily builds the
 * activity's component manager and asks its component to inject the StockCountActivity subclass.
 * The default ViewModel factory is also routed through Hilt so ViewModels receive their
 * dependencies.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StockCountActivity<R extends ViewBinding>
    extends BaseBindingActivity<R> implements GeneratedComponentManager {
  // Generated Component holder.
  private volatile ActivityComponentManager componentManager;

  // Lock used for Component holder initialization.
  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that repeated context-available callbacks or direct calls inject at most
   * once.
   */
  private boolean injected = false;

  Hilt_StockCountActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager, and the volatile field makes the stored instance visible to other threads.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((StockCountActivityInjector) generatedComponent()).inject((StockCountActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      this,
      super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
