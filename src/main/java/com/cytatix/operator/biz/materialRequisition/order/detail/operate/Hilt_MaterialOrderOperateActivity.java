/*
 * Connects MaterialOrderOperateActivity to its dependency graph on top of BaseBindingActivity. The
 * constructor hooks a context listener, and that listener calls inject(). inject() gets the
 * component from the lazily built ActivityComponentManager and passes it the activity. ViewModel
 * creation goes through a factory wrapped around the parent's default.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail.operate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/**
 * Injection runs once per instance, when a context first becomes available. The object from generatedComponent()
 * must implement MaterialOrderOperateActivityInjector.
 */
public abstract class Hilt_MaterialOrderOperateActivity<R extends androidx.viewbinding.ViewBinding> extends com.cytatix.operator.base.BaseBindingActivity<R>
    implements dagger.hilt.internal.GeneratedComponentManager   {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject() so that a later context callback does not inject the fields a second time.
   */
  private boolean injected = false;

  Hilt_MaterialOrderOperateActivity() {
    super();
    // Runs in the constructor, so the listener is in place before any context can be delivered.
    registerContextListener();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager(){
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside componentLock because another thread may have created the manager
        // after the unlocked check; the volatile field makes that write visible to other threads.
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
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager(){
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent(){
    return getComponentManager().generatedComponent();
  }

  protected void inject(){
    if (!injected) {
      // The flag is set before the injector call, so a nested call to inject() during injection
      // returns at once.
      injected = true;
      ((MaterialOrderOperateActivityInjector) generatedComponent())
              .injectActivity((MaterialOrderOperateActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener(){
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the parent's default factory rather than replacing it; the wrapper is given both this
    // activity and that factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
