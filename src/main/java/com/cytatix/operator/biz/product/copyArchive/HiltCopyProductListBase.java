/*
 * Abstract fragment base that injects CopyProductListFragment through Hilt. Either onAttach
 * overload builds a context wrapper and then injects once through CopyProductListComponent.
 * getContext returns that cached wrapper, and onGetLayoutInflater clones the inflater around a
 * fresh one, so inflated views see Hilt's fragment context. The component manager is built lazily
 * under double-checked locking, and the ViewModel factory is wrapped with Hilt's fragment factory.
 */
package com.cytatix.operator.biz.product.copyArchive;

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

abstract class HiltCopyProductListBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private ContextWrapper contextWrapper;
   /**
    * Read when the wrapper is built; when true, getContext skips the null return and falls through
    * to the wrapper.
    */
   private boolean disableGetContextFix;
   private boolean injected = false;

   private void initializeContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   protected void injectIfNecessary() {
      if (!this.injected) {
         // The flag is set before injecting, so the second onAttach path injects nothing; the cast
         // fails with ClassCastException if another subclass extends this base.
         this.injected = true;
         ((CopyProductListComponent)this.generatedComponent()).inject((CopyProductListFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public Context getContext() {
      // With no host context and the fix enabled, returns null; otherwise returns the wrapper,
      // building it first if needed.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeContext();
         return this.contextWrapper;
      }
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      // Android's Fragment.onAttach(Context) can also call the Activity overload, so both paths
      // may run in one attach; the injected flag keeps injection to one.
      super.onAttach(context);
      this.initializeContext();
      this.injectIfNecessary();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Read before initializeContext so the check compares against a wrapper from an earlier
      // attach: the first attach passes with null, and a later attach to a different activity
      // fails the check.
      ContextWrapper wrapper = this.contextWrapper;
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.injectIfNecessary();
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
