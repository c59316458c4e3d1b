/*
 * Gives an activity a lazily created Hilt ActivityComponentManager and injects the activity
 * through the generated component as soon as its context becomes available. The constructor
 * registers a context-available listener that calls inject(). inject() casts the generated
 * component to ShareBenefitActivityInjector and passes the activity to it, and the injected flag
 * limits this to once per instance. getDefaultViewModelProviderFactory wraps the superclass
 * factory with Hilt's activity factory. Subclasses may override createComponentManager to supply a
 * different manager.
 */
package com.cytatix.operator.biz.shareBenefit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BasePresenter2;
import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class HiltBaseActivity<T extends BasePresenter2> extends DrawerMenuMainBindingActivity<T> implements GeneratedComponentManager {

    // Generated component manager for all hilt activity
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltBaseActivity() {
        // Registering here means injection happens once the context is available, and subclasses
        // never call inject() themselves.
        registerInjectListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each creating a manager.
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
        // The flag is set before injecting, so a second dispatch or an explicit call does nothing.
        if (!injected) {
            injected = true;
            ((ShareBenefitActivityInjector) generatedComponent()).inject(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Wraps the default {@link ViewModelProvider.Factory} with the Hilt view-model factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the component manager of this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
