/*
 * Hooks the batch inventory-warning screen into Hilt. A component manager is built lazily on first
 * use. A listener registered in the constructor casts that component to
 * BatchInventoryWarningInjector and injects the concrete BatchInventoryWarningActivity once the
 * activity's context becomes available, so subclass @Inject fields are set during creation.
 * ViewModel creation is also routed through Hilt's activity factory.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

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

abstract class BaseBatchInventoryWarningActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T>
    implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  BaseBatchInventoryWarningActivity() {
    // Registered in the constructor so the listener already exists when the context becomes
    // available.
    registerContextListener();
  }

  /**
   * Double-checked locking on the volatile field: the outer null test skips the lock once the
   * manager exists, and the inner test keeps two threads that both saw null from each creating
   * one.
   */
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
    // The flag makes injection run at most once, even if the context callback fires again.
    if (!injected) {
      injected = true;
      ((BatchInventoryWarningInjector) generatedComponent()).inject((BatchInventoryWarningActivity) UnsafeCasts.unsafeCast(this));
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
  @SuppressWarnings({"unchecked", "rawtypes"})
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
