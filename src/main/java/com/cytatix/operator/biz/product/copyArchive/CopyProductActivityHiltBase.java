/*
 * Injects CopyProductActivity's dependencies from a Dagger Hilt activity component as soon as the
 * activity's context becomes available. The constructor registers a listener that calls
 * injectOnce. injectOnce gets the component from getComponentManager, which builds one
 * ActivityComponentManager on first use and returns it on every later call. The default ViewModel
 * factory is also routed through the library.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class CopyProductActivityHiltBase<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Created lazily by getComponentManager. It is volatile so a thread that skips the lock still
     * sees a fully assigned reference.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private void setupInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }
    /**
     * The flag is set before inject runs, so a repeated callback or a nested call does nothing.
     * The cast requires this object to be a CopyProductActivity and throws ClassCastException
     * otherwise.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            CopyProductActivityComponent component = (CopyProductActivityComponent) generatedComponent();
            CopyProductActivity activity = ((CopyProductActivity) UnsafeCasts.unsafeCast(this));
            component.inject(activity);
        }
    }
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    public final ActivityComponentManager getComponentManager() {
        // The outer test avoids locking once the manager exists. The inner test stops two racing
        // threads from each creating one.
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
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }
    /**
     * Field initializers run before the constructor body, so the listener registered in the
     * constructor already sees false here.
     */
    private boolean injected = false;
    CopyProductActivityHiltBase() {
        setupInjector();
    }
}
