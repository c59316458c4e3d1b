/*
 * Base fragment that connects its subclass to a Hilt fragment component. On attach it builds a
 * context wrapper from the host context, then runs member injection once through the generated
 * component, which componentManager() creates lazily. getContext() and the layout inflater both
 * hand out that wrapper instead of the raw host context. The default ViewModel factory is routed
 * through Hilt's fragment factory. Injection depends on the generated component implementing
 * InStockOrderPlacingFragmentInjector, since it is cast to that type.
 */
package com.cytatix.operator.biz.stockorder.instock;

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

abstract class InStockOrderHiltFragment<R extends ViewBinding> extends BaseBindingFragment<R> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Hilt component manager. Only accessed through {@link #componentManager()}, which initializes it
     * under {@link #componentLock}.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards the lazy initialization of the component manager.
     */
    private final Object componentLock = new Object();
    /**
     * Built on first attach or on the first getContext() call that gets past the null check, then
     * reused for the fragment's lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Read from Hilt's flag when the wrapper is built; when true, getContext() keeps returning the
     * existing wrapper even after super.getContext() has gone null.
     */
    private boolean disableGetContext;
    /**
     * Set before the inject call, so if both onAttach overloads run during one attach, only the
     * first one injects.
     */
    private boolean injected = false;


    /**
     * Double-checked locking: the unlocked read skips the lock once the manager exists, and the
     * second read inside the lock stops two threads from each creating one.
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

    /**
     * Uses super.getContext() rather than getContext(), because the override below calls this
     * method and would otherwise recurse; the null check keeps the first wrapper and flag for all
     * later calls.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects this fragment's members through the generated component, only once.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((InStockOrderPlacingFragmentInjector) generatedComponent()).inject(
                    dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context, return null as a plain Fragment would, unless the flag read at
        // wrapper creation says to keep returning the wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is non-null when the wrapper is built,
        // and the wrapper exists before injection asks for the component.
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped around this fragment rather than
        // the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // On the first attach componentContext was still null, so the check above passed; on a
        // later attach the existing wrapper is kept.
        ensureComponentContext();
        injectFragment();
    }

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the inherited factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager.
        return componentManager().generatedComponent();
    }
}
