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

import dagger.hilt.android.flags.a_2;

import n7.b_2;
import n7.c;

abstract class FinanceFlowComponentFragment<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingFragment<R, T>
        implements b_2 {

    private ContextWrapper contextWrapper;

    private boolean contextWrapperReady;

    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The wrapper is built once. Later calls keep the first wrapper and the flag computed
     * alongside it.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.getContext(), this);
            contextWrapperReady = a_2.a(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // Both onAttach overloads call inject(), so setting the flag first makes the injection
            // happen only once.
            injected = true;
            ((TransactionFlowFragmentComponent) q4()).injectFragment((TransactionFlowFragment) n7.d_2.a(this));
        }
    }

    public final dagger.hilt.android.internal.managers.f_2 componentManager() {
        // The same lazy double-checked creation as the activity bases gives one manager per
        // fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    @Override
    public final Object q4() {
        return componentManager().q4();
    }

    @Override
    public Context getContext() {
        // Before attach, and without the flag, this returns null instead of wrapping a missing
        // context.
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
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone is bound to the context that f_2.c returns, so views inflated by this fragment
        // use it rather than the plain host inflater's context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // initContextWrapper never replaces an existing wrapper, so a wrapper from an earlier
        // attach must belong to this same activity.
        c.c(contextWrapper == null || dagger.hilt.android.internal.managers.f_2
                        .d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2
                .b(this, super.getDefaultViewModelProviderFactory());
    }


}
