/*
 * Lets a scan-capable MVP binding fragment receive Hilt injection. It lazily builds one
 * FragmentComponentManager and wraps the host context, so that getContext, layout inflation and
 * the default ViewModel factory all resolve through that component. Either onAttach overload first
 * ensures the context wrapper exists and then calls injectFragment. injectFragment casts the
 * component returned by generatedComponent to OfflineShoppingCartInjector and fills the fields of
 * the subclass.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.base.ScanMvpBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltInjectedFragment<R extends ViewBinding,T extends Presenter> extends ScanMvpBindingFragment<R,T> implements GeneratedComponentManager<Object> {

    /**
     * Set before the first injection, so a second onAttach call on the same instance skips
     * injecting.
     */
    private boolean injected = false;

    /**
     * Volatile and guarded by componentLock so that getComponentManager can use double-checked
     * locking: at most one manager is created even if several threads race on the first call.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix result and is written only in initContextWrapper, so it
     * stays false until the wrapper has been created once.
     */
    private boolean hiltFlag;

    private void initContextWrapper() {
        // The wrapper is built only once. Later calls keep the first one even if the fragment is
        // attached to another context, which is why onAttach(Activity) checks the activity first.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Returns null only while the fragment has no base context and the fix flag is false. With
        // the flag true, the wrapper is still returned after detach.
        if (super.getContext() == null && !hiltFlag) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the given message when a wrapper already exists for a different activity, for
        // example a fragment reattached to a new activity after being kept across recreation.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    // 只注入一次
    protected void injectFragment() {
        if (!injected) {
            injected=true;
            ((OfflineShoppingCartInjector) generatedComponent())
                .inject((OfflineShoppingCartFragment) UnsafeCasts.<OfflineShoppingCartFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a component-aware wrapper, so views inflated through this
        // fragment's inflater see the same component context as getContext.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory rather than replacing it, so ViewModels the component does
        // not supply still come from the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
