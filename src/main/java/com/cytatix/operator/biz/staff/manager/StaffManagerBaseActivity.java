/*
 * Gives the staff list screen a Hilt activity component and injects its members once a context
 * becomes available. The constructor adds a context listener that calls injectIfNeeded. That
 * method obtains the component through generatedComponent, which creates an
 * ActivityComponentManager lazily. It then casts the component to StaffManagerListInjector and
 * injects this activity as a StaffManagerListActivity. ViewModel creation goes through Hilt's
 * activity factory, which wraps the superclass factory.
 */
package com.cytatix.operator.biz.staff.manager;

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

/**
 * Subclasses must be StaffManagerListActivity instances, because injectIfNeeded casts this to that
 * type unchecked.
 */
abstract class StaffManagerBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

  private final Object componentLock = new Object();

  /**
   * Volatile so that the double-checked read sees a manager fully constructed by whichever thread
   * created it.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Ensures injectActivity runs at most once per instance, even if injectIfNeeded is called again.
   */
  private boolean injectedFlag = false;

  StaffManagerBaseActivity() {
    // Registering here, before onCreate, lets injected fields such as corpInfoManager be ready
    // when initData reads them.
    registerInjectListener();
  }

  // Lazily creates the component manager using double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Injects the activity only once.
  protected void injectIfNeeded() {
    if (!injectedFlag) {
      // Set before the inject call, so nested calls during injection do nothing.
      injectedFlag = true;
      ((StaffManagerListInjector) generatedComponent()).injectActivity((StaffManagerListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Injection happens as soon as a context is available.
  private void registerInjectListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectIfNeeded();
          }
        });
  }

  /**
   * Invoked at most once, from inside the synchronized block in getComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
