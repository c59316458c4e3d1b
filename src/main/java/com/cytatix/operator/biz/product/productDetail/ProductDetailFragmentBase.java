/*
 * Hilt superclass for ProductDetailFragment that wraps the fragment's context with
 * FragmentComponentManager.createContextWrapper, creates its component manager lazily, and injects
 * the fragment once when it attaches. Both onAttach overloads first build the wrapper and then
 * call injectFragment. injectFragment reaches the component through generatedComponent, which goes
 * through the double-checked getComponentManager. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so views and callers of getContext see the wrapper and not the raw host
 * context.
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

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class for ProductDetailFragment. Used by Hilt to add common superclass.
 */
abstract class ProductDetailFragmentBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T>
        implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix when the wrapper is first built; while it is false,
     * getContext returns null as soon as the framework context is gone.
     */
    private boolean contextAvailable;

    /**
     * Builds the wrapper once, around whatever super.getContext() returns at that moment; later
     * calls keep that first wrapper, even across a detach.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Only ever set to true, so each fragment instance is injected at most once in its lifetime.
     */
    private boolean injected = false;

    /**
     * The flag is set before inject runs; a repeat attach skips injection and keeps the fields
     * from the first one.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((ProductDetailFragmentInjector) generatedComponent())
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
     * Double-checked lazy init: the outer check avoids the lock once the manager exists, and the
     * inner check stops two racing threads from each creating one.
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
        // Null only when the fragment has no framework context and contextAvailable is false;
        // otherwise the wrapper is returned, building it now if no attach has built it yet.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * The wrapper must exist before injectFragment; both steps check their own field, so calling
     * either onAttach overload again does no new work.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * Clones the inflater around a wrapper so views inflated through this fragment receive the
     * wrapped context instead of the plain one.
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
        // Fails if an earlier attach built the wrapper around a different activity, for example a
        // retained instance reattached after its activity was recreated.
        Preconditions
                .checkState(
                        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * Wraps the default factory with Hilt's fragment factory so ViewModels requested through this
     * fragment can be built by Hilt.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The first call here creates the component manager as a side effect.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
