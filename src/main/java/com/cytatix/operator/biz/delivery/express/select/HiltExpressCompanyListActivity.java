/*
 * Base activity for the express company list screen that injects its fields through an
 * ActivityComponentManager. The constructor registers a context-available listener, so injection
 * runs when androidx reports the context during onCreate. The manager is built on first request,
 * and the default ViewModel factory is Hilt's activity factory wrapped around the inherited one.
 */
package com.cytatix.operator.biz.delivery.express.select;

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

abstract class HiltExpressCompanyListActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    // Created lazily by getComponentManager()
    private volatile ActivityComponentManager componentManager;


    private final Object componentLock = new Object();

    // Set once the activity has been injected
    private boolean injected = false;

    HiltExpressCompanyListActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects this activity through the generated component, at most once
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a call reentered during inject does not inject
            // twice.
            injected = true;
            ExpressCompanyListComponent generatedComponent = (ExpressCompanyListComponent) generatedComponent();
            // Assumes the runtime object is an ExpressCompanyListActivity; any other subclass
            // fails here with ClassCastException.
            ExpressCompanyListActivity activity = ((ExpressCompanyListActivity) UnsafeCasts.unsafeCast(this));
            generatedComponent.inject(activity);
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
        return getComponentManager().generatedComponent();
    }

}
