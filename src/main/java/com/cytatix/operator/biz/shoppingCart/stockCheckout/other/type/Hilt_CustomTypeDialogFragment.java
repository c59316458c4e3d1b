/*
 * Adds Hilt field injection to a BaseMvpDialogFragment. On attach it wraps the host context in a
 * ContextWrapper, then injects once through the fragment component cast to
 * CustomTypeDialogFragmentInjector. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so code using them reaches the fragment's component. Both onAttach overloads and getContext
 * share componentContext, allowFallbackContext and injected. The component manager is built lazily
 * on first use.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpDialogFragment;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CustomTypeDialogFragment<U extends ViewBinding, T extends Presenter>
    extends BaseMvpDialogFragment<U, T>
    implements GeneratedComponentManager {
  /**
   * Stays null until initializeComponentContext first runs, then is kept. The check in
   * onAttach(Activity) relies on it surviving to detect a second, different host.
   */
  private ContextWrapper componentContext;

  /**
   * Read once, at the moment componentContext is built. getContext consults it when the host
   * context is gone.
   */
  private boolean allowFallbackContext;

  /**
   * volatile so that the unlocked read in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The null check makes later attach or getContext calls reuse the first wrapper instead of
   * building a new one.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      allowFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * AndroidX's onAttach(Context) calls onAttach(Activity) when the host is an activity, so both
   * overrides can run for one attach. The flag, set before the call, limits injection to one run.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CustomTypeDialogFragmentInjector) generatedComponent()).injectFragment((CustomTypeDialogFragment) UnsafeCasts.unsafeCast(this));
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
    // The superclass must run first; it may dispatch to onAttach(Activity) below, and that
    // override injects before this one does.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around itself, so views inflated for this fragment get a
    // context linked to the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails the state check when a wrapper already exists for a different activity, that is, when
    // the same fragment instance is attached to a new host.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Overridable factory hook; with the double check, getComponentManager calls it at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which stays the fallback, in Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
