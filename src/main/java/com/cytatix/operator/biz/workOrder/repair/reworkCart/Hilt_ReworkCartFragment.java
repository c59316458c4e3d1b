/*
 * Abstract base for ReworkCartFragment that adds Hilt member injection to a scanning MVP binding
 * fragment. Injection happens in onAttach, which first builds componentContext, a wrapper around
 * the host context that carries the fragment component, and then calls inject(). getContext and
 * onGetLayoutInflater hand out wrapped contexts, so code and views created through them resolve
 * bindings from this fragment's component. componentManager is built lazily and shared, and the
 * injected flag limits injection to one run per instance.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.ScanMvpBindingFragment;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReworkCartFragment<R extends ViewBinding, T extends Presenter> extends ScanMvpBindingFragment<R, T> implements GeneratedComponentManager {

    /**
     * Null until the first initializeComponentContext. After that it is reused for the fragment's
     * lifetime, so it is tied to the first host seen.
     */
    private ContextWrapper componentContext;

    /**
     * Read once, together with componentContext. When it is true, getContext keeps returning the
     * stored wrapper even after the base context is gone.
     */
    private boolean disableGetContextFix;

    /**
     * Lazily created under componentManagerLock. Volatile for the double-checked read.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock;

    private boolean injected;

    /**
     * No injection is done here, because a fragment has no host context until onAttach.
     */
    public Hilt_ReworkCartFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        // The guard makes both fields reflect only the first context. Later attaches reuse them,
        // which is why onAttach(Activity) checks that the activity matches.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Re-checked inside the lock, so racing first callers share one manager.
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

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited fragment factory, which is kept as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns null while detached unless the get-context fix is disabled
    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Builds the wrapper on demand if getContext is called before onAttach has done so.
        initializeComponentContext();
        return this.componentContext;
    }

    protected void inject() {
        // Set before the injector call, so the second onAttach overload and any later call do
        // nothing.
        if (!this.injected) {
            this.injected = true;
            ((ReworkCartInjector) generatedComponent()).injectReworkCartFragment((ReworkCartFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach(context) calls onAttach(Activity) when the host is an activity. That
        // overload therefore does the setup and injection first, and the two calls below then find
        // the work already done.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Once a wrapper exists, its activity must be the one now attaching. Attaching a kept
        // fragment to a new activity therefore fails here instead of keeping the old activity's
        // component.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a context carrying this fragment's component, so views inflated
        // through it can look up fragment-level bindings.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
