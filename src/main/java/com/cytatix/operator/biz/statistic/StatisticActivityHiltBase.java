/*
 * Base that wires MarketingActivity into Hilt. The constructor registers a context listener, and
 * once the context is available, inject() casts the activity component to
 * MarketingActivityInjector and fills this activity's fields. The component manager is built once,
 * lazily, under a lock, and every generatedComponent() call reuses it. ViewModel lookups use
 * Hilt's activity factory wrapped around the superclass's default factory.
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

abstract class StatisticActivityHiltBase extends BaseMainActivity implements GeneratedComponentManager {
    /**
     * volatile so that a manager built inside the synchronized block is seen fully built by
     * threads that skip the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    StatisticActivityHiltBase() {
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
        if (!injected) {
            // Set before the injector runs, so a repeat context callback returns at once and an
            // injection that throws is not attempted again.
            injected = true;
            MarketingActivityInjector marketingActivityInjector = ((MarketingActivityInjector) generatedComponent());
            MarketingActivity abFragmentActivity = (MarketingActivity) UnsafeCasts.unsafeCast(this);
            marketingActivityInjector.injectMarketingActivity(abFragmentActivity);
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
