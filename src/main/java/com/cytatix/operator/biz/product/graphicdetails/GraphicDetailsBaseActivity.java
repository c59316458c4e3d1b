/*
 * Base for the graphic-details screen that wires in Hilt injection. Its constructor registers a
 * context-available listener, and that listener calls injectIfNeeded. injectIfNeeded casts the
 * lazily created component to GraphicDetailsInjector and injects this activity as an
 * AddGraphicDetailsActivity. The default ViewModel factory is also routed through Hilt's activity
 * factory, which wraps the superclass factory.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class GraphicDetailsBaseActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
    /**
     * The field is volatile, so a manager created by one thread is fully visible to others on the
     * unlocked first check.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    GraphicDetailsBaseActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second null test inside componentLock stops two threads from
        // each creating an ActivityComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        // The flag is set before inject runs, so a repeated context callback does not inject
        // twice. The unchecked cast requires any concrete subclass to be an
        // AddGraphicDetailsActivity.
        if (!injected) {
            injected = true;
            ((GraphicDetailsInjector) generatedComponent()).inject((AddGraphicDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        // The superclass factory is passed in as the fallback that Hilt's factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
