/*
 * Base for PrintTemplateListActivity, built on the MVP binding activity with presenter type T. It
 * runs Hilt injection once a Context exists and returns Hilt's activity view model factory wrapped
 * around the superclass factory. The listener added in the constructor calls injectIfNeeded, which
 * casts the component from the lazily created ActivityComponentManager to
 * PrintTemplateListActivityInjector and injects this instance.
 */
package com.cytatix.operator.biz.print.template;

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

abstract class PrintTemplateBaseActivity<R extends ViewBinding,T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Created at most once under componentLock; volatile so the unlocked check sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Stops a second injection of the same instance.
   */
  private boolean injected = false;

  PrintTemplateBaseActivity() {
    super();
    // Registering here guarantees the listener exists before the context-available event.
    registerContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Flag set first; the cast requires this to be a PrintTemplateListActivity at runtime, or it
      // throws.
      injected = true;
      ((PrintTemplateListActivityInjector) generatedComponent()).inject((PrintTemplateListActivity) UnsafeCasts.<PrintTemplateListActivity>unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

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
    return getActivityComponentManager().generatedComponent();
  }
}
