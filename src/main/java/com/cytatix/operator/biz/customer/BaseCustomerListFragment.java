/*
 * Base for the presenter-driven customer list fragment that performs Hilt field injection for
 * CustomerListFragment and supplies a component-aware context. Both onAttach overloads create the
 * ContextWrapper and then inject, and the injected flag limits injection to once per instance.
 * getContext and onGetLayoutInflater expose the wrapped context. The FragmentComponentManager is
 * built lazily and used by generatedComponent and by the ViewModel factory.
 */
package com.cytatix.operator.biz.customer;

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

abstract class BaseCustomerListFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  private boolean hasContextFromSuper;

  @Override
  public Context getContext() {
    // Once super.getContext() is null, the wrapper is returned only if hasContextFromSuper was
    // recorded as true; otherwise the result is null.
    if (super.getContext() == null && !hasContextFromSuper) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      // This runs only while contextWrapper is null, so both the wrapper and the flag keep their
      // first values for the life of the instance.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFromSuper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped for this fragment instead of the inflater's original
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  protected void injectIfNecessary() {
    // Both onAttach overloads reach here, and the flag makes the second call skip the inject.
    if (!injected) {
      injected = true;
      ((CustomerListFragmentInjector) generatedComponent()).inject((CustomerListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must point at the same activity; otherwise this throws
    // IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    injectIfNecessary();
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field, so at most one manager is ever stored per
    // instance.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  private boolean injected = false;
}
