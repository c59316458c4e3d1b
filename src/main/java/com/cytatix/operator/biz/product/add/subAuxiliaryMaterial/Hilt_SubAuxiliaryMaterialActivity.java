package com.cytatix.operator.biz.product.add.subAuxiliaryMaterial;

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

@SuppressWarnings({"unchecked", "RawTypes"})
public abstract class Hilt_SubAuxiliaryMaterialActivity<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingActivity<R,T>
    implements GeneratedComponentManager {

  // Generated Component holder.
  private volatile ActivityComponentManager componentManager;

  // Lock used to prevent multiple initializations of singleton Component holder.
  private final Object componentManagerLock = new Object();

  // Boolean used to signal that Hilt injection has occurred.
  private boolean injected = false;

  /**
   * Creates an {@link ActivityComponentManager} instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Returns the component holder singleton, creating one when necessary.
  public final ActivityComponentManager getComponentManager() {
    // The volatile field lets this unlocked read skip the lock once the manager exists. The second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Perform the Hilt injection in this method.
   */
  protected void inject() {
    // The flag is set before the component call. Because of this, a second call (from the context
    // listener or a subclass) never injects twice.
    if (!injected) {
      injected = true;
      ((SubAuxiliaryMaterialComponent) generatedComponent()).inject((SubAuxiliaryMaterialActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_SubAuxiliaryMaterialActivity() {
    super();
    // The listener is registered in the constructor so the fields are injected when the context
    // becomes available. That happens inside super.onCreate, before subclass code reads them.
    registerContextListener();
  }

  /**
   * Ensure the Activity is injected as soon as the Context is available.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt-aware ViewModels are built from the activity
    // component; others fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
