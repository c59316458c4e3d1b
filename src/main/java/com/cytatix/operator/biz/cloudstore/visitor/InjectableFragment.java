/*
 * Hooks a fragment into a generated dependency component and injects its members once. On attach,
 * the host context is wrapped in a component-aware wrapper. getContext and the layout inflater
 * then hand out that wrapper. injectIfNeeded asks the component, viewed as a FragmentInjector, to
 * fill the fragment's fields. The component manager is created lazily under a lock and shared by
 * every caller.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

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

abstract class InjectableFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements
        GeneratedComponentManager {
    /**
     * Created on first attach and kept afterwards, which lets onAttach(Activity) detect a reattach
     * to a different activity.
     */
    private ContextWrapper componentContext;
    private boolean allowNullContext;
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            allowNullContext = dagger.hilt.android.flags.FragmentGetContextFix
                    .isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a later attach call from either overload never injects
            // again. The cast target is VisitorRecordFragment, so this path fits only that
            // subclass.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads that pass the first check create
                // only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Before the first attach, and after detach, this returns null unless the flag read in
        // ensureComponentContext allowed a null context; in that case the kept wrapper is
        // returned.
        if (super.getContext() == null && !allowNullContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // ensureComponentContext and injectIfNeeded are guarded, so running them from both attach
        // overloads does no repeated work.
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component wrapper gives views inflated for this fragment
        // that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The component context must belong to the activity being attached.
        boolean componentContextSetToWrongActivity =
                componentContext != null
                        && FragmentComponentManager.findActivity(componentContext) != activity;
        // Fails with the given message when the kept wrapper belongs to another activity, as
        // happens when one instance is attached again under a new host.
        Preconditions.checkState(
                componentContext == null || !componentContextSetToWrongActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        ensureComponentContext();
        injectIfNeeded();
    }

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager
    createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the component's fragment factory, so ViewModels are
        // created through it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
