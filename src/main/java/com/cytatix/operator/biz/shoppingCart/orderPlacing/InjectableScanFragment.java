/*
 * Gives a scanning ViewBinding fragment Hilt injection. It lazily builds a
 * FragmentComponentManager, wraps the host context and the layout inflater so lookups reach this
 * fragment's component, and injects members on attach. Both onAttach overloads call initContext
 * and then injectIfNeeded. That method casts the component to StockOrderPlacingFragmentInjector
 * and this instance to StockOrderPlacingFragment, so the concrete fragment must be that type. The
 * manager lives in a volatile field guarded by componentLock, and the wrapper and injected flag
 * are each set only once.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.ScanBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class InjectableScanFragment<R extends ViewBinding>
    extends ScanBindingFragment<R>
    implements dagger.hilt.internal.GeneratedComponentManager {

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Captured once in initContext. When true, getContext keeps returning the wrapper even after the
   * host context is gone.
   */
  private boolean contextFlag;

  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Runs member injection only once, through the generated component.
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before the injection call, so the other onAttach overload, or any later attach, skips
      // injection.
      injected = true;
      ((StockOrderPlacingFragmentInjector) generatedComponent()).injectFragment((StockOrderPlacingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: the volatile read skips the lock once the manager is set, and the
      // inner check stops two threads from each creating a manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around this fragment, so lookups made through them
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if this instance is attached again to a different activity than the one its wrapper
    // was built from.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    injectIfNeeded();
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
