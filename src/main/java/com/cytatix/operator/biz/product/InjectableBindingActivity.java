/*
 * Base activity that lazily builds one ActivityComponentManager, injects itself once as soon as a
 * Context becomes available, and routes default ViewModel creation through the component's
 * factory. The constructor registers a context listener. When that listener fires, injectActivity
 * asks componentManager() for the component, casts it to ShareProductImageInjector and injects
 * this instance. generatedComponent() and the ViewModel factory both go through the same lazily
 * created manager.
 */
package com.cytatix.operator.biz.product;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {

    // Holds on to a single reference of the ComponentManager.
    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    /**
     * Guards injectActivity so that a second context callback does not inject the fields again.
     */
    private boolean injected = false;

    InjectableBindingActivity() {
        super();
        // Registered in the constructor so the listener is in place before the activity receives
        // its Context, which is when injection runs.
        addContextListener();
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock once it is set,
     * and the re-check inside the lock keeps two racing threads from building two managers.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before inject runs, so an inject that throws is not tried again.
            injected = true;
            ShareProductImageInjector activityInjector = ((ShareProductImageInjector) generatedComponent());
            activityInjector.inject(UnsafeCasts.unsafeCast(this));
        }
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels can be created by the component's factory for
        // this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
