/*
 * Abstract activity base that injects CopyProductEntranceActivity through Hilt. The constructor
 * registers a context-available listener, and when it fires, injectIfNecessary casts the component
 * to CopyProductEntranceComponent and injects the activity once. The component manager is created
 * lazily on first request, and the default ViewModel factory is wrapped with Hilt's activity
 * factory.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltCopyProductEntranceBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
   /**
    * Declared volatile so the unlocked first check in componentManager sees a fully built manager;
    * the second check under the lock stops two threads from both creating one.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   HiltCopyProductEntranceBase() {
      this.initInjection();
   }

   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected void injectIfNecessary() {
      if (!this.injected) {
         // Set before injecting, so any later listener call or direct call is a no-op. The cast to
         // CopyProductEntranceActivity throws ClassCastException if a different subclass extends
         // this base.
         this.injected = true;
         ((CopyProductEntranceComponent)this.generatedComponent())
            .inject((CopyProductEntranceActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   private void initInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltCopyProductEntranceBase.this.injectIfNecessary();
         }
      });
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
