/*
 * Base activity for WorkOrderManageActivity that injects that activity's fields as soon as it gets
 * a context. The constructor adds the listener, and its callback runs injectActivity.
 * injectActivity takes the component from a lazily built ActivityComponentManager and casts this
 * to WorkOrderManageActivity, so the instance must be that subclass. componentManager is built
 * once under componentLock, and injected makes injection a one-time step. View models requested
 * without their own factory go through a factory that wraps the parent default.
 */
package com.cytatix.operator.biz.more.setting.workorder;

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

public abstract class Hilt_WorkOrderManageActivity<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingActivity<R, T>
    implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * A plain field, set before inject runs so that a second context callback skips injection.
   */
  private boolean injected = false;

  Hilt_WorkOrderManageActivity() {
    setupInjection();
  }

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

  protected void injectActivity() {
    // Members are injected only once
    if (!injected) {
      injected = true;
      ((WorkOrderManageComponent) generatedComponent()).inject((WorkOrderManageActivity) UnsafeCasts.<WorkOrderManageActivity>unsafeCast(this));
    }
  }

  private void setupInjection() {
    // Inject as soon as a context is available
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  /**
   * Overridable hook, reached from getComponentManager only on its first call, while the field is
   * still null.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
