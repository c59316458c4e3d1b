/*
 * Base for BatchPriceLimitActivity that wires Hilt injection into the activity lifecycle. The
 * constructor registers a context-available listener, which androidx dispatches during onCreate.
 * At that point injectOnce fetches the component from a lazily built ActivityComponentManager and
 * injects the activity. The injected flag limits this to one injection, and the view-model factory
 * is wrapped by Hilt's default factories.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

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

abstract class BatchPriceLimitBaseActivity<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards injectOnce so repeated context callbacks do not inject twice.
     */
    private boolean injected = false;

    BatchPriceLimitBaseActivity() {
        super();
        // Registered in the constructor so the listener exists before onCreate dispatches it.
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

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before the call. The cast assumes this instance is a
            // BatchPriceLimitActivity.
            injected = true;
            ((BatchPriceLimitComponent) generatedComponent()).inject((BatchPriceLimitActivity) UnsafeCasts.<BatchPriceLimitActivity>unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BatchPriceLimitBaseActivity.this.injectOnce();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's default factory with Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
