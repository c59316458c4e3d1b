/*
 * Base activity for the flow-detail print preview that hooks dependency injection into the
 * activity lifecycle. The constructor registers a context-available listener, which calls inject.
 * inject fetches the component through a lazily created ActivityComponentManager and passes the
 * activity to FlowDetailPrintPreviewInjector. The default ViewModel factory is also routed through
 * Hilt's activity factory.
 */
package com.cytatix.operator.biz.more.fund.flowdetail.printPreview;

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

public abstract class Hilt_FlowDetailPrintPreviewActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked read in componentManager sees a fully built instance when
   * another thread created it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Ensures inject fills the fields at most once per activity instance.
   */
  private boolean injected = false;

  Hilt_FlowDetailPrintPreviewActivity() {
    // Registered in the constructor so injection runs as soon as the context becomes available
    // during onCreate, before code after super.onCreate reads the injected fields.
    addContextListener();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   * <p>
   * Subclasses can override this method to provide their own {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a repeated call returns at once. The cast below
      // requires the component to implement FlowDetailPrintPreviewInjector; otherwise it throws
      // ClassCastException.
      injected = true;
      ((FlowDetailPrintPreviewInjector) generatedComponent()).injectActivity(((FlowDetailPrintPreviewActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
