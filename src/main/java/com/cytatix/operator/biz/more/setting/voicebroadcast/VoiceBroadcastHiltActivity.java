/*
 * Lazily builds one activity component manager for the voice broadcast screen and injects the
 * activity's members from it once. The constructor registers a context-available listener, and
 * that listener calls injectOnce. injectOnce casts the generated component to
 * VoiceBroadcastComponent and passes this object as a VoiceBroadcastActivity, so only that
 * subclass fits. ViewModels requested through the default factory go through the same setup.
 */
package com.cytatix.operator.biz.more.setting.voicebroadcast;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class VoiceBroadcastHiltActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before inject runs, so a repeated context callback does not inject the fields twice.
     */
    private boolean injected = false;

    VoiceBroadcastHiltActivity() {
        registerContextListener();

    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects the activity's members only on the first call
    protected void injectOnce() {
        if (injected == false) {
            injected = true;
            ((VoiceBroadcastComponent) generatedComponent()).inject(UnsafeCasts.<VoiceBroadcastActivity>unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    /**
     * Called only from inside the lock in componentManager, and only while the field is still
     * null.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
