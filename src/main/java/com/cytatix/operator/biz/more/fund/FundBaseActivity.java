/*
 * Base of FundActivity that connects it to the dependency graph on top of
 * DrawerMenuMainBindingActivity. The constructor registers a context listener whose callback runs
 * inject(). inject() takes the component from the lazily built ActivityComponentManager, casts it
 * to FundActivityInjector and passes in this activity cast to FundActivity, so the instance must
 * be a FundActivity. getDefaultViewModelProviderFactory wraps the parent's factory.
 */
package com.cytatix.operator.biz.more.fund;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BasePresenter2;
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects the activity once, when a context first becomes available. The object from generatedComponent() must
 * implement FundActivityInjector.
 */
abstract class FundBaseActivity<T extends BasePresenter2> extends DrawerMenuMainBindingActivity<T> implements
        GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stops a later context callback from injecting a second time.
   */
  private boolean injected = false;

  FundBaseActivity() {
    super();
    registerContextListener();
  }

  /**
   * The component manager that creates the generated component.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Checked again under componentLock so that racing threads create a single manager; the
          // volatile field makes it visible to other threads.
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // Gets the parent's default factory first and hands it to the wrapper together with this
    // activity.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  protected void inject() {
    // The flag is set before injecting, so a nested call to inject() during injection does
    // nothing.
    if (!injected) {
      injected = true;
      FundActivityInjector injector = (FundActivityInjector) generatedComponent();
      FundActivity activity = (FundActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      injector.injectActivity(activity);
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }
}
