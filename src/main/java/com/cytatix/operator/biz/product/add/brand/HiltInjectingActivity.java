/*
 * Base activity that brings BrandActivity into Hilt injection. It lazily creates a single
 * ActivityComponentManager, exposes that manager's component, and routes default ViewModel
 * factories through Hilt. The constructor registers a context-available listener, so injection
 * runs once, as soon as the activity has a context, by casting the component to
 * BrandActivityInjector.
 */
package com.cytatix.operator.biz.product.add.brand;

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
 * Base of {@link BrandActivity} that injects it through Hilt once a context is available.
 */
abstract class HiltInjectingActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

  /**
   * Declared volatile so that, together with the lock below, lazy creation is double-checked and
   * threads racing on componentManager share one manager.
   */
  private volatile ActivityComponentManager hiltComponentManager;

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private final Object componentManagerLock = new Object();

  public final ActivityComponentManager componentManager() {
    if (hiltComponentManager == null) {
      synchronized (componentManagerLock) {
        // This second check inside the lock stops a thread that was waiting from creating a second
        // manager.
        if (hiltComponentManager == null) {
          hiltComponentManager = createComponentManager();
        }
      }
    }
    return hiltComponentManager;
  }

  /**
   * Guards against injecting twice if the listener or injectIfNeeded runs again.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Hilt methods **/
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so Hilt-aware ViewModels can be created, while other ViewModels
    // fall back to that factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a re-entrant call during injection does not inject a second time.
      injected = true;
      ((BrandActivityInjector) generatedComponent()).injectBrandActivity((BrandActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /** Injects the activity as soon as a context is available. **/
  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  HiltInjectingActivity() {
    // Registered in the constructor so the listener is in place before the activity receives its
    // context.
    registerInjectListener();
  }
}
