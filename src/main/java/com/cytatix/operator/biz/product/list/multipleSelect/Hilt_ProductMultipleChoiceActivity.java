/*
 * Abstract scan-capable activity base that wires ProductMultipleChoiceActivity into Hilt
 * dependency injection. The constructor registers a context-available listener, so injection runs
 * when the framework hands the activity its context rather than in the constructor. inject() asks
 * the lazily created ActivityComponentManager for its component, casts it to
 * ProductMultipleChoiceActivity_GeneratedInjector and passes this instance in. The default
 * ViewModel factory is also routed through Hilt.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ProductMultipleChoiceActivity<R extends ViewBinding> extends BaseScanBindingActivity<R> implements GeneratedComponentManager {
  /**
   * Created on first use by getComponentManager; volatile so the double-checked locking there
   * publishes a fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that a repeated context-available callback does not inject the fields a
   * second time.
   */
  private boolean injected = false;

  Hilt_ProductMultipleChoiceActivity() {
    super();
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // The unlocked read skips the lock once the manager exists, and the second check inside the
    // lock stops two threads from each creating one.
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
      injected = true;
      ((ProductMultipleChoiceActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.<ProductMultipleChoiceActivity>unsafeCast(this));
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate, so view models requested from this activity
    // can be built by Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Overridable hook; under the lock in getComponentManager it runs at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
