/*
 * Gives ElectronicBillingTemplateSettingActivity its Hilt dependency injection. It lazily builds a
 * single ActivityComponentManager, injects the activity once its context becomes available, and
 * routes the default ViewModel factory through Hilt.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ElectronicBillingTemplateSettingActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
    /**
     * volatile so that the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards injectOnce so that the context listener cannot inject twice.
     */
    private boolean injected = false;

    Hilt_ElectronicBillingTemplateSettingActivity() {
        super();
        // Injection is tied to context availability rather than run directly in the constructor.
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the first check avoids taking the lock once the manager exists,
        // and the second stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects dependencies only on the first call
    protected void injectOnce() {
        // The flag is set before the inject call, so injection is not retried even if that call
        // throws.
        if (!injected) {
            injected = true;
            ((ElectronicBillingTemplateSettingInjector) generatedComponent()).injectElectronicBillingTemplateSetting(UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that ViewModels can be created with Hilt-provided
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, creating it on first use.
        return getComponentManager().generatedComponent();
    }
}
