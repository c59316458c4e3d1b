/*
 * Provides Hilt injection for an order-placing fragment built on ScanBindingFragment. On attach,
 * ensureContext wraps the host context in a Hilt fragment context. injectOnce then casts the
 * component to OrderPlacingFragmentInjector and injects this object as an OrderPlacingFragment.
 * getContext and onGetLayoutInflater hand out that wrapped context, so lookups and inflated views
 * go through the fragment's component. The component manager is created lazily under
 * double-checked locking.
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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class OrderPlacingFragmentBase<R extends ViewBinding> extends ScanBindingFragment<R>
        implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper baseContext;

  /**
   * Set from FragmentGetContextFix; when true, getContext keeps returning the cached wrapper even
   * after super.getContext() has become null.
   */
  private boolean hiltInternalUseContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Sets the base {@link Context} for this Fragment.
   */
  private void ensureContext() {
    // Built only once; later calls keep the first wrapper, which is why onAttach(Activity) checks
    // that the host activity has not changed.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltInternalUseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((OrderPlacingFragmentInjector) generatedComponent()).injectFragment((OrderPlacingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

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

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null: with hiltInternalUseContext false this returns
    // null like a plain fragment, otherwise the cached wrapper comes back.
    if (super.getContext() == null && !hiltInternalUseContext) {
      return null;
    }
    ensureContext();
    return baseContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper lets views inflated by this fragment resolve the
    // fragment's component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists for a different activity, since the cached baseContext
    // would still point at the old host.
    dagger.hilt.internal.Preconditions.checkState(
            baseContext == null
                    || FragmentComponentManager.findActivity(baseContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    ensureContext();
    injectOnce();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
