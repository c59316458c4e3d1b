/*
 * Hilt plumbing for DeliveryOrderListFragment. On attach it builds a context wrapper tied to the
 * fragment's component, then injects the fields once by casting that component to
 * DeliveryOrderListFragmentInjector. getContext, the layout inflater and the default view model
 * factory all hand out that wrapper or Hilt's factory, so views and view models the fragment
 * creates see the same component. The component manager is created lazily under a lock and shared
 * by every caller.
 */
package com.cytatix.operator.biz.delivery.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderBaseFragment;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of DeliveryOrderListFragment: wraps the context for the component and injects the
 * fragment's fields once (through DeliveryOrderListFragmentInjector) when it is attached.
 */
abstract class HiltOrderBaseFragment<R extends ViewBinding, T extends Presenter>
        extends WarehouseOrderBaseFragment<R, T> implements GeneratedComponentManager {
    /**
     * Built once, on the first attach or the first getContext call, and then kept for the
     * fragment's life.
     */
    private ContextWrapper contextWrapper;
    /**
     * True when the get-context fix is disabled; getContext then still returns the wrapper after
     * the fragment has lost its host context.
     */
    private boolean useHiltContext;
    /**
     * volatile so that the double-checked creation in getComponentManager hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectOnce, so without this flag the fields would be injected
     * twice.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The flag is set before injecting. This instance must really be a DeliveryOrderListFragment,
     * or the cast fails.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((DeliveryOrderListFragmentInjector) generatedComponent())
                    .inject((DeliveryOrderListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When detached this returns null like a plain fragment, unless the legacy flag keeps
        // handing out the wrapper.
        if (super.getContext() == null && !useHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a retained fragment were reattached to a new activity, it would keep a wrapper for
        // the old one; checkState throws IllegalStateException in that case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater find the fragment's component from their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
