/*
 * Adds Hilt dependency injection to a scan-capable MVP binding fragment. On attach, the context is
 * wrapped by FragmentComponentManager, and the members are injected once through the component
 * cast to ProductListFragmentInjector. The cast in injectOnce requires the concrete fragment to be
 * a ProductListFragment2. The component manager is created lazily under a lock. getContext and
 * layout inflation hand out the wrapped context, and the default ViewModel factory goes through
 * Hilt's fragment factory.
 */
package com.cytatix.operator.biz.product.list.common;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class ProductListBaseFragment<R extends ViewBinding,T extends Presenter> extends ScanMvpBindingFragment<R,T> implements GeneratedComponentManager {
  private final Object componentManagerLock = new Object();
  private boolean contextReady;
  private ContextWrapper contextWrapper;
  /**
   * volatile, so the double-checked creation in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Guards injectOnce, so repeated onAttach calls inject only once.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When the getContext fix is disabled, contextReady is true and getContext keeps returning
      // the wrapper even after the base context is gone.
      this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        // Checking again inside the lock stops two threads that both saw null from creating two
        // managers.
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected void injectOnce() {
    if (!this.injected) {
      // The flag is set before injecting, so a nested call during injection does nothing.
      this.injected = true;
      ((ProductListFragmentInjector) generatedComponent()).injectProductListFragment((ProductListFragment2) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  // androidx.fragment.app.Fragment
  public Context getContext() {
    // Before attach, or after detach while the fix is enabled, the base context is null and null
    // is returned instead of a wrapper.
    if (super.getContext() == null && !this.contextReady) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  // androidx.fragment.app.Fragment
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override // androidx.fragment.app.Fragment
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned around a component context wrapper, so views inflated by this
    // fragment see that wrapper as their context.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper is built only once, so a later attach to a different activity would leave it
    // tied to the old one; the check throws in that case.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override // androidx.fragment.app.Fragment
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override // injection.GeneratedComponentManager
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
