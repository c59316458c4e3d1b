/*
 * Base class that wires the multiple-select fragment into Hilt. On attach it wraps the host
 * context, then injects the fragment once through the FragmentInjector that generatedComponent()
 * returns. The component manager is created lazily under a lock. getContext() and layout inflation
 * both hand out the wrapped context, and view models come from Hilt's default factory.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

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

abstract class HiltInjectableFragment<R extends ViewBinding,T extends Presenter> extends BaseMvpBindingFragment<R,T>
        implements dagger.hilt.internal.GeneratedComponentManager {

    // ContextWrapper for the component manager to use
    private ContextWrapper contextWrapper;

    // When set, getContext() keeps returning the wrapper even after the fragment is detached.
    private boolean contextInjected;

    /**
     * Written once inside the lock and read outside it. Being volatile lets the unlocked read in
     * getComponentManager() see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Builds the wrapper only on the first call, so a later attach keeps the first wrapper.
     * contextInjected is fixed at that same moment.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Flag that indicates if we've injected the Fragment yet, so injection happens only once.
    private boolean injected = false;
    /**
     * The injected flag turns repeated attaches into no-ops. The cast targets
     * OfflineShoppingCartMultipleSelectFragment, so that is the only subclass this method accepts.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(((OfflineShoppingCartMultipleSelectFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
    /**
     * Double-checked lazy creation. The unlocked null test skips the lock after first use, and the
     * locked test stops two threads from each creating a manager.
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
    // ComponentManager should be created once, but because the getter can be called across multiple
    // threads, we guard it by a lock.
    private final Object componentLock = new Object();

    /**
     * Creates the component manager; called once from {@link #getComponentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fragment is detached, this returns null as the platform does, unless the
        // get-context fix is disabled. In that case the existing wrapper keeps being returned.
        if (super.getContext() == null && !contextInjected) {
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
        injectFragment();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compares the activity behind the earlier wrapper with the new one, so re-attaching to a
        // different activity fails this state check.
        ContextWrapper wrapperContext = contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(
                wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection runs, in both onAttach overloads.
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper so that views inflated for this fragment receive the
        // wrapped context instead of the bare one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt build this fragment's view models, with the inherited default factory passed
        // in as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
