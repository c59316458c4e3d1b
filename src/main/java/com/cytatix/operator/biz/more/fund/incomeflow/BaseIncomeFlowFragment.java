/*
 * Supplies Hilt injection for the income-flow fragment. It lazily builds one
 * FragmentComponentManager and wraps the host context so that getContext and the layout inflater
 * resolve through the fragment's component. It injects the fragment's members the first time
 * either onAttach overload runs. Subclasses must be IncomeFlowFragment, because injection casts
 * this object to that type.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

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

abstract class BaseIncomeFlowFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements
        GeneratedComponentManager<Object> {
    /**
     * Created on first need by ensureContext, then returned by getContext for the rest of the
     * fragment's life.
     */
    private ContextWrapper componentContext;

    /**
     * Captured alongside the wrapper; when true, getContext keeps returning the wrapper even after
     * the host context has become null.
     */
    private boolean contextInjected;

    /**
     * Both onAttach overloads call injectOnce, and AndroidX's onAttach(Context) itself calls
     * onAttach(Activity), so without this flag injection would run twice.
     */
    private boolean injected = false;

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting; the component is cast to IncomeFlowInjector and
            // this to IncomeFlowFragment, so any other subclass fails with a ClassCastException
            // here.
            injected = true;
            ((IncomeFlowInjector) generatedComponent()).inject(UnsafeCasts.<IncomeFlowFragment>unsafeCast(this));
        }
    }

    /**
     * Volatile so that the double-checked locking in getComponentManager hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Gets the component manager to be used by this Fragment.
     */
    public final FragmentComponentManager getComponentManager() {
        // The unlocked read skips the lock once a manager exists, and the second check inside the
        // lock keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the flag captured in ensureContext
        // is false; otherwise returns the cached wrapper, which can outlive detachment.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater =  super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get the component-backed wrapper as their
        // context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a cached wrapper belongs to another activity, as with a retained fragment
        // attached to a new activity; a first attach passes because componentContext is still
        // null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models can come from the fragment's component,
        // with the default factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
