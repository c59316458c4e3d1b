/*
 * Base activity that lazily creates one ActivityComponentManager per activity and uses it to
 * inject BulkOrderActivity's fields. The constructor registers a context listener, and that
 * listener calls inject() once a context is available. inject() asks the component manager for the
 * generated component, casts it to BulkOrderEntryPoint and hands itself over as a
 * BulkOrderActivity. The same component also backs the default ViewModel factory and
 * generatedComponent().
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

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

abstract class BulkOrderBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    // 跟 BulkOrderActivity 绑定的组件
    private volatile ActivityComponentManager componentManager;
    // 同步锁
    private final Object lock = new Object();

    // Dagger 依赖注入 标志位
    // 是否已经完成依赖注入动作
    private boolean injected = false;

    BulkOrderBaseActivity() {
        super();
        // Registering here in the constructor makes injection run when the activity's context
        // becomes available, before later lifecycle code reads the injected fields.
        registerContextListener();
    }

    /**
     * 持有组件并返回
     *
     * @return 当前的组件
     */
    public final ActivityComponentManager getComponentManager() {
        // This is double-checked locking. The volatile field lets other threads see a fully built
        // manager without locking, and the second check inside the lock stops two threads from
        // each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // The flag makes any repeated call a no-op, so the fields are injected only once per
        // activity instance.
        if (!injected) {
            injected = true;
            BulkOrderEntryPoint entryPoint = (BulkOrderEntryPoint) generatedComponent();
            // This assumes the concrete subclass is BulkOrderActivity, because the entry point
            // accepts only that type.
            BulkOrderActivity bulkOrderActivity = (BulkOrderActivity) UnsafeCasts.unsafeCast(this);
            entryPoint.injectActivity(bulkOrderActivity);
        }
    }

    private void registerContextListener() {
        // 添加监听
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        // 创建 ActivityComponentManager 实例
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels requested by this activity can be supplied
        // through the activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
