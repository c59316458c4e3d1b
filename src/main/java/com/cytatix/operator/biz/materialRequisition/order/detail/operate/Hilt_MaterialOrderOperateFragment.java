package com.cytatix.operator.biz.materialRequisition.order.detail.operate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;

/**
 * Both onAttach overloads call inject, and the injected flag keeps injection to one pass per
 * instance.
 */
public abstract class Hilt_MaterialOrderOperateFragment<R extends androidx.viewbinding.ViewBinding, T extends com.cytatix.operator.base.Presenter> extends com.cytatix.operator.base.BaseMvpBindingFragment<R, T>
    implements n7.b_2  {

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // With no attached context and the flag unset, this reports null like a plain fragment instead
    // of handing out a stale wrapper. With the flag set, the earlier wrapper is returned, or null
    // if none was built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  private void initContext() {
    // The wrapper and the flag are built once, from the first context seen, and later calls reuse
    // them.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  protected void inject(){
    if (!injected) {
      injected = true;
      ((MaterialOrderOperateFragmentInjector) q4())
              .injectFragment((MaterialOrderOperateFragment) n7.d_2.a(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so views this fragment inflates use the context from f_2.c rather than the inflater
    // as given.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  public final f_2 getComponentManager(){
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the creation behavior.
   * This should not return {@code null}.
   */
  protected f_2 createComponentManager(){
    return new f_2(this);
  }

  @Override
  public final Object q4(){
    return getComponentManager().q4();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper comes from the first activity. Attaching to a different activity later, as a
    // retained fragment would, fails this check.
    n7.c.c(
        contextWrapper == null
            || f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }
}
