/*
 * Builds an ActivityComponentManager lazily and injects the activity's fields once, as soon as its
 * context becomes available. The constructor registers the context listener. injectOnce asks
 * generatedComponent() to act as a CustomerTagInjector and injects this activity cast to
 * CustomerTagActivity; generatedComponent() builds the manager on first use. The default ViewModel
 * factory is wrapped so ViewModels are created through the same component.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.BasePresenter2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseBindingActivity4<R extends ViewBinding, T extends BasePresenter2> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking in getComponentManager hands other threads a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Guards injectOnce so a repeated context-available callback does not inject the fields a
     * second time.
     */
    private boolean injected = false;

    BaseBindingActivity4() {
        registerContextListener();
    }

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

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call made during injection returns
            // at once.
            injected = true;
            ((CustomerTagInjector) generatedComponent()).inject((CustomerTagActivity) UnsafeCasts.unsafeCast(this));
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
