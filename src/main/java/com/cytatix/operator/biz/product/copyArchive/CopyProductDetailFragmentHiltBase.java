/*
 * Injects CopyProductDetailFragment from a fragment component and hands it a context wrapper that
 * carries that component. Either onAttach overload builds the wrapper once and then calls
 * injectOnce, which reads the component from a lazily created FragmentComponentManager. getContext
 * and the layout inflater both hand out the wrapper, so views and callers see it. ViewModels come
 * from a factory routed through the same library.
 */
package com.cytatix.operator.biz.product.copyArchive;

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

abstract class CopyProductDetailFragmentHiltBase<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean contextInjected;
    /**
     * The body runs only while componentContext is null, so the wrapper and the flag are fixed at
     * the first attach and never rebuilt.
     */
    private void ensureComponentContext(){
        if(componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),this);
            // When the library's get-context fix is disabled, getContext keeps returning the
            // wrapper even after the superclass context is gone.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @CallSuper
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper means that views inflated for this fragment receive
        // the component-carrying context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
    }
    @Override
    public Context getContext(){
        // With no superclass context and the flag false, this returns null instead of the stored
        // wrapper.
        if(super.getContext() == null && !contextInjected){
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper kept from an earlier attach must belong to this same activity. Attaching to a
        // different one throws IllegalStateException, because the wrapper is never replaced.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }
    /**
     * injected is set first, so when both onAttach overloads run, injection still happens only
     * once.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            CopyProductDetailFragmentComponent component = (CopyProductDetailFragmentComponent) generatedComponent();
            CopyProductDetailFragment fragment = ((CopyProductDetailFragment) UnsafeCasts.unsafeCast(this));
            component.inject(fragment);
        }
    }
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * volatile plus componentLock give each fragment exactly one manager, even when first called
     * from several threads.
     */
    public final FragmentComponentManager getComponentManager() {
        if(componentManager == null){
            synchronized (componentLock){
                if(componentManager == null){
                    componentManager = this.createComponentManager();
                }
            }
        }
        return componentManager;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }
    private boolean injected = false;
}
