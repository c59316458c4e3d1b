/*
 * Builds the activity's dependency component lazily and injects MessageListActivity's fields once
 * the context becomes available. The constructor registers the context listener, which calls
 * injectMembers. That method casts the component to MessageListInjector and fills the activity,
 * guarded by a flag so later callbacks do nothing. The default ViewModel factory is the
 * component's activity factory wrapped around the superclass one.
 */
package com.cytatix.operator.biz.bulletin.list;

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

abstract class MessageListHiltBase<
                R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * volatile together with the double check in getComponentManager means only one manager is built
   * if threads race, and other threads see it fully built.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  public final ActivityComponentManager getComponentManager() {
      if (component == null) {
        synchronized (componentLock) {
            if (component == null) {
              component = createComponentManager();
            }
        }
      }
      return component;
  }

  protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
  }

  private boolean injected = false;
  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override public void onContextAvailable(Context context) {
            injectMembers();
        }
    });
  }

  MessageListHiltBase() {
    super();
    registerInjector();
  }

  protected void injectMembers() {
    if (injected==false) {
      injected = true;
      ((MessageListInjector) generatedComponent()).injectActivity((MessageListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
