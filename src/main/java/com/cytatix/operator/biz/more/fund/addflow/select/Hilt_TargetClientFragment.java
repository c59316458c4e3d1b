package com.cytatix.operator.biz.more.fund.addflow.select;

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

import dagger.hilt.android.internal.managers.f_2;

import n7.b_2;
import n7.c;
import n7.d_2;

/**
 * Base for TargetClientFragment. It wraps the host context and injects once on attach.
 */
public abstract class Hilt_TargetClientFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements b_2 {
    private ContextWrapper contextWrapper;

    private boolean getContextFixEnabled;

    private volatile f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Wraps the context only once. The fix flag is read at the same moment and decides what
     * getContext returns while detached.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            getContextFixEnabled = dagger.hilt.android.flags.a_2.a(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injected) {
            // Both onAttach overloads call this, and the flag makes only the first call inject.
            injected = true;
            ((TargetClientFragmentInjector) q4()).injectFragment(d_2.<TargetClientFragment>a(this));
        }
    }

    public final f_2 componentManager() {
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
        // Without the fix flag, a detached fragment returns null like a plain fragment. It does
        // not return the wrapper kept from an earlier attach.
        if (super.getContext() == null && !getContextFixEnabled) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The super call comes first so the context exists before it is wrapped and injected.
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapped context, so views this fragment inflates use that
        // context.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Passes only on first attach, or when f_2.d(wrapper) is this same activity. The message
        // covers the failing case.
        c.c(
                wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeContext();
        injectOnce();

    }


    /**
     * Override this method to customize how the component manager is created.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object q4() {
        return componentManager().q4();
    }
}
