/*
 * Base for view-binding activities that inject their dependencies through a lazily created Hilt
 * activity component. The constructor registers a context listener, and when the context becomes
 * available injectActivity casts the generated component to
 * SpecificationTemplateListActivityInjector and injects this activity as a
 * SpecificationTemplateListActivity. The injected flag makes later calls do nothing. The component
 * manager is built on first use, and both generatedComponent and the default ViewModel factory go
 * through it.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R>
        implements GeneratedComponentManager {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Makes injectActivity run the injector at most once, even if the context listener fires
     * again.
     */
    private boolean injected = false;

    InjectableBindingActivity() {
        registerContextListener();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the object returned by generatedComponent() implements this
            // injector interface.
            SpecificationTemplateListActivityInjector abstractInjector =
                    (SpecificationTemplateListActivityInjector) generatedComponent();
            SpecificationTemplateListActivityInjector injector = abstractInjector;
            SpecificationTemplateListActivity activity =
                    UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }

    private void registerContextListener() {
        // Injection waits for the context callback, because the component manager needs a live
        // activity context to build its component.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Factory hook that subclasses may override; it is called from getComponentManager only while
     * no manager exists yet.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that ViewModels requested here can be supplied
        // from the activity component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
