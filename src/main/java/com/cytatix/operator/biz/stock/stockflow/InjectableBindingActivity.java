/*
 * Provides a binding activity that builds a Hilt activity component on demand and injects itself
 * through it. The constructor registers a context-available listener, so inject runs once the
 * context is attached. inject gets the component from generatedComponent, which
 * getComponentManager creates lazily via createComponentManager, then casts it to
 * ActivityInjector. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.stock.stockflow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * once another thread has set it under componentLock.
     */
    private volatile ActivityComponentManager componentManager;

    // This is initialized lazily so we must use a synchronized lock.
    private final Object componentLock = new Object();

    /**
     * Stops a repeated context-available event from injecting a second time.
     */
    private boolean injected = false;

    InjectableBindingActivity() {
        super();
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock after creation, and the inner
        // check stops two threads that both saw null from creating two managers.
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
     * Injects this activity once, when its context becomes available.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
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
