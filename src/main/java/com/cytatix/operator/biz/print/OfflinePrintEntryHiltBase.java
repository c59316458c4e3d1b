/*
 * Hooks OfflinePrintEntryActivity to its Hilt activity component. The constructor registers a
 * context listener, and when a context arrives injectOnce casts the lazily built component to
 * OfflinePrintEntryListener and passes the activity to onOfflinePrintEntrySelected, at most once
 * per instance. getComponentManager builds the component manager once, and generatedComponent
 * reads the component through it.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base that injects the activity's members once a context is available.
abstract class OfflinePrintEntryHiltBase extends BaseBizActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager
     * without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards injectOnce so a repeated context callback does not repeat the component call.
     */
    private boolean injected = false;

    /**
     * Registering in the constructor, before any lifecycle callback runs, puts the listener in
     * place before the context first becomes available.
     */
    OfflinePrintEntryHiltBase() {
        super();
        registerInjectListener();
    }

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

    protected void injectOnce() {
        // The flag is set before the call, so a re-entrant call returns early. The cast assumes
        // the running instance is an OfflinePrintEntryActivity.
        if (!injected) {
            injected = true;
            ((OfflinePrintEntryListener) generatedComponent()).onOfflinePrintEntrySelected((OfflinePrintEntryActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Passes the superclass factory to Hilt's activity factory as its delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
