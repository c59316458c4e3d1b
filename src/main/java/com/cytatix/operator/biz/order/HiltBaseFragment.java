/*
 * Connects a binding fragment to Hilt. On attach it wraps the host context in a component-aware
 * ContextWrapper, then injects the instance as an OrderFragment through OrderFragmentInjector,
 * using a lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so views and callers resolve dependencies from this fragment's component. Both
 * onAttach overloads run the same order, first ensureContextWrapper and then injectFragment, and
 * the injected flag keeps injection to one time.
 */
package com.cytatix.operator.biz.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBaseFragment<R extends ViewBinding> extends BaseBindingFragment<R> implements GeneratedComponentManager {
    /**
     * Built on the first attach and never reset, so the fragment must stay with the same activity;
     * onAttach(Activity) checks this.
     */
    private ContextWrapper contextWrapper;
    /**
     * False until ensureContextWrapper reads the Hilt flag. getContext uses it to decide what a
     * detached fragment returns.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the raw host context, not from the wrapper.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Needs the concrete class to be OrderFragment and the component to implement
     * OrderFragmentInjector, or the cast throws.
     */
    protected void injectFragment() {
        if (injected) {
            return;
        }
        injected = true;

        ((OrderFragmentInjector) generatedComponent())
                .injectOrderFragment((OrderFragment) UnsafeCasts.unsafeCast(this));
    }

    /**
     * Double-checked locking: volatile field plus lock, so racing first callers create only one
     * manager.
     */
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
        // While detached (raw context null), returns null as a plain fragment does. With the fix
        // disabled, the wrapper from an earlier attach is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment.onAttach(Context) also calls onAttach(Activity), so this sequence runs twice
        // per attach. The null check in ensureContextWrapper and the injected flag make the second
        // run a no-op.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment, so view-level injection
        // resolves from the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A reattach to the same activity passes. An existing wrapper tied to a different activity
        // throws IllegalStateException with this message.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectFragment();
    }


    /**
     * Called only from getComponentManager, so it runs once per fragment instance; subclasses may
     * override it to supply another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
