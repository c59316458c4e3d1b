/*
 * Base activity that sets up dependency injection for its subclass. The constructor registers a
 * context listener that calls inject(). inject() gets the component from a lazily created
 * ActivityComponentManager and passes this activity to MaterialOrderPlacingActivityInjector. The
 * default ViewModel factory is also routed through DefaultViewModelFactories for this activity.
 */
package com.cytatix.operator.biz.materialRequisition.material.orderPlacing;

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

public abstract class Hilt_MaterialOrderPlacingActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Created at most once, by getComponentManager. It is volatile so the unlocked null check sees
     * a fully built instance.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject(), so a second context-available callback does not assign the members again.
     */
    private boolean injected = false;

    Hilt_MaterialOrderPlacingActivity() {
        registerContextListener();
    }

    /**
     * Double-checked locking. Once the manager exists, the fast path skips the lock. The inner
     * check stops two threads that both saw null from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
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
            ((MaterialOrderPlacingActivityInjector) generatedComponent())
                    .injectActivity((MaterialOrderPlacingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Members are injected as soon as the activity has a context.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager, so the first call, usually from inject(), is the one
        // that creates the manager.
        return getComponentManager().generatedComponent();
    }
}
