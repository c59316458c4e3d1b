/*
 * Application base that builds the dependency component and injects the KpApp subclass before
 * other start-up code. onCreate runs injectIfNeeded before super.onCreate, and generatedComponent
 * obtains the component through the component manager, whose supplier builds it from
 * ActivityInjectors with an ApplicationContextModule wrapping this application.
 */
package com.cytatix.operator.base;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

// Base of the application class: creates the application component and injects KpApp once.
abstract class BaseApplication extends Application implements GeneratedComponentManager {
    private boolean injected = false;

    /**
     * The flag is set before injecting, so repeated calls inject only once; the concrete
     * application must be a KpApp for the cast to succeed.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).inject((KpApp) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injecting first makes the injected fields available to code that super.onCreate
        // triggers.
        injectIfNeeded();
        super.onCreate();
    }

    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    return ActivityInjectors.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
                }
            });

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
