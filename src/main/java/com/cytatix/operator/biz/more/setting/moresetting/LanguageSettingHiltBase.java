/*
 * Gives the language settings activity a Hilt component that is created on first use and injects
 * the activity's fields once, as soon as its context is available. The constructor registers a
 * context listener that calls injectActivity. That method fetches the component through
 * generatedComponent, whose manager is built under a lock. The default view-model factory is
 * wrapped so view models can come from the same component.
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

abstract class LanguageSettingHiltBase<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
    /**
     * Volatile is required by the double-checked read in getComponentManager, so other threads
     * never see a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Flipped to true before injecting, so repeated context callbacks cannot inject twice.
     */
    private boolean injected = false;


    /**
     * Injection hooks onto context availability here, so subclasses need not trigger it
     * themselves.
     */
    LanguageSettingHiltBase() {
        registerContextListener();
    }

    /**
     * The first null check avoids locking after setup; the second, inside the lock, keeps a losing
     * thread from building a second manager.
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
     * Throws ClassCastException unless the component implements LanguageSettingInjector;
     * unsafeCast passes this base off as LanguageSettingActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((LanguageSettingInjector) this.generatedComponent())
                    .inject((LanguageSettingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
     * Reached only from getComponentManager, while the field is still null and the lock is held.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    /**
     * Wraps the inherited factory so Hilt view models resolve from the component, with the
     * inherited one as fallback.
     */
    @Override

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Any call here, including the one in injectActivity, forces the manager and its component
     * into existence.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
