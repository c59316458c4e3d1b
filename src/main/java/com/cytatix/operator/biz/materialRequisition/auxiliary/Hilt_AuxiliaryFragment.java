/*
 * Adds dependency injection for AuxiliaryFragment on top of BaseMvpBindingFragment. On attach it
 * wraps the host context and lazily creates a FragmentComponentManager. It then injects the
 * fragment once through AuxiliaryFragmentInjector. getContext and the layout inflater both hand
 * out contexts bound to this fragment, and the default ViewModel factory is wrapped to use the
 * fragment's component.
 */
package com.cytatix.operator.biz.materialRequisition.auxiliary;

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

import injection.AuxiliaryFragmentInjector;

public abstract class Hilt_AuxiliaryFragment<R extends ViewBinding, T extends Presenter> extends
    BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
  /**
   * Built on the first attach and kept for the fragment's life, so every later attach must target
   * the same activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read when the wrapper is built. When false, getContext returns null once the fragment has no
   * host context. When true, getContext keeps returning the stored wrapper.
   */
  private boolean contextEnabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so injection runs only once however many of them fire.
   */
  private boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((AuxiliaryFragmentInjector) generatedComponent()).inject(UnsafeCasts.<AuxiliaryFragment>unsafeCast(this));
    }
  }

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

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextEnabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-bound context so that views inflated for this fragment
    // see the wrapper rather than the bare activity context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.contextWrapper;
    // Fails if the fragment is re-attached to a different activity, because the wrapper from the
    // first attach still points at the old host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) ==
        activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is created before injection, so getContext is usable while fields are being
    // injected.
    initContext();
    injectIfNecessary();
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
