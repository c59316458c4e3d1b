package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.ScanBindingFragment;

import dagger.hilt.android.internal.managers.f_2;

/**
 * Base fragment that sets up its context and injects fields through its component. It may attach
 * only to one activity for its lifetime.
 */
abstract class InjectableScanFragment<R extends ViewBinding>
    extends ScanBindingFragment<R>
    implements n7.b_2 {

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean contextFlag;

  private boolean injected = false;

  /**
   * Builds the wrapped context only once. Later calls keep the first wrapper and flag.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      contextFlag = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  // Runs member injection only once, through the generated component.
  protected void injectIfNeeded() {
    // The flag is set before injecting, so the second onAttach overload cannot inject twice.
    if (!injected) {
      injected = true;
      ((StockOrderPlacingFragmentInjector) q4()).injectFragment((StockOrderPlacingFragment) n7.d_2.a(this));
    }
  }

  /**
   * Double-checked locking: createComponentManager runs at most once even under concurrent calls.
   */
  public final f_2 getComponentManager() {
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
    // Returns null before attach unless the flag read in initContext is set. Otherwise it returns
    // the wrapped context, not the host's.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone, so the inflater from super is left unchanged.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if an earlier attach wrapped a context whose f_2.d result is a different activity.
    n7.c.c(
        componentContext == null
            || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    injectIfNeeded();
  }

  /**
   * Creates the component manager.
   */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object q4() {
    return getComponentManager().q4();
  }
}
