/*
 * Abstract activity base that injects CopyProductPriceSettingActivity through Hilt. Registering a
 * listener in the constructor defers injection until a context is available; the listener then
 * calls injectIfNecessary, which injects through CopyProductPriceSettingComponent at most once.
 * generatedComponent reads from a component manager built lazily, and
 * getDefaultViewModelProviderFactory wraps the default factory with Hilt's activity factory.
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

abstract class HiltCopyProductPriceBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
   /**
    * volatile plus the lock give double-checked creation: the unlocked read skips locking once a
    * manager exists, and the recheck under the lock prevents a second manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   HiltCopyProductPriceBase() {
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
      // The flag flips before injection, so a repeated call injects nothing; the cast to
      // CopyProductPriceSettingActivity fails with ClassCastException for any other subclass.
      if (!this.injected) {
         this.injected = true;
         ((CopyProductPriceSettingComponent)this.generatedComponent())
            .inject((CopyProductPriceSettingActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   private void initInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltCopyProductPriceBase.this.injectIfNecessary();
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
