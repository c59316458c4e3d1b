/*
 * Hooks dependency injection into OrderLogActivity. The constructor registers a context-available
 * listener that calls inject(). inject() gets the component through a lazily created
 * ActivityComponentManager, casts it to OrderLogActivityInjector and injects the activity once.
 * getDefaultViewModelProviderFactory wraps the superclass factory so that ViewModels are resolved
 * through the component.
 */
package com.cytatix.operator.biz.order.log;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class HiltOrderLogActivity<R extends ViewBinding>
    extends BaseBindingActivity<R> implements dagger.hilt.internal.GeneratedComponentManager {
  // Component manager for Hilt injection, created lazily.
  private volatile ActivityComponentManager componentManager;

  /**
   * Guards the second check in getComponentManager; because the field is volatile, the unlocked
   * first read sees either null or a fully built manager.
   */
  private final Object componentManagerLock = new Object();

  // Lazily creates the component manager; subclasses customize it through
  // createComponentManager().
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked under the lock so that two threads passing the first check together build
        // only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Protected so that subclasses can customize the component manager creation.
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Guards against injecting more than once.
  private boolean injected = false;

  private final void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }
  protected void inject() {
    if (!injected) {
        // Set before injecting, so a repeated context callback or an explicit second call does
        // nothing.
        injected = true;
        ((OrderLogActivityInjector)generatedComponent()).inject((OrderLogActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  HiltOrderLogActivity() {
    // Registering here, before any lifecycle call, lets injection run as soon as the activity
    // first has a context.
    registerContextListener();
  }



  // Returns the generated Hilt component.
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
