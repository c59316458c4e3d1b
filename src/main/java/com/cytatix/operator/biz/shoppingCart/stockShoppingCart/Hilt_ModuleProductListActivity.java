/*
 * Adds Hilt field injection to a scan binding activity. The constructor registers a
 * context-available listener that calls inject. inject fetches the component from the lazily
 * created ActivityComponentManager, casts it to ModuleProductListActivityInjector, and passes this
 * activity as ModuleProductListActivity. The injected flag limits that to one run. The default
 * ViewModel factory is also routed through this activity.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Package-private and abstract, so it can only be subclassed from within this package.
 */
abstract class Hilt_ModuleProductListActivity<R extends ViewBinding>
    extends BaseScanBindingActivity<R>
    implements GeneratedComponentManager {
  /**
   * volatile so that the first, unlocked null check in getComponentManager sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before the component call, so neither a repeated callback nor a failure causes a
   * second injection.
   */
  private boolean injected = false;

  /**
   * The listener is added here so it is in place before the activity's context becomes available.
   */
  Hilt_ModuleProductListActivity() {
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
      ((ModuleProductListActivityInjector) generatedComponent()).injectActivity((ModuleProductListActivity) UnsafeCasts.unsafeCast(this));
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
   * Overridable factory hook; getComponentManager calls it at most once per instance.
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
