/*
 * Supplies Hilt field injection for StockCountFragment on top of the MVP binding fragment. On
 * attach it wraps the host context in a fragment component context, then injects once from the
 * component that componentManager builds lazily. getContext and onGetLayoutInflater both hand out
 * that wrapped context, so code and views that use them resolve against the fragment's component.
 * The default ViewModel factory is routed through Hilt in the same way.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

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

abstract class StockCountFragmentBase<R extends ViewBinding, T extends Presenter> extends
    BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public Context getContext() {
      // Before attach the parent context is null. Unless the context fix is disabled, null is
      // returned here rather than building a wrapper around nothing.
      if (super.getContext() == null && !disableGetContextFix) {
        return null;
      }
      ensureComponentContext();
      return componentContext;
  }

  private void ensureComponentContext() {
    // Builds the wrapper only once. The flag is read from the context seen on the first call that
    // gets past this check, and later calls keep both values.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

@Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // When an activity hosts the fragment, the androidx onAttach(Context) also reaches
    // onAttach(Activity), so injectOnce's flag stops a second injection.
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
      super.onAttach(activity);

      ContextWrapper componentContext = this.componentContext;
      // A wrapper left from an earlier attach must belong to this same activity. Reattaching to a
      // different activity fails the check, because the wrapper and the already-injected fields
      // would still point at the old one.
      Preconditions.checkState(
          componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

      ensureComponentContext();
      injectOnce();
  }
  protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
  }
  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }
public final FragmentComponentManager componentManager() {
  if (componentManager == null) {
    synchronized (lock) {
      if (componentManager == null) {
        componentManager = createComponentManager();
      }
    }
  }
  return componentManager;
}

protected void injectOnce() {
  if (!injected) {
    injected = true;
    ((StockCountFragmentInjector) generatedComponent())
        .inject((StockCountFragment) UnsafeCasts.unsafeCast(this));
  }
}

@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
}
}
