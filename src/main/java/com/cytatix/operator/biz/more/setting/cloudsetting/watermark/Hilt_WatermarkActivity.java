/*
 * Base class that wires Hilt injection into WatermarkActivity. Its constructor registers a
 * context-available listener that calls injectActivity. injectActivity gets the activity component
 * from a lazily built ActivityComponentManager and casts it to WatermarkActivityInjector to assign
 * the activity's fields. View model creation is also sent through Hilt's activity factory.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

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

public abstract class Hilt_WatermarkActivity<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingActivity<R, T>
        implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked locking below publishes a fully built manager to other
     * threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Ensures the activity's fields are injected only once per instance.
     */
    private boolean injected = false;

    Hilt_WatermarkActivity() {
        super();
        setupContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids locking once the manager exists. The inner check stops two racing
        // threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects this activity's members once, when its context becomes available.
    protected void injectActivity() {
        if (!injected) {
            // The flag is set before the component call, so a nested call during injection is a
            // no-op. The cast throws if the generated component lacks WatermarkActivityInjector.
            injected = true;
            ((WatermarkActivityInjector) generatedComponent()).injectWatermarkActivity(
                    UnsafeCasts.<WatermarkActivity>unsafeCast(this));
        }
    }

    private void setupContextListener() {
        final OnContextAvailableListener listener = new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        };
        // Added in the constructor, so it is registered before the context becomes available.
        addOnContextAvailableListener(listener);
    }

    /**
     * Overridable hook. It runs at most once, inside the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's factory, which falls back to the superclass factory for view models
        // Hilt does not provide.
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
