/*
 * Supplies Hilt dependency injection to a view-binding MVP fragment by hand instead of through a
 * generated base class. A lazily built, lock-guarded FragmentComponentManager owns the generated
 * component. Either onAttach overload first wraps the host context, then injects this fragment
 * once through the component, which is cast to OrderIncomeFragmentInjector. getContext, the layout
 * inflater and the default ViewModel factory all route through the same component so that views
 * and view models see Hilt bindings.
 */
package com.cytatix.operator.biz.order.log;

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

abstract class HiltInjectedFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Read once from the base context; when true, getContext still returns the wrapper after the
     * base context has gone null.
     */
    private boolean disableGetContext;
    /**
     * Both onAttach overloads call inject, so this flag keeps the component from injecting the
     * same instance twice.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only on first use, so repeated attaches or getContext calls reuse the
     * same wrapper and flag.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OrderIncomeFragmentInjector) generatedComponent()).inject((OrderIncomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Double-checked locking: the unlocked read avoids the lock once the manager exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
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
        // With no base context and the fix enabled, this answers null like a plain fragment;
        // otherwise it returns the wrapper, building it if needed.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware wrapper so views inflated through it get a
        // context carrying this fragment's component.
        return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach is accepted only to the same activity the existing wrapper was built on; any
        // other activity fails the state check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    /**
     * Overridable hook; componentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models can be created, falling back to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
