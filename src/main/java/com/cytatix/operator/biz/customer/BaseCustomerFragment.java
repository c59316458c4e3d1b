/*
 * Base fragment that performs Hilt field injection for CustomerFragment and hands out a
 * component-aware context in place of the host's. Both onAttach overloads build the ContextWrapper
 * first and then inject, so the wrapper exists before the component is used. getContext and the
 * layout inflater both expose that wrapped context. The injected flag turns the second onAttach
 * call into a no-op, and the component manager is created lazily under a lock.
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

import com.cytatix.operator.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseCustomerFragment<R extends ViewBinding> extends BaseBindingFragment<R> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  private boolean hasContextFromSuper;

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null, and the wrapper is still returned only when
    // hasContextFromSuper was set true at creation; otherwise this returns null.
    if (super.getContext() == null && !hasContextFromSuper) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is created once per fragment instance, so later calls keep the first wrapper
      // even if super.getContext() has changed.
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
    // The cloned inflater carries a wrapped context, so views it inflates see that context rather
    // than the plain one.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  protected void injectIfNecessary() {
    // This guard makes inject run once per instance, even though both onAttach overloads call this
    // method.
    if (!injected) {
      injected = true;
      ((CustomerFragmentInjector) generatedComponent()).inject((CustomerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, its activity must be the one being attached; attaching to a
    // different activity throws IllegalStateException with this message.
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
    // The volatile read skips the lock after the first creation, and the inner check stops two
    // threads from creating two managers.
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
