/*
 * Abstract activity base that injects CopyProductSettingActivity through Hilt. A context-available
 * listener added in the constructor calls injectIfNecessary, which obtains the component, casts it
 * to CopyProductSettingComponent and injects the activity a single time. The component manager
 * behind generatedComponent is built on first use, and the default ViewModel factory is wrapped
 * with Hilt's activity factory.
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

abstract class HiltCopyProductSettingBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
   /**
    * Read without the lock first and rechecked inside it, so the field is assigned only once;
    * volatile makes the published manager visible to other threads.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   HiltCopyProductSettingBase() {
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
      // Checked and set before injecting, so injection happens at most once per instance; casting
      // this to CopyProductSettingActivity throws ClassCastException for any other subclass.
      if (!this.injected) {
         this.injected = true;
         ((CopyProductSettingComponent)this.generatedComponent())
            .inject((CopyProductSettingActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   private void initInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltCopyProductSettingBase.this.injectIfNecessary();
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
