/*
 * Adds Hilt field injection to the scanning binding activity behind BindCloudPrinterActivity. The
 * constructor registers a context-available listener, so injectActivity runs once a context
 * exists. injectActivity casts the component from generatedComponent to BindCloudPrinterInjector
 * and injects this instance as a BindCloudPrinterActivity, so it assumes the instance is one. The
 * component manager is created lazily, one per instance, under double-checked locking. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.base.ScanBindingMvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class BindCloudPrinterBaseActivity<R extends ViewBinding, T extends Presenter> extends ScanBindingMvpActivity<R, T> implements GeneratedComponentManager {
    /**
     * volatile lets the unlocked null check in getComponentManager see a fully published manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Set before injecting, so a repeated context callback does not inject a second time.
     */
    private boolean injected = false;

    BindCloudPrinterBaseActivity() {
        super();
        addContextListener();
    }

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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((BindCloudPrinterInjector) generatedComponent()).injectActivity(UnsafeCasts.<BindCloudPrinterActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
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
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
