/*
 * Adds Hilt field injection to a ScanMvpBindingFragment. Attaching builds a ContextWrapper around
 * the host context and then injects once through the component cast to
 * StockShoppingCartFragmentInjector. getContext and onGetLayoutInflater return wrapped contexts,
 * so code using them reaches the fragment's component. The two onAttach overloads and getContext
 * share componentContext, allowFallbackContext and injected. The component manager is created
 * lazily.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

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
import com.cytatix.operator.base.ScanMvpBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_StockShoppingCartFragment<R extends ViewBinding, T extends Presenter>
    extends ScanMvpBindingFragment<R, T>
    implements GeneratedComponentManager {
  /**
   * Null until initializeComponentContext runs, then kept. onAttach(Activity) compares its
   * activity against a new host to detect reattachment.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with componentContext. getContext reads it when the host context is null.
   */
  private boolean allowFallbackContext;

  /**
   * volatile so that the double-checked read in getComponentManager sees a complete manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The null guard keeps the first wrapper across repeated attach or getContext calls.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      allowFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Both onAttach overloads may run for one attach, because AndroidX's onAttach(Context) forwards
   * to onAttach(Activity). The flag, set before the component call, keeps injection to one run.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((StockShoppingCartFragmentInjector) generatedComponent()).injectFragment((StockShoppingCartFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without an attached host context, only hand out the wrapper when the fallback is allowed.
    if (super.getContext() == null && !allowFallbackContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The superclass call comes first; it can reach onAttach(Activity), which injects before these
    // lines run.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper around the inflater itself, so views inflated here see a context
    // tied to the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails when an existing wrapper belongs to another activity, which happens if this instance
    // is reattached to a new host.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Overridable factory hook, called at most once through getComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which stays the fallback, in Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
