/*
 * Ties the finance-flow fragment to a component of its own and injects it on attach. Either
 * onAttach overload first builds a context wrapper around the host context and then calls
 * inject(). inject() pulls the component through the lazily created manager, and the injected flag
 * turns later calls into no-ops. getContext() and onGetLayoutInflater() hand out wrapped contexts,
 * so code and views that reach the fragment through them resolve against this fragment's
 * component. The default ViewModel factory is wrapped the same way.
 */
package com.cytatix.operator.biz.customer.financeflow;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class FinanceFlowComponentFragment<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingFragment<R, T>
        implements GeneratedComponentManager {

    /**
     * Built once from the host context in initContextWrapper(); getContext() returns it in place
     * of the raw context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Takes its value from FragmentGetContextFix. When it is true, getContext() keeps returning
     * the wrapper even after the fragment's own context has become null.
     */
    private boolean contextWrapperReady;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before injecting, so attaching twice, or running both onAttach overloads, injects only
     * once.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built, so the flag value is fixed for the rest
            // of the fragment's life.
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((TransactionFlowFragmentComponent) generatedComponent()).injectFragment((TransactionFlowFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With contextWrapperReady false this
        // returns null; with it true, the method falls through and returns the existing wrapper.
        if (super.getContext() == null && !contextWrapperReady) {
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
        // The wrapper must exist before inject(), since code run during injection may ask this
        // fragment for its context.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper, so views inflated for this fragment get a context
        // tied to it rather than only to the activity.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper stays bound to the activity it was first built from. The check
        // therefore fails with the message below if the fragment is attached again to a different
        // activity.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager
                        .findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


}
