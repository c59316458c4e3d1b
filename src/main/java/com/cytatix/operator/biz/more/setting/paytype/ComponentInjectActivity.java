/*
 * Connects PayTypeActivity to Hilt. When the activity's context becomes available during onCreate,
 * it asks a lazily built activity component to fill PayTypeActivity's @Inject fields. It also
 * routes the default ViewModel factory through Hilt's activity factory. Injection runs at most
 * once per instance.
 */
package com.cytatix.operator.biz.more.setting.paytype;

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

abstract class ComponentInjectActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T>
  implements GeneratedComponentManager {
  // Generated component holder
  private volatile ActivityComponentManager componentManager;
  /**
   * Guards the one-time creation in getComponentManager. Because componentManager is volatile, a
   * fully built manager is visible to other threads after the double check.
   */
  private final Object componentLock = new Object();
  private boolean injected = false;

  ComponentInjectActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if(componentManager == null) {
      synchronized (componentLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The injected flag keeps a repeated context-available callback from injecting a second time.
    if(!injected) {
      injected = true;
      ((PayTypeActivityInjector) generatedComponent()).injectPayTypeActivity((PayTypeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Overridable hook. getComponentManager calls it at most once per instance, inside the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so Hilt's activity factory sits in front of it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
