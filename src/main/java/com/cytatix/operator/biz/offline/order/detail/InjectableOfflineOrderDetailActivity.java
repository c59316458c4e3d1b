/*
 * Base activity that wires Hilt injection into the offline order detail screen. Its constructor
 * registers a listener so that, once a context is attached, injectIfNeeded asks the lazily built
 * component manager for its component, casts it to OfflineOrderDetailActivityInjector and injects
 * this activity. The same manager instance backs both generatedComponent and the injection.
 */
package com.cytatix.operator.biz.offline.order.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableOfflineOrderDetailActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager{
    /**
     * Volatile so that the double-checked lock in getComponentManager hands other threads a fully
     * built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /** Whether the injection has been done. */
    private boolean injected = false;

    InjectableOfflineOrderDetailActivity() {
        // Registering here, before any context exists, lets injection run at the first point where
        // the component can be built.
        registerContextListener();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The cast to OfflineOrderDetailActivity assumes that this object is that subclass; any other
     * subclass fails with a ClassCastException.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so repeated context callbacks or direct calls return early
            // instead of injecting again.
            injected = true;
            ((OfflineOrderDetailActivityInjector) generatedComponent()).inject((OfflineOrderDetailActivity) UnsafeCasts.unsafeCast(this));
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

    /**
     * Override this to customize the component management. Default uses
     * {@link dagger.hilt.android.internal.managers.ActivityComponentManager}.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that ViewModels requested from this activity go through
        // Hilt's activity factory, with the default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
