/*
 * Base class for QuoteProductMultipleChoiceFragment that attaches a binding fragment to Hilt. On
 * attach it wraps the host context once and injects members once, casting the component to
 * QuoteProductFragmentInjector. The component comes from componentManager, built lazily under a
 * lock. getContext returns the wrapped context, and onGetLayoutInflater clones the inflater onto a
 * wrapper so inflated views share it.
 */
package com.cytatix.operator.biz.product.quotedPrice;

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

abstract class Hilt_QuoteProductMultipleChoiceFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
  /**
   * Set once on first attach or getContext and kept afterwards; onAttach(Activity) compares
   * against the activity it wraps.
   */
  private ContextWrapper componentContext;

  /**
   * Only assigned together with the wrapper, so it is never true while the wrapper is null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked read in componentManager is safe to publish across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Members are injected only once.
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so the second onAttach overload does not inject
      // again.
      injected = true;
      ((QuoteProductFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<QuoteProductMultipleChoiceFragment>unsafeCast(this));
    }
  }

  // Created lazily; double-checked so it is built only once.
  public final FragmentComponentManager componentManager() {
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
    // Returns null when there is no host context, unless the flag is set, in which case the stored
    // wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, since the wrapper is built from the context that call attaches.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped around the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // If a wrapper already exists, it must wrap the same activity now attaching; a different one
    // makes checkState throw.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply ViewModels created through this fragment's default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
