/*
 * Supplies a view-binding fragment with its Hilt component and field injection. On attach, the
 * host context is wrapped by FragmentComponentManager and the fragment is injected once through
 * the FragmentInjector view of the component. getContext and onGetLayoutInflater hand out that
 * wrapper, so callers and inflated views see the Hilt context. The component manager is created
 * lazily under a lock and backs generatedComponent, which inject depends on. The default ViewModel
 * factory is routed through Hilt's fragment factory.
 */
package com.cytatix.operator.biz.product;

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

abstract class HiltBindingFragment<R extends ViewBinding> extends BaseBindingFragment<R> implements GeneratedComponentManager<Object> {
   private final Object componentLock = new Object();
   private ContextWrapper contextWrapper;
   /**
    * Set before injecting, so the second of the two onAttach calls made for one attach does not
    * inject again.
    */
   private boolean injected = false;
   /**
    * When true, getContext keeps returning the wrapper even after the fragment has been detached.
    */
   private boolean retainContext;
   /**
    * Volatile so the double-checked read in getComponentManager sees a fully built manager.
    */
   private volatile FragmentComponentManager componentManager;

   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.retainContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).injectShareProductImageFragment((ShareProductImageFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public Context getContext() {
      if (super.getContext() == null && !this.retainContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning with a wrapper gives views inflated by this fragment a context that resolves to
      // its component.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A kept wrapper bound to another activity means the fragment was reattached elsewhere, so
      // the check fails instead of keeping stale injected state.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }
}
