/*
 * Base for WarehouseOrderFragment that wires Hilt injection. On attach it wraps the host context
 * in a component context and injects the fragment once through WarehouseOrderFragmentComponent.
 * The FragmentComponentManager behind generatedComponent is built lazily under a lock. getContext,
 * the layout inflater and the default ViewModel factory are all routed through Hilt, so views and
 * view models see the component. The cast in injectIfNeeded means subclasses must be
 * WarehouseOrderFragment.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class WarehouseOrderHiltFragment<R extends ViewBinding> extends BaseBindingFragment<R> implements GeneratedComponentManager {
  // Holds the ContextWrapper created by ensureComponentContext()
  private ContextWrapper componentContext;

  /**
   * Holds whether FragmentGetContextFix reports the fix as disabled for this context; read by
   * getContext.
   */
  private boolean isHiltFlagEnabled;

  /**
   * volatile so the double-checked creation in getComponentManager publishes a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call injectIfNeeded; this flag limits injection to the first call.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    // Built once; later attaches reuse the same wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltFlagEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((WarehouseOrderFragmentComponent) generatedComponent()).inject((WarehouseOrderFragment) UnsafeCasts.unsafeCast(this));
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
    // With no host context and the flag false, returns null instead of building a wrapper.
    if (super.getContext() == null && !isHiltFlagEnabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views a context tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // Fails if a wrapper already exists for a different activity, so an instance cannot be
    // reattached to a new activity.
    Preconditions.checkState(
        wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models are created through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
