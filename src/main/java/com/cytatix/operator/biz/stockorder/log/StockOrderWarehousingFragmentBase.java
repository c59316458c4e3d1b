/*
 * Gives StockOrderWarehousingFragment its Dagger Hilt fragment component and injects the fragment
 * on attach. getContext and onGetLayoutInflater hand out contexts wrapped by
 * FragmentComponentManager, so the fragment's context and inflated views reach the component. Both
 * onAttach overloads build the wrapper and call inject, and the injected flag keeps injection to
 * one run. The component manager is created lazily under a lock and shared by later lookups.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class StockOrderWarehousingFragmentBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T>
        implements GeneratedComponentManager {
    /**
     * Created on first attach and reused; onAttach(Activity) checks it still belongs to the new
     * activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set together with the wrapper, so before the first attach it is false.
     */
    private boolean disableGetContext;
    //生成的组件管理器，可以用来保存一个 组件
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();

    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's getContext calls initContextWrapper,
            // which would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // 双重检查加锁，懒加载组件管理器
    public final FragmentComponentManager getComponentManager() {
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
     * Both onAttach overloads call this; the flag is set before injecting, so only the first call
     * injects.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((StockOrderWarehousingFragmentInjector) generatedComponent()).injectFragment((StockOrderWarehousingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached the base context is null and, with the fix flag still false, null is
        // returned instead of a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // 在这里执行父类的 onAttach 和自身的 inject 方法，保证两个
        // api 都被执行到
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the base inflater's settings but swaps in a wrapped context, so views
        // inflated through it see the fragment component.
        LayoutInflater componentInflaster = baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
        return componentInflaster;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Preconditions 是一些逻辑判断，如果不满足就抛出异常
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        // Reached only if any existing wrapper belongs to this activity; initContextWrapper then
        // keeps that wrapper.
        initContextWrapper();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels can use the fragment component's bindings.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
