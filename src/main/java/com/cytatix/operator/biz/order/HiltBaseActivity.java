/*
 * Connects an MVP binding activity to Hilt dependency injection. A context-available listener is
 * registered in the constructor and calls injectActivity. That method gets the activity component
 * from a lazily built ActivityComponentManager and injects the instance as an OrderDetailActivity
 * through OrderDetailInjector. The same manager backs generatedComponent, and the default
 * ViewModel factory is wrapped so Hilt-provided ViewModels can be created.
 */
package com.cytatix.operator.biz.order;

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

abstract class HiltBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    // Lazily created in getComponentManager()
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps injection to one time if the context-available callback fires again; it is read and
     * written without the lock.
     */
    private boolean injected = false;

    HiltBaseActivity() {
        super();
        // Registering in the constructor, before onCreate runs, lets injection happen before any
        // onCreate code in a subclass touches injected fields.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);

    }

    /**
     * Double-checked locking on a volatile field: racing first callers still create only one
     * manager.
     */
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

    protected void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        ((OrderDetailInjector) generatedComponent()).inject((OrderDetailActivity) UnsafeCasts.unsafeCast(this));
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-aware ViewModels resolve through the wrapper, and all others fall through to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
