/*
 * Adds Hilt field injection to an MVP binding activity. The constructor registers a
 * context-available listener, and that listener triggers inject. inject asks the lazily built
 * ActivityComponentManager for its component, casts it to OtherExpensesInjector, and hands over
 * this activity cast to OtherExpensesActivity, so OtherExpensesActivity is the subclass it
 * supports. The injected flag keeps injection to a single run. The default ViewModel factory is
 * routed through the same activity.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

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

public abstract class Hilt_OtherExpensesActivity<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingActivity<R, T>
    implements GeneratedComponentManager {
  /**
   * volatile so that the unlocked first read in getComponentManager sees a fully constructed
   * manager once another thread has published it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the component is called, so a repeated callback or a failed first attempt never
   * injects a second time.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The listener is registered
   * here so it exists before the activity's context becomes available.
   */
  Hilt_OtherExpensesActivity() {
    super();
    initializeComponentContext();
  }

  // Lazily creates the component manager, guarded by double-checked locking.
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OtherExpensesInjector) generatedComponent()).inject((OtherExpensesActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void initializeComponentContext() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Overridable factory hook; with the double check, getComponentManager calls it at most once per
   * instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which stays the fallback, in Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
