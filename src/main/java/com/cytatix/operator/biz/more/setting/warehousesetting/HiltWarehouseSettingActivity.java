/*
 * Supplies dependency injection for WarehouseSettingActivity. The constructor registers a
 * context-available listener, and when it fires the activity's fields are filled by the generated
 * component, cast to WarehouseSettingInjector. That component comes from one
 * ActivityComponentManager per activity, created lazily on first request and shared by
 * generatedComponent and injection. The default ViewModel factory is also routed through Hilt's
 * activity factory.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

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

/**
 * Base activity that injects the members of WarehouseSettingActivity through Hilt.
 */
abstract class HiltWarehouseSettingActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked creation in getComponentManager hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Keeps injection to one run per instance, even if the context listener fires again.
     */
    private boolean injected = false;

    HiltWarehouseSettingActivity() {
        super();
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from creating two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectMembers() {
        if (injected) {
            return;
        }
        injected = true;
        // The generated component must implement WarehouseSettingInjector, or this cast throws
        // ClassCastException.
        WarehouseSettingInjector injector = (WarehouseSettingInjector) generatedComponent();
        injector.injectActivity(UnsafeCasts.<WarehouseSettingActivity>unsafeCast(this));
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
