/*
 * Lazily builds an ActivityComponentManager for the activity and uses its generated component to
 * inject ActivitySpecificationNo at most once. The constructor registers a context-available
 * listener. When that listener fires, injectOnce casts the component to
 * ActivitySpecificationNoInjector and passes this activity to inject. The default ViewModel
 * factory is routed through Hilt's activity factory, which wraps the parent's factory.
 */
package com.cytatix.operator.biz.product.add.specification.specificationNo;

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

public abstract class Hilt_ActivitySpecificationNo<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * volatile so that a thread seeing a non-null value in the unlocked check also sees the fully
     * built manager; componentLock guards the one-time creation.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected= false;

    Hilt_ActivitySpecificationNo() { registerContextListener(); }

    public final ActivityComponentManager getComponentManager() {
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
     * The flag is set before inject is called, so every call after the first does nothing, even if
     * inject throws.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ActivitySpecificationNoInjector) generatedComponent()).inject(((ActivitySpecificationNo) UnsafeCasts.unsafeCast(this)));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() { return new ActivityComponentManager(this); }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() { return getComponentManager().generatedComponent(); }
}
