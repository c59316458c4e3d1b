/*
 * Adds Hilt dependency injection to a view-binding MVP fragment by wrapping its context and
 * building a component on demand. On attach, the fragment wraps the host context once, then
 * injects itself through ProductRecordFragmentInjector a single time, guarded by a flag.
 * getContext and the layout inflater hand out component-aware wrappers, so code using them
 * resolves dependencies from this fragment's component. The component manager is created on first
 * use under a lock, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.cytatix.operator.biz.customer.productrecord;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

abstract class ProductRecordBaseFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T>
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Wrapper around the host context, built on the first attach or getContext call and then reused.
   */
  private ContextWrapper componentContext;

  private boolean contextFixDisabled;

  /**
   * volatile so that the unlocked null check in getComponentManager sees a fully built manager set
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The injected flag makes repeated attach callbacks skip a second injection, and the cast
   * requires this object to be a ProductRecordFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProductRecordFragmentInjector) generatedComponent()).injectProductRecordFragment(
          ((ProductRecordFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  public final FragmentComponentManager
      getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Before attach, null is returned unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component-aware context so views inflated through it see this
    // fragment's wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A second attach is allowed only if no wrapper exists yet or the existing wrapper resolves to
    // the same activity; otherwise checkState fails with this message.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's fragment factory, so ViewModels requested for this
    // fragment are created through it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
