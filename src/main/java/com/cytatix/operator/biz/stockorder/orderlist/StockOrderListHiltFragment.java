/*
 * Base class that connects StockOrderListFragment to Hilt injection. On attach it wraps the host
 * context, lazily creates a FragmentComponentManager, and casts that manager's generated component
 * to StockOrderListFragmentInjector to fill the fragment's fields once. getContext and
 * onGetLayoutInflater return wrapped contexts, so lookups and inflated views see the fragment's
 * component. The default view model factory is routed through Hilt's fragment factory. Subclass
 * fields are set only after onAttach has run.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class StockOrderListHiltFragment<R extends ViewBinding, T extends Presenter> extends WarehouseOrderBaseFragment<R, T> implements GeneratedComponentManager {

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is built around the inherited factory, so view models can be
    // supplied by the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Generated Component related logic
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards only the lazy creation in getComponentManager. Because componentManager is volatile,
   * the unlocked read sees a fully built manager.
   */
  private final Object componentLock = new Object();

  /**
   * Set before injection runs and never reset. Both onAttach overloads call inject, so this flag
   * keeps the fields from being filled more than once per instance.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFlag;

  /*
   * Initializes the context used for retrieving the generated component from the component manager.
   */
  private void initializeComponentContext() {
    // Built once from the first host context and reused on every later attach, which is why
    // onAttach(Activity) checks that the activity still matches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Without a host context the wrapper is only returned when the getContext fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFlag) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // After this call the fields are filled, so code that runs after onAttach can use the injected
    // manager and presenter.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper, so views inflated by this fragment get a context tied
    // to the fragment rather than the bare host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper means this is the first attach. Attaching to a different activity fails here
    // with IllegalStateException.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeComponentContext();
    inject();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((StockOrderListFragmentInjector) generatedComponent())
          .inject((StockOrderListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
