/*
 * Gives OfflineScanCodeProductActivity Hilt injection. The constructor registers a
 * context-available listener, and when the activity's context becomes available that listener
 * injects fields once through OfflineScanCodeProductInjector. The activity component manager is
 * created lazily and reached by generatedComponent. The default view model factory is routed
 * through Hilt's activity factory.
 */
package com.cytatix.operator.biz.offline.product;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

abstract class ScanCodeProductBaseActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements
        dagger.hilt.internal.GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so a repeated context-available callback does not inject twice; it is
     * set before injecting.
     */
    private boolean injected = false;

    ScanCodeProductBaseActivity() {
        super();
        // Registered in the constructor so the listener is in place before onCreate dispatches the
        // context.
        registerInjectListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile read outside the lock keeps later calls lock-free; the second check under
        // componentLock lets only one thread create the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects the fields once through the activity's generated component.
    protected void injectIfNeeded() {
        // The cast to OfflineScanCodeProductActivity means only that subclass can be injected
        // here; any other fails the cast.
        if (!injected) {
            injected = true;
            ((OfflineScanCodeProductInjector) generatedComponent()).inject(
                    (OfflineScanCodeProductActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjectListener() {
        // Inject once the activity context becomes available.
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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory so view models bound through Hilt
        // can be created.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
