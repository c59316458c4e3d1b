/*
 * Base for ProductMultipleShareFragment that hooks Hilt injection into the fragment lifecycle.
 * Both onAttach overloads build a ContextWrapper around the host context and call injectOnce.
 * injectOnce gets the fragment component from a lazily created FragmentComponentManager and
 * injects the fragment once. getContext hands out the wrapper, and onGetLayoutInflater clones the
 * inflater into a wrapper, so inflation also goes through this fragment's context.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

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

abstract class ProductMultipleShareBaseFragment<R extends ViewBinding, T extends Presenter>
    extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile for the double-checked creation in getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Fragment.onAttach(Context) also invokes the Activity overload, so this flag keeps injection
     * to a single pass.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;

    /**
     * Read when the wrapper is first built. When true, getContext keeps returning the wrapper
     * after the fragment has lost its host context.
     */
    private boolean contextFlag;

    private void initContextWrapper() {
        // The wrapper is built once and reused; later attaches keep the first one, which
        // onAttach(Activity) checks against the new activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ProductMultipleShareComponent) generatedComponent()).inject((ProductMultipleShareFragment) UnsafeCasts.<ProductMultipleShareFragment>unsafeCast(this));
        }
    }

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

    @Override
    public Context getContext() {
        // Before the first attach, contextFlag is still false, so an unattached fragment returns
        // null instead of wrapping a null context.
        if (super.getContext() == null && !contextFlag) {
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
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive a context wrapped for this fragment rather
        // than the bare host context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // A second attach to a different activity fails here with IllegalStateException, because
        // the cached wrapper and injected fields belong to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default view-model factory with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
