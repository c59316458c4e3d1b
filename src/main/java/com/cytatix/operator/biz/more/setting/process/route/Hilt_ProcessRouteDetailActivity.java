/*
 * Base class that hooks ProcessRouteDetailActivity into Hilt. The constructor registers a
 * context-available listener. When the activity's context becomes available, that listener calls
 * inject(). inject() gets the component from componentManager(), which builds the
 * ActivityComponentManager lazily. It casts that component to ProcessRouteDetailActivityInjector
 * and lets it fill the subclass's injected fields. The default ViewModel factory is also passed
 * through Hilt's activity factory.
 */
package com.cytatix.operator.biz.more.setting.process.route;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ProcessRouteDetailActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Built on first use by componentManager(). It is volatile so the unlocked null check there
     * sees a fully constructed instance.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes inject() run at most once, even if the context-available callback fires again.
     */
    private boolean injected = false;

    Hilt_ProcessRouteDetailActivity() {
        setupInjection();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: only the first caller creates the manager, and later calls
            // skip the lock once the field is set.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * The component must implement ProcessRouteDetailActivityInjector, or the cast throws
     * ClassCastException. The unchecked cast assumes this object is a ProcessRouteDetailActivity.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ProcessRouteDetailActivityInjector) generatedComponent()).injectActivity((ProcessRouteDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ProcessRouteDetailActivity.this.inject();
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
        return componentManager().generatedComponent();
    }
}
