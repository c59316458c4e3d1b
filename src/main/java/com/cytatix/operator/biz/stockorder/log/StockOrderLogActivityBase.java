/*
 * Supplies StockOrderLogActivity with its Dagger Hilt activity component and injects the
 * activity's fields. The constructor only registers a context-available listener. When that
 * listener fires, inject casts the lazily built component to StockOrderLogActivityInjector and
 * passes the activity to it. The component manager is created at most once and shared by every
 * later lookup, and the injected flag keeps injection to one run. ViewModel lookups go through a
 * factory that wraps the default one with the component's.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class StockOrderLogActivityBase<R extends ViewBinding> extends BaseBindingActivity<R>
        implements GeneratedComponentManager {
    /**
     * volatile so that a thread reading it outside the lock sees a fully built manager, which the
     * double-checked locking below depends on.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    StockOrderLogActivityBase() {
        initInjection();
    }

    // 双重检查加锁，懒加载组件管理器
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
     * The flag is set before injecting, so a second context callback on the same instance does
     * nothing.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((StockOrderLogActivityInjector) generatedComponent()).injectActivity((StockOrderLogActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // 在构造方法中，注册初始化的监听
    private void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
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
