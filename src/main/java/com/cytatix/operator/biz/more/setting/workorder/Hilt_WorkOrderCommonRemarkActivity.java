/*
 * Base activity that sets up dependency injection for WorkOrderCommonRemarkActivity. Its
 * constructor registers a context-available listener. When that listener fires, injectActivity
 * asks generatedComponent, which asks getComponentManager for the activity's component, and that
 * component fills the subclass's fields. The manager is created lazily and at most once, and the
 * injected flag stops a repeated callback from injecting again. The default ViewModel factory is
 * wrapped so view models can use the same bindings.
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

public abstract class Hilt_WorkOrderCommonRemarkActivity<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingActivity<R, T>
    implements GeneratedComponentManager {

  /**
   * Volatile so a thread that passes the unlocked null check sees a fully built manager, not a
   * partly constructed one.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_WorkOrderCommonRemarkActivity() {
    setupInjection();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Checked again under the lock, so two threads that both saw null still create only one
          // manager.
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
      ((WorkOrderCommonRemarkComponent) generatedComponent()).inject((WorkOrderCommonRemarkActivity) UnsafeCasts.<WorkOrderCommonRemarkActivity>unsafeCast(this));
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
