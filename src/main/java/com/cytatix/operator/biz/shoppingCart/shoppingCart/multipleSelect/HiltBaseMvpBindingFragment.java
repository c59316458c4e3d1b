/*
 * Base fragment that connects an MVP binding fragment to Hilt by hand. On attach it wraps the host
 * context and injects the fragment once. getContext and the layout inflater hand out wrapped
 * contexts, so callers and inflated views can reach the fragment's component. The component
 * manager is created lazily with double-checked locking, and the default ViewModel factory is
 * wrapped for Hilt.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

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

abstract class HiltBaseMvpBindingFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T>
        implements GeneratedComponentManager  {
    /**
     * Cached wrapper around the host context, built once by initContext and kept after detach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from the library's get-context fix flag. When true, getContext keeps returning the
     * cached wrapper even after the base context is gone.
     */
    private boolean contextAvailable;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both onAttach overloads call injectFragment, so this flag keeps injection to a single run.
     */
    private boolean injected = false;

    protected void injectFragment(){
        if (!injected){
            injected = true;
            ShoppingCartFragmentInjector shoppingCartFragmentInjector = (ShoppingCartFragmentInjector) generatedComponent();
            shoppingCartFragmentInjector.inject((ShoppingCartMultipleSelectFragment) UnsafeCasts.unsafeCast(this));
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
        // Returns null while no host context exists, unless an earlier attach set
        // contextAvailable; in that case the cached wrapper is returned.
        if (super.getContext() == null && !contextAvailable){
            return null;
        }
        initContext();

        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so that views inflated from it can reach the
        // fragment's component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper built for an earlier activity would still point at it, so reattaching to a
        // different activity fails fast with IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }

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
