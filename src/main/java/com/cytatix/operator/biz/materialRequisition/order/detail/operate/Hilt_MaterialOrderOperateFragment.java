/*
 * Connects MaterialOrderOperateFragment to its dependency graph on top of BaseMvpBindingFragment.
 * Both onAttach overloads build a wrapper around the host context and then inject once.
 * getContext() and onGetLayoutInflater() hand out that wrapper instead of the host's plain
 * context, so lookups and inflated views see it. The FragmentComponentManager is built on first
 * request and supplies the object cast to MaterialOrderOperateFragmentInjector.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail.operate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_MaterialOrderOperateFragment<R extends androidx.viewbinding.ViewBinding, T extends com.cytatix.operator.base.Presenter> extends com.cytatix.operator.base.BaseMvpBindingFragment<R, T>
    implements dagger.hilt.internal.GeneratedComponentManager  {

  /**
   * Created once from the first non-null host context and then kept; the onAttach(Activity) check
   * compares its activity with the activity of any later attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from a library flag when the wrapper is created; while it is false, getContext() reports
   * null whenever the fragment has no host context.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before the first attach the super context is null and the flag is still false, so this
    // returns null instead of building a wrapper from a null context; after a detach with the flag
    // set, the existing wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject(){
    if (!injected) {
      injected = true;
      ((MaterialOrderOperateFragmentInjector) generatedComponent())
              .injectFragment((MaterialOrderOperateFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Both onAttach overloads run initContext and then inject; the injected flag keeps the second
    // overload from injecting again.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that every view this fragment inflates receives a wrapper context in
    // place of the host's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager(){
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
  protected FragmentComponentManager createComponentManager(){
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent(){
    return getComponentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment was already attached to a different activity, because the stored
    // wrapper would still point at the old one; a first attach passes because the wrapper is still
    // null.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
