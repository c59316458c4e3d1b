/*
 * Adds Hilt dependency injection to a BaseMvpBindingFragment. On attach it wraps the host context
 * in a Hilt context wrapper. It then injects the fragment once, through the
 * StockCountSearchProductListFragmentInjector taken from a lazily created
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory all
 * go through Hilt wrappers built for this fragment, so views and ViewModels made from it reach its
 * component. inject treats this as a StockCountSearchProductListFragment, so the cast only holds
 * for that class and its subclasses.
 */
package com.cytatix.operator.biz.product.list;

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

/**
 * Hilt base fragment that injects {@link StockCountSearchProductListFragment} when it is attached.
 */
abstract class HiltMvpBindingFragment<R extends ViewBinding, T extends com.cytatix.operator.base.Presenter> extends BaseMvpBindingFragment<R, T> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so that the double-checked creation in getComponentManager hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * A separate monitor for that creation, so it does not contend with other code that
     * synchronizes on the fragment itself.
     */
    private final Object componentLock = new Object();

    /**
     * Set before the injection call, so inject runs at most once even though both onAttach
     * overloads call it.
     */
    private boolean injected = false;

    private ContextWrapper componentContext;

    /**
     * Holds the result of Hilt's getContext flag check; when true, getContext keeps returning the
     * wrapper even once the host context is gone.
     */
    private boolean contextReady;

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Built only while componentContext is null, so a later attach keeps the first
            // wrapper; onAttach(Activity) checks that it still belongs to the same activity.
            componentContext = FragmentComponentManager
                    .createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((StockCountSearchProductListFragmentInjector) generatedComponent()).inject(
                    ((StockCountSearchProductListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Returns the component manager, creating it on first use.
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
    public android.content.Context getContext() {
        // With no host context and the flag false, null is returned just as a plain fragment
        // would; otherwise the wrapper is created on demand and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper is set up before injection, and inject itself ignores repeat calls.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects being attached to a different activity, because the existing wrapper was built
        // around the first host.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager
                        .findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a Hilt wrapper, so views inflated for this fragment get a
        // context that carries the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates a new component manager ({@link #getComponentManager()}).
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the component manager, which creates the component the first time it is
        // asked.
        return getComponentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited factory, so Hilt ViewModels are injected and
        // all others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
