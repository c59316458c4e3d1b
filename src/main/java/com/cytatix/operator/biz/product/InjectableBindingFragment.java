/*
 * Base fragment that injects itself once on attach and hands out a Context and a LayoutInflater
 * wrapped by FragmentComponentManager, so code that reads them from the fragment sees the
 * fragment's component. The wrapper is created on first use from the host context and then cached.
 * Either form of onAttach creates it and then injects. The Activity form also rejects attaching to
 * a different activity than the one the cached wrapper belongs to. The component manager is built
 * lazily under a lock and backs both injection and generatedComponent().
 */
package com.cytatix.operator.biz.product;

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

    /**
     * Created once by ensureContextWrapper and kept for the fragment's lifetime;
     * onAttach(Activity) compares its activity against any later attach.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the host context together with the wrapper; while it is false, getContext returns
     * null whenever the fragment has no host context.
     */
    private boolean disableGetContextFix;

    // Holds on to a single reference of the ComponentManager.
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call injectFragment, so this flag keeps the members injected only
     * once per instance.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            // The component is cast to MainProductListInjector and given this instance; the flag
            // is set first, so an inject that throws is not retried.
            MainProductListInjector fragmentInjector = ((MainProductListInjector) generatedComponent());
            fragmentInjector.inject(UnsafeCasts.unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager() {
        // Same double-checked locking as the activity: the volatile read skips the lock once the
        // manager exists, and the inner check stops a second manager from being built.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, this returns null rather than a wrapper;
        // otherwise the cached wrapper is returned, built first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper around the inflater's own context, so views inflated with it
        // resolve the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails with the given message if a wrapper already exists for a different activity, for
        // example when the same instance is attached to a new activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectFragment();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
