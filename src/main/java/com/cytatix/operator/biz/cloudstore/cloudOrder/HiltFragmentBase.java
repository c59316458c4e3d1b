/*
 * Base for CloudOrderFragment that wires Hilt injection. On attach it builds a context wrapper
 * that carries the fragment's component, then injects the fragment once through
 * CloudOrderFragmentInjector. getContext and the layout inflater both hand out wrapped contexts,
 * so code under the fragment resolves against that component. A lazily created
 * FragmentComponentManager supplies the component.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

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

abstract class HiltFragmentBase<R extends ViewBinding,T extends Presenter> extends BaseMvpBindingFragment<R,T> implements GeneratedComponentManager {
  /**
   * Built once, on first attach, from the attach-time context, and reused afterwards.
   */
  private ContextWrapper contextWrapper;

  private boolean disableContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
              FragmentComponentManager.createContextWrapper(super.getContext(),  this );
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }


  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager( this);
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked creation under componentLock; the volatile field makes the published manager
    // visible to other threads.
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
    // A detached fragment reports null as usual, unless the fix flag is disabled; in that case the
    // wrapper built earlier is still returned.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads build the wrapper and inject; the injected flag keeps injection to a
    // single run.
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper per inflater, so views inflated for this fragment see its component.
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater,  this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper is kept across attaches, so re-attaching to a different activity fails this
    // state check.
    Preconditions.checkState(
            wrapper == null
                    || FragmentComponentManager.findActivity(wrapper)
                    == activity ,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  protected void injectFragment() {
    // The checked cast means only CloudOrderFragment may extend this base.
    if (!injected) {
      injected = true;
      ((CloudOrderFragmentInjector) generatedComponent()).inject((CloudOrderFragment) UnsafeCasts.<CloudOrderFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels requested by this fragment go through Hilt's
    // fragment factory.
    return DefaultViewModelFactories.getFragmentFactory( this,
            super.getDefaultViewModelProviderFactory());
  }
}
