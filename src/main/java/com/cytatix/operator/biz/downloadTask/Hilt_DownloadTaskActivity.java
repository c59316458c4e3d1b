/*
 * Abstract base for DownloadTaskActivity that injects dependencies once the activity has a
 * Context. The constructor registers a listener whose callback calls inject(). inject() builds or
 * reuses the ActivityComponentManager and casts its component to DownloadTaskActivityInjector. It
 * then calls injectActivity with this object, which must therefore be a DownloadTaskActivity at
 * run time. getDefaultViewModelProviderFactory returns the superclass factory wrapped by Hilt's
 * activity factory.
 */
package com.cytatix.operator.biz.downloadTask;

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

public abstract class Hilt_DownloadTaskActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the component injects this activity only once, however many times inject()
   * is called.
   */
  private boolean injected = false;

  Hilt_DownloadTaskActivity() {
    super();
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // The unlocked check avoids taking the lock once the manager exists; the locked re-check
    // ensures only one manager is ever created and stored in the volatile field.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before calling the component, so a call made while injection is still
      // under way does not inject a second time.
      injected = true;
      ((DownloadTaskActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<DownloadTaskActivity>unsafeCast(this));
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
