/*
 * Gives PrinterActivity its Hilt wiring. The constructor registers a context-available listener,
 * and that listener calls inject(). inject() fetches the activity component through a lazily built
 * ActivityComponentManager, casts it to PrinterActivityInjector and fills the activity's fields.
 * The default ViewModel factory is also wrapped, so ViewModels can come from the same component.
 */
package com.cytatix.operator.biz.print.printer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.BasePresenter2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PrinterActivity<R extends ViewBinding, T extends BasePresenter2> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Marked volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes inject() run only once, even if the context-available callback fires again or a
     * subclass calls inject() directly.
     */
    private boolean injected = false;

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

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PrinterActivityInjector) generatedComponent()).injectPrinterActivity((PrinterActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    Hilt_PrinterActivity() {
        super();
        // The listener is registered during construction so that it exists before the activity's
        // context becomes available, which is when fields get filled.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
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
        // Hilt's activity factory is layered over the superclass factory rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
