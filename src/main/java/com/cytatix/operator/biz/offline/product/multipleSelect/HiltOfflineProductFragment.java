/*
 * Adds Hilt injection to the multiple-select fragment. On attach it wraps the host context,
 * creates a component manager on first use and injects the fragment once through FragmentInjector.
 * getContext and the layout inflater both hand out that wrapper, and the ViewModel factory is
 * wrapped too, so views and ViewModels created by the fragment reach the same component. Attach
 * has to come first, because the wrapper is built from the base fragment's context.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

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

abstract class HiltOfflineProductFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
    /**
     * Guards the one-time creation of componentManager; together with volatile and the second null
     * check, two threads cannot build two managers.
     */
    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * Built on the first attach or getContext call and never reset here, so it stays bound to the
     * first host.
     */
    private ContextWrapper componentContext;
    /**
     * True when the get-context fix is disabled; getContext then keeps returning the cached
     * wrapper after detach instead of null.
     */
    private boolean fragmentContextFlag;
    /**
     * Both onAttach overloads can run on one attach, and this flag makes the second one skip
     * injection.
     */
    private boolean injected;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.injectFragment();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity fails here, because the cached wrapper
        // still points at the first activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.injectFragment();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.fragmentContextFlag) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Must run after super.onAttach, since super.getContext() is the context being
            // wrapped.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper, so views inflated by this fragment can resolve
        // bindings from its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void injectFragment() {
        if (!this.injected) {
            // The flag is set before the call, so a failing inject is not retried on a later
            // attach; the cast assumes this instance is an OfflineProductMultipleSelectFragment.
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((OfflineProductMultipleSelectFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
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
        // Hilt's fragment factory wraps this default one, so ViewModels are created with this
        // fragment's bindings.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }
}
