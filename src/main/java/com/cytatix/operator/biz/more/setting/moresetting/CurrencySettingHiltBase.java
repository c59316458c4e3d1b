/*
 * Builds one Hilt activity component per activity on first demand and injects the activity's
 * fields once, when its context becomes available. The listener registered in the constructor
 * calls injectActivity, which reads the component through generatedComponent and
 * getComponentManager. The component is created under a lock so it is built at most once. The
 * default view-model factory is also wrapped so view models resolve through this component.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class CurrencySettingHiltBase<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager, not a
     * half-constructed one.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Set before inject runs, so a second context-available callback does nothing.
     */
    private boolean injected = false;


    /**
     * Registering here ties injection to the activity's context lifecycle instead of to a manual
     * call from the subclass.
     */
    CurrencySettingHiltBase() {
        registerContextListener();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two racing threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    /**
     * The component must implement CurrencySettingInjector or the cast throws ClassCastException;
     * unsafeCast lets this base hand itself over as the concrete activity type.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((CurrencySettingInjector) this.generatedComponent())
                    .inject((CurrencySettingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }


    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }

        });
    }


    /**
     * getComponentManager calls this only while the field is null and while holding the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    /**
     * Hilt-provided view models resolve through the component; any others fall through to the
     * superclass factory passed in.
     */
    @Override

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * The first call here creates the component through getComponentManager; later calls reuse it.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
