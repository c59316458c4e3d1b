/*
 * Hilt injection base for MessageActivity. A context listener added in the constructor calls
 * injectOnce. injectOnce gets the activity component through the lazily built manager and hands
 * this object, cast to MessageActivity, to MessageActivityInjector. The manager is created at most
 * once under double-checked locking, and Hilt's factory wraps the default ViewModel factory.
 */
package com.cytatix.operator.biz.bulletin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MessageActivity. It creates the component manager lazily and injects fields exactly
 * once, when the context becomes available (inside super.onCreate, before initContent).
 */
abstract class MessageActivityBase extends BaseBizActivity implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager that
     * another thread set.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    MessageActivityBase() {
        // Every context dispatch calls injectOnce, but only the first one injects.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that two threads which both saw null create only one
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so an injection that throws is not retried.
            injected = true;
            ((MessageActivityInjector) generatedComponent())
                    .injectIntoMessageActivity((MessageActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
