/*
 * Adds Hilt member injection to a warehouse-order fragment. It wraps the host context so lookups
 * go through a per-fragment component, creates that component's manager lazily, and injects the
 * fragment once on attach. Both onAttach overloads build the wrapped context before calling
 * inject. getContext and the layout inflater hand out the wrapped context instead of the raw one,
 * and default ViewModel creation goes through Hilt's fragment factory.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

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
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltInjectableFragment<R extends ViewBinding, T extends Presenter>
        extends WarehouseOrderBaseFragment<R, T> implements GeneratedComponentManager {

    private ContextWrapper injectContext;
    private boolean fallbackEnabled;

    /**
     * Builds the wrapper only on the first call. The flag is read at the same moment, so
     * getContext knows whether to keep returning the wrapper once the host context is gone.
     */
    private void initHiltContext() {
        if (injectContext == null) {
            injectContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the volatile field lets readers skip the lock once it is set, and
     * the second null test inside the lock stops two threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private boolean injected = false;

    /**
     * The flag stops a second injection, since both onAttach overloads call this. The component is
     * cast to TransferOrderListComponent and the fragment is passed through an unchecked cast, so
     * only a TransferOrderListFragment can be injected this way.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((TransferOrderListComponent) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless the flag reports the fragment getContext
        // fix disabled; then the existing wrapper keeps being returned.
        if (super.getContext() == null && !fallbackEnabled) {
            return null;
        }
        initHiltContext();
        return injectContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper so views inflated by this fragment see the
        // injecting context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity is not allowed.
        ContextWrapper wrapper = injectContext;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initHiltContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
