/*
 * Gives the storage location list activity the same once-only injection on context availability as
 * the detail screen, on top of BaseMvpBindingActivity instead of the scanning base. The context
 * listener calls inject, which builds the ActivityComponentManager on first use. It casts the
 * component to StorageLocationManagerInjector and hands it this object as a
 * StorageLocationManagerActivity, so subclasses must be that type. ViewModel creation uses a
 * factory wrapped around the superclass default.
 */
package com.cytatix.operator.biz.more.setting.storagelocation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StorageLocationManagerActivity<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked first read in getComponentManager never sees a partly
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped before injecting, so a repeated context callback does not inject a second time.
     */
    private boolean injected = false;

    Hilt_StorageLocationManagerActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second null test inside the lock stops two threads from each creating a manager.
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
            ((StorageLocationManagerInjector) generatedComponent()).injectActivity(
                    (StorageLocationManagerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_StorageLocationManagerActivity.this.inject();
            }
        });
    }

    /**
     * Overridable, while getComponentManager is final and caches whatever this returns.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
