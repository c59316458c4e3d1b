/*
 * Injects dependencies into SkuPriceEditActivity as soon as the activity's context becomes
 * available, using Dagger Hilt's activity component machinery. The constructor registers a
 * context-available listener that calls inject(). inject() gets the component from
 * generatedComponent(), casts it to SkuPriceEditActivityInjector and passes in this activity.
 * generatedComponent() goes through getActivityComponentManager(), which builds one
 * ActivityComponentManager per instance on first use and caches it. The default ViewModel factory
 * is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.product.add.price;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
    /**
     * 创建组件管理器时使用的同步锁
     */
    private final Object componentLock = new Object();

    /**
     * 缓存
     */
    private volatile ActivityComponentManager activityComponentManager;

    /**
     * 是否注入过
     */
    private boolean injected = false;

    /**
     * 构造器
     */
    InjectableBindingActivity() {
        registerContextListener();
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock once it is set.
     * The second null check inside the lock stops two racing threads from each creating a manager.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * 注入
     */
    protected void inject() {
        // The flag makes injection run at most once per instance, even if the listener fires again
        // or inject() is called again.
        if (!injected) {
            injected = true;
            ((SkuPriceEditActivityInjector) generatedComponent()).injectActivity((SkuPriceEditActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * The listener is registered from the constructor so that it is in place before the activity's
     * context becomes available.
     */
    private void registerContextListener() {
        // 添加当内容可用时的监听器
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * 创建一个 ActivityComponentManager
     *
     * @return 一个 ActivityComponentManager
     */
    protected ActivityComponentManager createComponentManager() {
        // Overriding this changes which manager is cached; the lock above means it is called once
        // per instance.
        return new ActivityComponentManager(this);
    }

    /**
     * 获取一个默认的提供工厂
     *
     * @return 默认的提供工厂
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed in so Hilt's factory can fall back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * 获取生成的组件
     *
     * @return 注入器
     */
    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
