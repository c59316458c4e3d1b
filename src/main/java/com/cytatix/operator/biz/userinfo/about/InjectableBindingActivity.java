package com.cytatix.operator.biz.userinfo.about;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.a_2;

import n7.b_2;

/**
 * Description: Hilt injection base for {@link AboutActivity}.
 */
abstract class InjectableBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R>
    implements b_2 {

  /**
   * The field is volatile so that the unsynchronized first read sees a fully built manager.
   */
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();
  /**
   * Injection runs at most once, even if the context listener fires again.
   */
  private boolean injected = false;

  InjectableBindingActivity() {
    super();
    // The listener is registered in the constructor so that injection happens when the context
    // first becomes available, before apiManager is read.
    registerContextListener();
  }

  public final a_2 getComponentManager() {
    // Double checked synchronization.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;

      // This is a known unchecked cast.
      ((AboutActivityInjector) q4()).injectAboutActivity((AboutActivity) n7.d_2.a(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so ViewModels are created through the component.
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object q4() {
    return getComponentManager().q4();
  }

}
