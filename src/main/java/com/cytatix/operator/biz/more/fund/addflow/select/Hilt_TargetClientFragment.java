/*
 * Base fragment that adds Hilt member injection to BaseMvpBindingFragment. Both onAttach overloads
 * build a context wrapper tied to this fragment, then inject once through the component from a
 * lazily built manager. getContext and the layout inflater hand out wrapped contexts instead of
 * the host context, so lookups and inflated views lead back to this fragment. The wrapper, the
 * flag read beside it and the injected flag are kept for the fragment's life.
 */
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TargetClientFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
    /**
     * Made from the host context on first need and reused; onAttach(Activity) checks that a later
     * attach belongs to the same activity as this wrapper.
     */
    private ContextWrapper contextWrapper;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; getContext
     * returns null early only when the host context is null and this is false.
     */
    private boolean getContextFixEnabled;

    /**
     * Assigned once under componentLock; volatile so the unlocked null check in componentManager
     * sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before injecting, so whichever of the two onAttach overloads runs second does not inject
     * again.
     */
    private boolean injected = false;

    private void initializeContext() {
        // Once the wrapper exists, neither field changes, even if the host context later differs.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called from both onAttach overloads; when the platform calls both, the flag keeps injection
     * to a single run.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((TargetClientFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<TargetClientFragment>unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the inner check stops two threads that both saw null from each
        // creating a manager.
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
        // When the host context is null and the flag is false, null is returned at once; otherwise
        // the wrapper is built if needed and returned in place of the host context.
        if (super.getContext() == null && !getContextFixEnabled) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is set before initializeContext reads
        // it.
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper, so views it inflates get a context that resolves to
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Throws if a fragment already wrapped for one activity is attached to another, since the
        // kept wrapper would still point at the old activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeContext();
        injectOnce();

    }


    /**
     * Override this method to customize how the component manager is created.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate to Hilt's fragment-level ViewModel factory
        // lookup.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built on the first call here or from injectOnce, not at construction.
        return componentManager().generatedComponent();
    }
}
