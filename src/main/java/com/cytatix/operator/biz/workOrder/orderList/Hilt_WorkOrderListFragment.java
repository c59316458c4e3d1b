/*
 * Base class that adds Hilt injection to a scan-capable MVP fragment. On attach it wraps the host
 * context for this fragment, then injects the fragment's members once, using the component from a
 * lazily built FragmentComponentManager. getContext and onGetLayoutInflater return contexts
 * wrapped for this fragment, so lookups and inflated views resolve through its component. The
 * default ViewModel factory is also routed through Hilt. Both onAttach overloads build the wrapper
 * before calling inject, so the component always sees a prepared context.
 */
package com.cytatix.operator.biz.workOrder.orderList;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.base.ScanMvpBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WorkOrderListFragment<R extends ViewBinding, T extends Presenter> extends ScanMvpBindingFragment<R, T> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Built once from the first host context and then reused; getContext returns it in place of
     * the raw host context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the host context when the wrapper is built; while it is false, getContext reports
     * null once the fragment has no host context.
     */
    private boolean getContextFixDisabled;

    /**
     * Volatile so that a thread skipping the lock in componentManager still sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager manager;

    private final Object managerLock = new Object();
    /**
     * Both onAttach overloads call inject, and both can run for the same attach, so this flag
     * keeps members from being injected twice.
     */
    private boolean injected = false;

    private void initializeContextWrapper() {
        // Only the first call builds the wrapper; later calls, including those from getContext,
        // keep the existing one.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (this.manager == null) {
            synchronized (this.managerLock) {
                if (this.manager == null) {
                    this.manager = createComponentManager();
                }
            }
        }
        return this.manager;
    }

    /**
     * Overridable factory; componentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so any repeated call returns at once; the cast to
        // WorkOrderListFragment fails for any other subclass.
        if (!this.injected) {
            this.injected = true;
            ((WorkOrderListFragmentComponent) generatedComponent()).inject((WorkOrderListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With a null host context and getContextFixDisabled false, returns null as a plain
        // fragment would; otherwise it returns the wrapper, building it on first use.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the framework inflater into a context wrapped for this fragment, so views it
        // inflates resolve through the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach passes because the wrapper is still null; a later attach passes only for
        // the same activity, because the wrapper and injected members belong to the first host.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's fragment factory as its delegate, so Hilt can serve
        // injected ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
