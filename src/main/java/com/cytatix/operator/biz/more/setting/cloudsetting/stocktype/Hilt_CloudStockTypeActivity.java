/*
 * Base class that wires Hilt injection into CloudStockTypeActivity. The constructor registers a
 * context-available listener that calls injectActivity. injectActivity gets the activity component
 * from a lazily built ActivityComponentManager and casts it to CloudStockTypeInjector to fill the
 * activity's fields. Default view model creation is also routed through Hilt's activity factory.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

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

public abstract class Hilt_CloudStockTypeActivity<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingActivity<R, T>
        implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked locking in getComponentManager hands other threads a
     * fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Keeps injection to a single run per instance.
     */
    private boolean injected = false;

    Hilt_CloudStockTypeActivity() {
        super();
        setupContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Checked twice. The outer check skips locking once the manager exists, and the inner
        // check stops two racing threads from each creating one.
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
            // The flag is set before injecting, so a re-entrant call during injection does
            // nothing. The cast fails if the generated component does not implement
            // CloudStockTypeInjector.
            injected = true;
            ((CloudStockTypeInjector) generatedComponent()).injectCloudStockTypeActivity(
                    UnsafeCasts.<CloudStockTypeActivity>unsafeCast(this));
        }
    }

    private void setupContextListener() {
        final OnContextAvailableListener listener = new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        };
        // Registered from the constructor, so the listener is in place before the activity's
        // context becomes available.
        addOnContextAvailableListener(listener);
    }

    /**
     * Protected, so a subclass can supply a different manager. It is called at most once, under
     * componentLock.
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
        // Wraps the superclass factory so Hilt can create its view models, with the default
        // factory handling all others.
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
