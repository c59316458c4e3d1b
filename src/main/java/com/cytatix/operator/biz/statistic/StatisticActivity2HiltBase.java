/*
 * Base for StatisticActivity2 that wires it into Hilt. The constructor registers a context
 * listener, and when the activity's context becomes available, inject() asks the activity
 * component for a StatisticActivity2Injector and fills this activity's fields. The component
 * manager is created lazily on first use and then reused by every generatedComponent() call.
 * ViewModel lookups go through Hilt's activity factory, which wraps the superclass's default
 * factory.
 */
package com.cytatix.operator.biz.statistic;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.biz.BaseMainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class StatisticActivity2HiltBase extends BaseMainActivity implements GeneratedComponentManager {
    /**
     * volatile so that the double-checked lock in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    StatisticActivity2HiltBase() {
        registerContextListener();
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

    protected void inject() {
        // Guards against a second injection if the listener fires again; the flag is set before
        // injecting, so an injection that fails is not retried.
        if (!injected) {
            injected = true;
            StatisticActivity2Injector statisticActivityInjector = ((StatisticActivity2Injector) generatedComponent());
            StatisticActivity2 abFragmentActivity = (StatisticActivity2) UnsafeCasts.unsafeCast(this);
            statisticActivityInjector.injectStatisticActivity(abFragmentActivity);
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
