/*
 * Base activity that wires Hilt injection into an MVP binding activity. The component manager is
 * built lazily, once, and gives out the component. A listener registered in the constructor
 * triggers injection when the activity's context becomes available, so fields are set before later
 * setup code reads them. The injection path casts the component to LogOffActivityInjector and this
 * to LogOffActivity, so it works only for LogOffActivity.
 */
package com.cytatix.operator.biz.userinfo.logoff;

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

abstract class InjectableMvpActivity<R extends ViewBinding,T extends Presenter> extends BaseMvpBindingActivity<R,T> implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked locking in getActivityComponentManager publishes a fully
     * built manager to other threads.
     */
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentLock = new Object();

    /**
     * Guards against a second injection if the context listener fires again.
     */
    private boolean injected = false;

    InjectableMvpActivity(){
        registerContextListener();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // The first check skips the lock once the manager exists; the second check inside the lock
        // stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((LogOffActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<LogOffActivity>unsafeCast(this));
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
        // Wraps the inherited factory with Hilt's activity factory, so view models obtained
        // through the default provider can also receive injection.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
