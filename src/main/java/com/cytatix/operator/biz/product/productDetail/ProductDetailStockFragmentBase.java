/*
 * Hilt superclass for ProductDetailStockFragment: it builds a context wrapper and a component
 * manager, and on attach it injects the fragment through ProductDetailStockFragmentInjector.
 * Attach ensures the wrapper first and then injects once, guarded by a flag. The wrapper is what
 * getContext returns and what the layout inflater is cloned with. The component manager is created
 * on first use, under a lock, and generatedComponent reads it.
 */
package com.cytatix.operator.biz.product.productDetail;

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

/**
 * The base class for ProductDetailStockFragment. Used by Hilt to add common superclass.
 */
abstract class ProductDetailStockFragmentBase<R extends ViewBinding> extends BaseBindingFragment<R>
        implements GeneratedComponentManager {

    /**
     * Built once and reused; getContext returns it instead of the host context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Decided by FragmentGetContextFix at wrapper creation; when false, a detached fragment's
     * getContext yields null rather than the stale wrapper.
     */
    private boolean contextAvailable;

    /**
     * No-op once the wrapper exists, so the context captured at the first call stays in use.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Volatile, which makes the lock-free first read in getComponentManager see a completely
     * constructed object.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Guards injectFragment so repeated onAttach calls cannot inject twice.
     */
    private boolean injected = false;

    /**
     * Sets the flag before injecting, then casts the generated component to this fragment's
     * injector interface.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((ProductDetailStockFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Return the ComponentManager to be used by this fragment.
     * <p>
     * Classes that extend this fragment can override this to customize the behavior.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Creates the manager at most once: threads that find it null take the lock and check again
     * before creating it.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    @Override
    public Context getContext() {
        // Returns null only if the framework has no context for this fragment and contextAvailable
        // is false; otherwise it returns the wrapper, building it on demand.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Wrapper first, injection second; this ordering matches the Activity overload below.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * Views inflated through this fragment get a wrapped context instead of the raw one the
     * framework supplied.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows a repeat attach only to the same activity the existing wrapper was built around;
        // a different activity fails this check.
        Preconditions
                .checkState(
                        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * Hilt's fragment factory is layered over the default one for ViewModel creation.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Delegates to the lazily built manager, creating it on the first call.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
