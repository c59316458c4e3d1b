/*
 * Base fragment that injects TransferOrderPlacingFragment through Hilt. Either onAttach overload
 * wraps the host context in a component-aware ContextWrapper and then injects once. Injection uses
 * the generated component from a lazily created FragmentComponentManager, cast to
 * OrderPlacingFragmentInjector. getContext and onGetLayoutInflater return that wrapper, so callers
 * and inflated views resolve against this fragment's component. The ViewModel factory is wrapped
 * the same way.
 */
package com.cytatix.operator.biz.transfer.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.ScanBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link TransferOrderPlacingFragment}.
 */
abstract class HiltScanBindingFragment<R extends ViewBinding> extends ScanBindingFragment<R> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Built once by double-checked locking on componentLock; volatile keeps other threads from
     * seeing a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Holds Hilt's get-context-fix flag. When it is true, getContext keeps returning the wrapper
     * even after the fragment's own context has become null.
     */
    private boolean contextInitialized;
    private boolean injected = false;

    private void initHiltContext() {
        // Only the first call wraps; later calls keep the first wrapper, which onAttach(Activity)
        // compares against each new activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OrderPlacingFragmentInjector) generatedComponent())
                    .injectOrderPlacingFragment((TransferOrderPlacingFragment) UnsafeCasts.unsafeCast(this));
        }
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
        // With no host context and the flag false, there is nothing to wrap, so null is returned
        // just as a plain fragment would return it.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initHiltContext();
        return componentContext;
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
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Rejects reattaching to a different activity. The cached wrapper would still point at the
        // old activity, and a retained fragment would resolve dependencies against a stale
        // component.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initHiltContext();
        inject();
    }

    /**
     * Creates the {@link FragmentComponentManager} for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
