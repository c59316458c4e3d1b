/*
 * Supplies the Hilt dependency-injection plumbing for a column-setting fragment. It lazily creates
 * one FragmentComponentManager and wraps the fragment's Context, so that getContext and the layout
 * inflater both reach the fragment component. It injects the fragment's members once when the
 * fragment attaches. Both onAttach overloads create the wrapper before calling injectOnce, so the
 * wrapper exists before injection runs. ViewModel creation goes through Hilt's fragment factory,
 * with the superclass factory as the fallback.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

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

abstract class ColumnSettingFragmentBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
    /**
     * Built lazily from the host Context and then kept; a later attach to a different activity
     * fails the check in onAttach(Activity) instead of reusing this wrapper.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read together with the wrapper; when true, getContext returns the wrapper even while the
     * host context is null.
     */
    private boolean disableGetContextFix;

    /**
     * volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Both fields are set together, and only while the wrapper is missing, so repeated attaches
     * reuse the first wrapper and flag.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Triggers injection of this Fragment only once.
    protected void injectOnce() {
        // The flag is set before the injection call, so a repeated attach never injects twice, and
        // a call that throws is not retried.
        if (!injected) {
            injected = true;
            ((ColumnSettingFragmentComponent) generatedComponent())
                    .injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Double-checked locking: the outer check keeps later calls lock-free, and the check inside
     * the lock stops two threads from each creating a manager.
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
    public Context getContext() {
        // While detached this returns null, unless the fix is disabled, in which case the cached
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper, so views inflated for this fragment see the
        // fragment's component through their Context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapperContext = contextWrapper;
        // Compares the activity behind an existing wrapper with the new activity, so a fragment
        // reattached to another activity fails here.
        Preconditions.checkState(
                wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectOnce();
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback that Hilt's factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use; injectOnce casts this result to
        // ColumnSettingFragmentComponent.
        return getComponentManager().generatedComponent();
    }
}
