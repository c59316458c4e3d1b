/*
 * Creates a Hilt activity component for the more-settings screen when it is first needed and
 * injects the activity's fields once its context is available. The constructor registers a context
 * listener that calls injectActivity. injectActivity reaches the component through
 * generatedComponent, and the manager behind it is created under a lock. The class extends the MVP
 * binding activity, so it also carries a presenter type. The default view-model factory is wrapped
 * to resolve view models through the same component.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class MoreSettingHiltBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked first read in getComponentManager cannot observe a partly
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Set true before inject runs, so a later context-available callback does not inject a second
     * time.
     */
    private boolean injected = false;


    /**
     * Injection is wired to context availability here, so subclasses never call injectActivity
     * themselves.
     */
    MoreSettingHiltBase() {
        registerContextListener();
    }

    /**
     * Double-checked locking: the outer test keeps the lock off the common path, and the inner
     * test stops two threads from both creating a manager.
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
     * The component must implement MoreSettingInjector or the cast fails; unsafeCast lets this
     * base pass itself as MoreSettingActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((MoreSettingInjector) this.generatedComponent())
                    .inject((MoreSettingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
     * getComponentManager invokes this only while the field is null and the lock is held.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    /**
     * View models first resolve through the Hilt component, and anything it cannot supply goes to
     * the superclass factory.
     */
    @Override

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * The first caller creates the component through getComponentManager, and every later caller
     * reuses it.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
