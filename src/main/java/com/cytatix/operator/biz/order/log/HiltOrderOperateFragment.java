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

/**
 * Base for OrderOperateFragment that injects members on attach and gives out a Hilt context
 * wrapper through getContext() and layout inflation.
 */
abstract class HiltOrderOperateFragment<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingFragment<R, T> implements dagger.hilt.internal.GeneratedComponentManager {
    // Component manager for Hilt injection, created lazily.
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    // Context wrapper handed out by getContext().
    private ContextWrapper componentContext;

    // When true, getContext() keeps returning the wrapper even without a base context.
    private boolean disableGetContext;

    /**
     * Wraps the base context once and reads whether the getContext fix is disabled.
     */
    private void initContextWrapper() {
        // The disable flag is read only here, from the same base context as the first wrapper, and
        // is never read again.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OrderOperateFragmentInjector)generatedComponent()).inject(
                    (OrderOperateFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
    // Lazily creates the component manager; subclasses customize it through
    // createComponentManager().
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The volatile field keeps later calls off the lock.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Protected so that subclasses can customize the component manager creation.
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Without a base context, return null unless the getContext fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        // Reached with a null base context only when the fix is disabled, and then the wrapper
        // from an earlier attach is reused.
        initContextWrapper();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before the wrapper is built
        // from it.
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads inject, and the injected flag limits this to one injection when
        // both are called.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this fragment get a context tied to it, so Hilt bindings for the
        // fragment stay reachable.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }
    // Guards against injecting more than once.
    private boolean injected = false;

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be re-attached to a different activity.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Returns the generated Hilt component.
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
