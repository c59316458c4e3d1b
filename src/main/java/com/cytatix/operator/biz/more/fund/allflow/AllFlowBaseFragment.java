/*
 * Adds Hilt injection to an MVP binding fragment: it wraps the host context so Hilt can resolve
 * fragment-scoped bindings, injects the fragment once on attach, and sends inflation and default
 * ViewModel creation through Hilt. Both onAttach overloads run initHiltContext before
 * injectFragmentIfNeeded. Injection calls generatedComponent(), which lazily builds the
 * FragmentComponentManager on first use. The wrapper and the injected flag are kept for the life
 * of the instance, so a repeated attach reuses them, and the Activity overload rejects an attach
 * to a different activity.
 */
package com.cytatix.operator.biz.more.fund.allflow;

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

abstract class AllFlowBaseFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T>
    implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked first read in componentManager() sees a fully built manager that
     * another thread published.
     */
    private volatile FragmentComponentManager componentManager;

    // Lock for the lazy creation of componentManager
    private final Object componentManagerLock = new Object();

    // Used to make injection a no-op for subsequent calls.
    private boolean injected = false;

    /**
     * Wrapper around the base context that getContext returns in place of the raw context; it is
     * built once and never replaced.
     */
    private ContextWrapper contextWrapper;
    /**
     * True when Hilt's getContext fix is disabled; getContext then keeps returning the wrapper
     * even after the base context becomes null.
     */
    private boolean contextAvailable;

    private void initHiltContext() {
        // Runs at most once, so later calls keep the first wrapper even if super.getContext()
        // changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectFragmentIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so a call made during injection returns at once
            // instead of injecting again.
            injected = true;
            ((AllFlowFragmentInjector) generatedComponent())
                    .inject((AllFlowFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the common path skips the lock, and the second check stops two
        // threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // With no base context, null is returned unless contextAvailable keeps the old wrapper
        // alive.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initHiltContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        injectFragmentIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater see the Hilt wrapper as their context, so they
        // can reach fragment-scoped bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must target the same activity as the existing wrapper; otherwise
        // checkState throws, because the injected state belongs to the old activity.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        injectFragmentIfNeeded();
    }

    /**
     * Overridable hook; componentManager() calls it once, under the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can build injected ViewModels and fall back to the
        // default factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // injectFragmentIfNeeded casts this result to AllFlowFragmentInjector.
        return componentManager().generatedComponent();
    }
}
