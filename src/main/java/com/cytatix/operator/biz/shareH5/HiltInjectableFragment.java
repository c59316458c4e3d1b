/*
 * Lets the share fragment take part in Hilt field injection by hand: it wraps the fragment's
 * context and layout inflater in Hilt context wrappers, builds one FragmentComponentManager on
 * demand, and injects fields on attach. Both onAttach overloads first set up the context wrapper
 * and then call injectOnce, which takes the component from generatedComponent() and casts it to
 * ShareH5FragmentInjector to fill the fields. The default view model factory is also routed
 * through Hilt's fragment factory.
 */
package com.cytatix.operator.biz.shareH5;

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

abstract class HiltInjectableFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T> implements
    GeneratedComponentManager {

    /**
     * Built once by initContextWrapper from the base context, and returned by getContext in place
     * of the base context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the base context when the wrapper is built, so it stays false before the first
     * attach.
     */
    private boolean disableGetContextFix;

    /**
     * volatile so the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Both onAttach overloads call injectOnce, and this flag makes only the first call inject.
     */
    private boolean injected = false;

    // Lazily wraps the base context on first use.
    private void initContextWrapper() {
        // The wrapper is created only once, so a later attach keeps the first one;
        // onAttach(Activity) checks that it still wraps the new activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        // The flag is set before injecting, so this instance is never injected twice, even across
        // a detach and later reattach.
        if (!injected) {
            injected = true;
            ((ShareH5FragmentInjector) this.generatedComponent()).injectFragment(
                (ShareH5Fragment) UnsafeCasts.unsafeCast(this));
        }
    }


    /**
     * Gets the ComponentManager for Fragments.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per instance, from inside the lock in getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // When there is no base context and the fix is not disabled, null is returned instead of
        // the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater over a Hilt wrapper gives views inflated through it a context that
        // leads back to this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when attached again to a different activity.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails fast if the fragment is reattached to a different activity while it still holds a
        // wrapper over the old one; a first attach passes because the wrapper is still null.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call here also creates the component manager.
        return getComponentManager().generatedComponent();
    }

}
