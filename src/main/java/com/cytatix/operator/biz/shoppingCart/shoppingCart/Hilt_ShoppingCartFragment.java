/*
 * Connects ShoppingCartFragment to Hilt injection. On attach it wraps the host context in a
 * component-aware ContextWrapper, which getContext() returns and the layout inflater is cloned
 * with. It then calls inject(), which runs once per instance and passes the fragment to
 * ShoppingCartFragmentInjector. A lazily built FragmentComponentManager supplies the component,
 * both for injection and for the default ViewModel factory.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.ScanMvpBindingFragment;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@SuppressWarnings("deprecation")
abstract class Hilt_ShoppingCartFragment<R extends ViewBinding, T extends Presenter> extends ScanMvpBindingFragment<R, T> implements GeneratedComponentManager {
  /**
   * Built on the first attach and kept afterwards; the check in onAttach(Activity) requires any
   * later attach to use the same activity.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ShoppingCartFragment() {
    super();
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper. When true, getContext() keeps returning the wrapper
      // even after super.getContext() becomes null.
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless disableGetContext was set. Before the first
    // attach the flag is still false, so this returns null.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapped by FragmentComponentManager rather
    // than the plain host context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @CallSuper @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails when the stored wrapper belongs to a different activity than the one now attaching, as
    // with a fragment kept across activity recreation.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads reach inject(); the injected flag turns any second call into a
    // no-op.
    inject();
  }

  /** This is a no-op if performed more than once per instance. */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ShoppingCartFragmentInjector) generatedComponent()).injectShoppingCartFragment(((ShoppingCartFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
