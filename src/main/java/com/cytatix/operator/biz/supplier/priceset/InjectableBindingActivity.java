/*
 * Base activity that gives SupplierDefaultPriceSetActivity its dependencies through a lazily built
 * per-activity component. The constructor registers a context listener, and when the context
 * becomes available that listener calls inject. inject reaches the component through
 * generatedComponent and getComponentManager and hands the activity to ActivityInjector. The
 * component manager is shared state built once under a lock, and the injected flag limits
 * injection to a single run.
 */
package com.cytatix.operator.biz.supplier.priceset;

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

abstract class InjectableBindingActivity<R extends ViewBinding,T extends Presenter> extends BaseMvpBindingActivity<R,T> implements GeneratedComponentManager<Object> {
    // Instance of the dependency container specific to this activity, created lazily.
    private volatile ActivityComponentManager componentManager;

    // Lock used to guard the lazy creation of the dependency container.
    private final Object componentLock = new Object();

    // Set once the members of this activity have been injected.
    private boolean injected = false;

    /**
     * The listener is registered here, in the constructor, so it is in place before the context
     * becomes available and injection cannot be missed.
     */
    InjectableBindingActivity() {
        registerContextListener();
    }


    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once it
        // is set, and the second check inside the lock stops two threads from each building a
        // manager.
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
        if (injected) {
            return;
        }
        // The flag is set before injecting, so any repeat call returns at once. The cast assumes
        // this instance is a SupplierDefaultPriceSetActivity.
        injected = true;
        ((ActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<SupplierDefaultPriceSetActivity>unsafeCast(this));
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
        // Wraps the inherited factory so that view models obtained from this activity go through
        // its dependency component.
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
