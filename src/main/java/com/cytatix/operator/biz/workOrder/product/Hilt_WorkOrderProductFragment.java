/*
 * Connects a Dagger Hilt component to an MVP binding fragment so that WorkOrderProductFragment
 * receives its members when it attaches. On each attach, the host context is wrapped once in a
 * component-aware ContextWrapper, and then injection runs once through
 * WorkOrderProductFragmentInjector. injectFragment and generatedComponent share a component
 * manager, which is built lazily on first use. Before the first attach, getContext returns null;
 * afterwards it and onGetLayoutInflater hand out wrapped contexts.
 */
package com.cytatix.operator.biz.workOrder.product;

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

public abstract class Hilt_WorkOrderProductFragment<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
  /**
   * Built on the first attach and kept afterwards; onAttach(Activity) checks it against any later
   * host.
   */
  private ContextWrapper componentContext;

  /**
   * Read once, when the wrapper is first built; when true, getContext keeps returning the cached
   * wrapper even after the fragment is detached.
   */
  private boolean disableContextFallback;

  /**
   * Volatile so the unlocked first check in getComponentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guard that makes repeated attaches skip a second injection.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // Later attaches reuse the first wrapper, so disableContextFallback is also read only once.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment's members through the generated component, only once.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((WorkOrderProductFragmentInjector) generatedComponent()).inject(((WorkOrderProductFragment) UnsafeCasts.<WorkOrderProductFragment>unsafeCast(this)));
    }
  }

  /**
   * Lazily creates the component manager, guarded by a double-checked lock.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager. This method can be overridden to create a custom
   * ComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Before the first attach, disableContextFallback is still false, so this returns null rather
    // than building a wrapper around a null context.
    if (super.getContext() == null && !disableContextFallback) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning in a wrapped context means views inflated by this fragment see the component-aware
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails fast if a kept wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Runs after the wrapper exists; both calls do work only on the first attach.
    injectFragment();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt can supply view models for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
