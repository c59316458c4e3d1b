/*
 * Connects the fragment to Hilt dependency injection. On attach it wraps the host context in a
 * component context, then injects dependencies through a lazily created component manager. The
 * wrapper is what getContext returns and what the layout inflater is cloned with. The default
 * ViewModel factory is routed through Hilt as well. Both onAttach overloads share the same fields,
 * and the injected flag keeps injection to one run per instance.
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

import com.cytatix.operator.base.BasePresenter2;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseMvpFragment2<R extends ViewBinding, T extends BasePresenter2> extends WarehouseOrderBaseFragment<R, T> implements GeneratedComponentManager {
    /**
     * Read from the host context when the wrapper is first built; when true, getContext keeps
     * returning the wrapper even after the fragment's own context has gone null.
     */
    private boolean disableGetContext;
    /**
     * Built once on first attach or first getContext call, then reused; the onAttach(Activity)
     * check compares its activity against later attaches.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked read in getComponentManager never sees a partly constructed manager
     * from another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call injectIfNeeded, so without this flag dependencies could be
     * injected twice.
     */
    private boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects the fragment's dependencies only once.
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so if injection throws it is not retried on a
            // later attach.
            injected = true;
            ((DeliveryOrderListFragmentInjector) generatedComponent()).inject((DeliveryOrderListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is detached its own context is null, and unless the flag disables
        // this, null is returned instead of the old wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the component wrapper as their context rather
        // than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        injectIfNeeded();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so ViewModels created for this fragment go through
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the component manager through the locked lazy path.
        return getComponentManager().generatedComponent();
    }
}
