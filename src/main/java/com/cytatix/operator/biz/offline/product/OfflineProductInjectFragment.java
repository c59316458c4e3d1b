/*
 * Gives the offline product list fragment Hilt injection. The cast in injectIfNeeded only succeeds
 * for an OfflineProductListFragment. On attach it wraps the host context in a component context
 * and builds the fragment component manager on first use. It then injects fields once through
 * OfflineProductFragmentInjector. getContext and the layout inflater both hand out
 * component-wrapped contexts, so code inside the fragment resolves bindings from the fragment
 * component. The default view model factory is routed through Hilt's fragment factory.
 */
package com.cytatix.operator.biz.offline.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.base.ScanMvpBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class OfflineProductInjectFragment<R extends ViewBinding, T extends Presenter> extends ScanMvpBindingFragment<R, T>
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created on the first attach and reused afterwards; null before any attach.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Read from the host context on first attach; when true, getContext keeps returning the
     * earlier wrapper even after the fragment is detached.
     */
    private boolean disableGetContext;

    /**
     * Set before the inject call, so the two onAttach overloads and any repeated attach inject
     * only once.
     */
    private boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile read lets later callers skip the lock, and the re-check
     * under componentLock stops two threads from each building a manager.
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

    // Returns the Hilt-wrapped component context while the fragment is attached.
    @Override
    public Context getContext() {
        // Before attach, or after detach unless the fix is disabled, this returns null like a
        // plain fragment rather than a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped around the inflater, so they can
        // reach the fragment component too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when the fragment already holds a wrapper for a different
        // activity, as with a fragment re-attached after its activity was recreated.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initComponentContext();
        injectIfNeeded();
    }

    /**
     * Called only from getComponentManager, and only once per fragment, while the lock is held.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt's fragment factory so view models bound through Hilt
        // can be created here.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the fields once through the fragment's generated component.
    protected void injectIfNeeded() {
        // The component is cast to OfflineProductFragmentInjector and this fragment to
        // OfflineProductListFragment, so the runtime cast fails for any other subclass.
        if (!injected) {
            injected = true;
            ((OfflineProductFragmentInjector) generatedComponent()).inject(
                    (OfflineProductListFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
