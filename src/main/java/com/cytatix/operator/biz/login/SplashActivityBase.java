package com.cytatix.operator.biz.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hooks SplashActivity into Hilt field injection. The constructor registers a listener for context
 * availability, and that listener calls injectOnce, which passes this instance to
 * injectSplashActivity on the activity component. The component comes from an
 * ActivityComponentManager created lazily under componentLock, and the injected flag prevents a
 * second pass. Default ViewModel factories are wrapped by Hilt's activity factory.
 */
abstract class SplashActivityBase<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked read in getComponentManager cannot observe a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    SplashActivityBase() {
        this.registerInjector();
    }

    public final ActivityComponentManager getComponentManager() {
        // The second null check inside the lock stops two callers that both passed the first check
        // from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected void injectOnce() {
        // Set before injecting so a repeated callback is ignored. The cast throws
        // ClassCastException unless this is a SplashActivity.
        if (!this.injected) {
            this.injected = true;
            ((SplashActivityInjector) this.generatedComponent()).injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    private void registerInjector() {
        // ComponentActivity fires this in onCreate, so the @Inject fields are filled before
        // subclass onCreate work runs.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SplashActivityBase.this.injectOnce();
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
        return this.getComponentManager().generatedComponent();
    }
}
