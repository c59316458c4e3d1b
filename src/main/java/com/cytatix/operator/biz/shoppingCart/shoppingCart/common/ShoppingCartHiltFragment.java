/*
 * Base fragment that connects the shopping cart fragment to Hilt. Both onAttach overloads first
 * create a component-bound ContextWrapper through ensureContext and then inject through
 * injectOnce, whose flag limits injection to one time per instance. getContext and the layout
 * inflater hand out that wrapper so that code reaching the context gets the fragment's component.
 * The FragmentComponentManager is built lazily under a lock and supplies the generated component
 * that performs the injection.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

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

abstract class ShoppingCartHiltFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
    @Override
    public Context getContext() {
        // With no host context and the fix not disabled, this returns null; otherwise it returns
        // the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context makes views inflated by this fragment see
        // the component-bound context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Reattaching to a different activity fails this check, because the existing wrapper is
        // tied to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectOnce();
    }

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context once, together with the wrapper's creation.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a second onAttach call does not inject again.
            this.injected = true;
            ((CommonShoppingCartInjector) this.generatedComponent()).injectInto((CommonShoppingCartFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default ViewModel factory with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected;
}
