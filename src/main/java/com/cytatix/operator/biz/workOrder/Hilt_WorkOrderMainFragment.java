/*
 * Gives the work-order main fragment Dagger Hilt injection and a context bound to its component.
 * Both onAttach overloads create the wrapped context once and then inject once, guarded by the
 * injected flag. getContext hands out that wrapper instead of the plain host context, and
 * onGetLayoutInflater clones the inflater around a similar wrapper, so views inflated through it
 * can reach the fragment's component. The onAttach(Activity) overload also rejects a second attach
 * to a different activity.
 */
package com.cytatix.operator.biz.workOrder;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WorkOrderMainFragment<R extends ViewBinding> extends ScanBindingFragment<R> implements GeneratedComponentManager {
    private volatile FragmentComponentManager componentManager;
    /**
     * Created once on first attach and kept afterwards; getContext returns it in place of the host
     * context.
     */
    private ContextWrapper componentContext;

    /**
     * Stays false until initializeComponentContext runs, so before the first attach getContext
     * returns null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Only the first call does work, so every onAttach and getContext call may invoke it freely;
     * both fields are filled together from the same super.getContext() value.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WorkOrderMainFragment_GeneratedInjector) generatedComponent()).injectWorkOrderMainFragment((WorkOrderMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // A detached fragment reports no context unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null; with the fix enabled (flag false)
        // this returns null, and with it disabled the cached wrapper from the earlier attach is
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Super must run first so the host context exists before the wrapper is built from it.
        super.onAttach(context);
        initializeComponentContext();
        // When both onAttach overloads run for one attach, the null check and the injected flag
        // make the second pass a no-op.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater that super returns, keeping its settings while binding its context to
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach (no wrapper yet) or when the new activity is the one the
        // wrapper already holds; otherwise the check fails with this message rather than rebind
        // the fragment.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, which it uses as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
