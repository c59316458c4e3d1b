/*
 * Adds Hilt injection to the search product list fragment. On attach it wraps the host context in
 * a component context and injects the fragment once. getContext returns that wrapper instead of
 * the raw host context. Layout inflaters are cloned onto the same kind of wrapper, so inflated
 * views resolve through the fragment's component. The component manager is created lazily and
 * shared by every generatedComponent call.
 */
package com.cytatix.operator.biz.product.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltSearchProductListFragment extends BaseFragment implements
    dagger.hilt.internal.GeneratedComponentManager {

  private final Object componentLock = new Object();
  private volatile FragmentComponentManager componentManager;
  private boolean injected = false;
  /**
   * Created once on the first attach and never reset, so the fragment stays tied to its first host
   * activity.
   */
  private ContextWrapper componentContext;
  /**
   * Holds Hilt's flag for the getContext fix; when true, getContext still returns the wrapper
   * after the fragment loses its host context.
   */
  private boolean contextReady;

  private void initComponentContext() {
    // The null check makes repeated attaches reuse the first wrapper instead of building a new
    // one.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectOnce() {
    // Both onAttach overrides can run for a single attach, and this flag keeps injection to once.
    if (!injected) {
      injected = true;
      ((SearchProductListFragmentInjector) generatedComponent()).inject(
          (SearchProductListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach when the flag is false, this returns null as a plain Fragment
    // would.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; the volatile field makes the unlocked read safe to return.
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
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before injectOnce, because injection goes through generatedComponent.
    initComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the inflater's settings while giving inflated views the fragment's component
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper means this is the first attach; otherwise it must unwrap to the same
    // activity, or checkState throws.
    ContextWrapper wrapperActivity = componentContext;
    dagger.hilt.internal.Preconditions.checkState(
        wrapperActivity == null
            || FragmentComponentManager.findActivity(wrapperActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    injectOnce();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply fragment-scoped ViewModels, with the superclass factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
