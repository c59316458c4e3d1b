/*
 * Gives StockCommonFragment Hilt injection by wrapping its context in a component-aware
 * ContextWrapper, building one FragmentComponentManager lazily, and injecting the fragment during
 * attach. getContext, both onAttach overloads and onGetLayoutInflater all use the same wrapper, so
 * callers and inflated views reach the fragment's component. The injected flag keeps injection to
 * a single run, even though both onAttach overloads request it.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltStockCommonFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements
        GeneratedComponentManager {

  /**
   * Monitor used only by componentManager() to serialise the first creation of the manager.
   */
  private final Object componentLock = new Object();
  /**
   * Built on the first ensureComponentContext call and then reused, so later changes to the base
   * context do not replace it.
   */
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  /**
   * Volatile so a thread that sees a non-null value in the unlocked check of componentManager()
   * also sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;
  private boolean injected = false;

  private void ensureComponentContext() {
    // Both fields are set together, and only once, from the base context that is current at that
    // moment.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectFragment() {
    // Both onAttach overloads call this, so the flag is set before inject runs to make the second
    // call a no-op.
    if (!injected) {
      injected = true;
      ((StockCommonFragmentInjector) generatedComponent()).inject((StockCommonFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // locked re-check stops two threads from each creating one.
    if (componentManager == null) {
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

    // While detached the base context is null, and null is returned unless the fix flag read
    // earlier says to fall through to the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    ensureComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Calling super first makes super.getContext() non-null before ensureComponentContext builds
    // the wrapper from it.
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the cloned inflater get a context wrapped around this fragment, so their
    // lookups reach the same component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws IllegalStateException when a wrapper already exists for a different activity, for
    // example when the same fragment instance is attached again to a new activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  /**
   * Hook run once by componentManager(); a subclass may override it to supply a different manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, which serves as the fallback for view models this wrapper does
    // not build.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call here creates the manager through componentManager(); injectFragment casts the
    // result to StockCommonFragmentInjector.
    return componentManager().generatedComponent();
  }
}
