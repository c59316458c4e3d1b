/*
 * Base class that performs dependency injection for EditSupplierActivity. The constructor
 * registers a listener so inject runs once a context becomes available. inject gets the activity
 * component through a lazily created ActivityComponentManager and casts it to
 * EditSupplierActivityComponent. generatedComponent uses the same manager. The default ViewModel
 * factory is the inherited one wrapped by DefaultViewModelFactories.
 */
package com.cytatix.operator.biz.supplier.edit;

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
 * Injects the members of {@link EditSupplierActivity} once a context is available.
 */
abstract class EditSupplierBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R , T> implements GeneratedComponentManager<Object> {
  /**
   * volatile so that the double-checked lock in getComponentManager sees a fully built manager
   * from any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Makes inject apply the component only once, even if a context becomes available again.
   */
  private boolean injected = false;

  EditSupplierBaseActivity() {
    super();
    _init();
  }

  private void _init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    // The cast assumes this object is an EditSupplierActivity, the only type the component can
    // inject.
    if (!injected) {
      injected = true;
      ((EditSupplierActivityComponent) generatedComponent()).inject((EditSupplierActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
