/*
 * Base activity that injects its dependencies once, as soon as a context is available, through a
 * Hilt activity component manager. The constructor registers a context listener, and that listener
 * calls inject. inject casts the component to SpecSetComponent and injects this instance as a
 * SpecSetActivity. getComponentManager, generatedComponent and the default view model factory all
 * share the one manager.
 */
package com.cytatix.operator.biz.product.add.specification;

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

abstract class SpecSetInjectActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements
        GeneratedComponentManager {
    // Component manager, created lazily for this activity.
    private volatile ActivityComponentManager componentManager;

    // Lock used when creating and/or retrieving componentManager.
    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so the component injects this activity at most once, even if the listener
     * fires again.
     */
    private boolean injected = false;

    SpecSetInjectActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting so a re-entrant call skips. The cast that follows assumes the
            // concrete instance is a SpecSetActivity.
            injected = true;
            ((SpecSetComponent) generatedComponent())
                    .inject(UnsafeCasts.<SpecSetActivity>unsafeCast(this));
        }
    }

    private void registerContextListener() {
        // Injects the dependencies once the context becomes available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * @return the Hilt component manager to retrieve the generated component.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the superclass in Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
