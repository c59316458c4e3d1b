/*
 * Base activity for UnitRuleActivity that fills its members through the Hilt activity component.
 * The constructor registers a context-available listener, so injectIfNeeded runs once the activity
 * gains a context. That call gets the component from a lazily built ActivityComponentManager,
 * casts it to UnitRuleInjector and injects the activity. Presenter and binding types pass
 * unchanged to BaseMvpBindingActivity.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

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

public abstract class Hilt_UnitRuleActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  // Generated Component holder.
  private volatile ActivityComponentManager componentManager;

  // Used to ensure that the injection is only run once.
  private final Object componentLock = new Object();

  // Used to keep track of if the Activity has injected itself.
  private boolean injected = false;

  Hilt_UnitRuleActivity() {
    super();
    registerInjectionListener();
  }

  /**
   * Double-checked locking on the volatile field means only the first caller that finds it null
   * builds the manager, and later callers skip the lock.
   */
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

  /**
   * The flag is raised before injecting, so a repeat call does nothing. The cast assumes this
   * object is a UnitRuleActivity.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((UnitRuleInjector) generatedComponent()).inject(UnsafeCasts.<UnitRuleActivity>unsafeCast(this));
    }
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  /**
   * Get the specific {@link ActivityComponentManager} implementation for this class.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Hands the inherited default factory to Hilt's activity factory, which wraps it.
   */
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
