/*
 * Base class that hooks ProcedureActivity into Hilt injection. The constructor registers a
 * context-available listener, and when the context arrives inject runs once. It gets the component
 * from a lazily created ActivityComponentManager, casts it to ProcedureActivityInjector and passes
 * itself in as a ProcedureActivity, so ProcedureActivity is the only subclass that can work here.
 * The ViewModel factory is Hilt's activity factory wrapped around the inherited default.
 */
package com.cytatix.operator.biz.product.add.procedure;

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

public abstract class Hilt_ProcedureActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
   /**
    * Created on first use. Because the field is volatile and there is a second null check inside
    * the lock, a caller that waits on the lock finds the manager already set instead of creating
    * another.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Stops inject from running a second time if the context listener fires again.
    */
   private boolean injected = false;

   /**
    * Package-private, so subclasses must live in this package.
    */
   Hilt_ProcedureActivity() {
      registerContextListener();
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = createComponentManager();
            }

         }
      }

      return this.componentManager;
   }

   /**
    * Protected so a subclass can supply a different manager; getComponentManager calls it only
    * while the field is still null.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ProcedureActivityInjector) generatedComponent()).injectActivity((ProcedureActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ProcedureActivity.this.inject();
         }
      });
   }
}
