/*
 * Base fragment that sets up Hilt injection for DrawerMenuFragment through a
 * FragmentComponentManager. On attach it builds a context wrapper once, then fills the fragment's
 * fields a single time through DrawerMenuFragmentComponent. getContext hands out that wrapper, and
 * onGetLayoutInflater clones the inflater into a wrapper, so inflated views see the
 * component-aware context. The cached wrapper is never rebuilt, which is why any later attach must
 * be to the same activity.
 */
package com.cytatix.operator.biz;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableBindingFragment<R extends ViewBinding> extends BaseBindingFragment<R> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Read only inside ensureContext, so it stays false until the first attach.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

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

    /**
     * Builds the wrapper only once per fragment instance; later attaches keep the first wrapper
     * and the first flag value.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        // The cast means any subclass must be a DrawerMenuFragment, or the call fails with a
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((DrawerMenuFragmentComponent) generatedComponent()).injectDrawerMenuFragment(UnsafeCasts.<DrawerMenuFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and the flag is still false, so this
        // returns null. While detached with the fix disabled, it instead returns the wrapper made
        // at an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check in ensureContext and the injected flag make these calls do nothing if
        // onAttach(Activity) has already done them.
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built from the inflater on every call, separate from the cached
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // An already wrapped context must belong to the same activity
        ContextWrapper componentContext = contextWrapper;
        // The wrapper is read before ensureContext runs, so on a first attach it is null and the
        // check passes; only a reattach to a different activity fails.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");

        ensureContext();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
