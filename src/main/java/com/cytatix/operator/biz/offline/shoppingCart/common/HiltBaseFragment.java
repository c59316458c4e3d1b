/*
 * Base fragment that connects a Hilt fragment component to the MVP binding fragment. On attach it
 * wraps the host context so the component can be reached from this fragment, then injects fields
 * once through OfflineCommonShoppingCartFragmentComponent. The component manager is created lazily
 * under a lock, and both getContext and the layout inflater use the wrapped context, so views
 * inflated here see the same component.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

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
import com.cytatix.operator.base.BasePresenter2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBaseFragment<R extends ViewBinding, T extends BasePresenter2> extends
    BaseMvpBindingFragment<R, T> implements
    GeneratedComponentManager {
    private ContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper after the
     * fragment's own context is gone.
     */
    private boolean contextFlag;

    /**
     * volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Lets onAttach(Context) and onAttach(Activity), which can both run, inject only once.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only once; later attaches reuse it, and the check in onAttach(Activity)
     * relies on that.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so an attach that re-enters during injection does
            // not inject again.
            injected = true;
            ((OfflineCommonShoppingCartFragmentComponent) generatedComponent()).inject(
                UnsafeCasts.<OfflineCommonShoppingCartFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Before attach or after detach this returns null, like a plain fragment, unless the
        // context fix flag is set.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper lets views inflated by this fragment resolve the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivityContext = contextWrapper;
        // Rejects a second attach to a different activity, because the wrapper and injected fields
        // belong to the first one.
        Preconditions.checkState(
            wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default ViewModel factory so ViewModels obtained from this fragment can be
        // built through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
