/*
 * Base activity that creates the Hilt component manager lazily and injects AddDistributionActivity
 * once. The constructor registers a context-available listener, so injection runs as soon as the
 * activity's context arrives. injectActivity casts the generated component to
 * AddDistributionComponent and injects the concrete activity through it.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddDistributionActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T>
        implements GeneratedComponentManager {
    /**
     * Volatile, so the double-checked lock in getComponentManager publishes one fully built
     * manager to every thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectActivity, so repeated context callbacks inject only once.
     */
    private boolean injected = false;

    Hilt_AddDistributionActivity() {
        super();
        registerContextListener();
    }


    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Wraps the default factory with Hilt's activity factory so that ViewModels can receive
     * injected dependencies.
     */
    @Override
    public ViewModelProvider.Factory
    getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component does not implement
            // AddDistributionComponent.
            AddDistributionComponent component = (AddDistributionComponent) generatedComponent();
            component.inject((AddDistributionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }
}
