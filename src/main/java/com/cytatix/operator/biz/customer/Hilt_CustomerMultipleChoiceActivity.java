/*
 * Sets up dependency injection for CustomerMultipleChoiceActivity. The constructor registers a
 * listener so that injection runs once the activity context is available. inject then casts the
 * component from generatedComponent to the activity's injector. The component manager is created
 * lazily under a lock so all threads share one instance, and the default ViewModel factory is
 * wrapped so view models are supplied through the same component.
 */
package com.cytatix.operator.biz.customer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CustomerMultipleChoiceActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
    /**
     * volatile makes the unlocked first check in getComponentManager see a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Guards inject so the activity is injected at most once, even if the context callback fires
     * again.
     */
    private boolean injected = false;

    Hilt_CustomerMultipleChoiceActivity() {
        super();
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((CustomerMultipleChoiceActivityInjector) generatedComponent())
                    .inject((CustomerMultipleChoiceActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CustomerMultipleChoiceActivity.this.inject();
            }
        });
    }

    /**
     * Factory for the manager, called at most once because getComponentManager only calls it under
     * componentLock while the field is still null.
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
        return getComponentManager().generatedComponent();
    }
}
