/*
 * Wires the search scan activity into Hilt injection. getComponentManager builds the
 * ActivityComponentManager on first use, and generatedComponent reads through it. The listener
 * added in the constructor runs injectOnce once the context exists, so the component manager and
 * injection both come before later lifecycle code. The activity's default ViewModel factory is
 * routed through Hilt's activity factory.
 */
package com.cytatix.operator.biz.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// 注入基类：懒加载组件管理器，上下文可用时对 SearchActivity 注入一次
abstract class InjectableScanActivity<R extends ViewBinding, T extends Presenter>
        extends BaseScanMvpBindingActivity<R, T>
        implements GeneratedComponentManager {

    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first null check sees a fully built manager. The lock is taken only
     * while it is still null.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set to true before injecting, so a second context callback, or a retry after a failed
     * injection, does nothing.
     */
    private boolean injected = false;

    InjectableScanActivity() {
        // Registered during construction so the listener is in place before the context becomes
        // available.
        registerContextListener();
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

    protected void injectOnce() {
        // Injection requires the component to implement SearchActivityInjector and this object to
        // be a SearchActivity. Otherwise the casts throw ClassCastException.
        if (!injected) {
            injected = true;
            ((SearchActivityInjector) this.generatedComponent())
                    .injectActivity(UnsafeCasts.<SearchActivity>unsafeCast(this));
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

    /**
     * Runs at most once per instance, through the double-checked block in getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
