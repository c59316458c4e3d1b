package com.cytatix.operator.biz.materialRequisition.order.detail.operate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/**
 * Injection runs once per instance, when a context first becomes available. The object from q4()
 * must implement MaterialOrderOperateActivityInjector.
 */
public abstract class Hilt_MaterialOrderOperateActivity<R extends androidx.viewbinding.ViewBinding> extends com.cytatix.operator.base.BaseBindingActivity<R>
    implements n7.b_2   {

  /**
   * volatile is needed for the double-checked locking in getComponentManager. Without it, another
   * thread could see a non-null reference to a partly built manager.
   */
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MaterialOrderOperateActivity() {
    super();
    // Registered in the constructor so the listener is in place before onCreate fires
    // context-available callbacks.
    registerContextListener();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager(){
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
  protected dagger.hilt.android.internal.managers.a_2 createComponentManager(){
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  @Override
  public final Object q4(){
    return getComponentManager().q4();
  }

  protected void inject(){
    // Keeps injection to one pass if the callback fires again.
    if (!injected) {
      injected = true;
      ((MaterialOrderOperateActivityInjector) q4())
              .injectActivity((MaterialOrderOperateActivity) n7.d_2.a(this));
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
    return dagger.hilt.android.internal.lifecycle.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }
}
