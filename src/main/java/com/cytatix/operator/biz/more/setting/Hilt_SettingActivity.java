/*
 * Base for SettingActivity that sets up its dependency injection through Hilt. The constructor
 * registers a context-available listener, and that listener calls inject() once a context exists.
 * inject() gets the component from a lazily created ActivityComponentManager, casts it to
 * SettingActivityComponent and has it fill this activity's fields. The same manager backs
 * generatedComponent(), and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.more.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {

    private volatile ActivityComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_SettingActivity() {
        registerContextListener();
    }

    /**
     * Uses double-checked locking. The volatile field lets the unlocked first check see a fully
     * built manager, and the second check under componentLock stops two threads from each creating
     * one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * The injected flag turns later calls into no-ops, so fields are set at most once per instance
     * even if the listener fires again.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SettingActivityComponent) generatedComponent()).injectActivity((SettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        // Injects the members once a context becomes available.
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
        return getComponentManager().generatedComponent();
    }
}
