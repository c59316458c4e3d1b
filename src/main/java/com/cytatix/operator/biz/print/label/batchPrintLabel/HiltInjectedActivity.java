/*
 * Base activity that creates a Hilt ActivityComponentManager on demand and injects
 * BatchPrintLabelActivity once its context becomes available. Injection is registered in the
 * constructor, and injectionDone turns later calls into no-ops. The default ViewModel factory is
 * wrapped with Hilt's activity factory.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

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
 * 为 BatchPrintLabelActivity 提供 Hilt 依赖注入的基类
 *
 * @param <R> ViewBinding 类型
 * @param <T> Presenter 类型
 */
abstract class HiltInjectedActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T>
    implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    HiltInjectedActivity() {
        // The listener is registered at construction so it is in place before onCreate dispatches
        // context availability.
        registerContextListener();
    }

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built manager, and
     * the private lock makes only one thread create it.
     */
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
        if (!injectionDone) {
            // The flag is set before injecting, so a re-entrant call does not inject twice. The
            // casts require the component to implement BatchPrintLabelActivityComponent and this
            // to be a BatchPrintLabelActivity.
            injectionDone = true;
            ((BatchPrintLabelActivityComponent) generatedComponent()).injectActivity((BatchPrintLabelActivity) UnsafeCasts.unsafeCast(this));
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
     * Overridable hook used by getComponentManager; it runs at most once per field assignment.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels can be built by Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
