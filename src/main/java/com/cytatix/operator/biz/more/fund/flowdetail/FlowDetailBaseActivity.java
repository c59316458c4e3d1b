/*
 * Base activity for FlowDetailActivity that owns a lazily created ActivityComponentManager and
 * injects the activity's fields once a context is available. The constructor registers a context
 * listener; when it fires, injectActivity casts the generated component to FlowDetailInjector and
 * this object to FlowDetailActivity and injects it. Because of that cast, the concrete subclass
 * must be a FlowDetailActivity. The default ViewModel factory is wrapped by the component's
 * factory.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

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

abstract class FlowDetailBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T>
        implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentHolder;

    private final Object componentLock = new Object();

    /**
     * Guards against a second injection if the context-available callback fires again; it is
     * touched only on the callback's thread.
     */
    private boolean injected = false;

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * locked re-check stops two threads from both creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    /**
     * Subclasses may override this to supply another manager; it is called at most once per
     * activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Runs the member injection only once, when the context becomes available.
    protected void injectActivity() {
        if (!injected) {
            // The flag is set before inject runs, so if inject throws, injection is not retried on
            // a later callback.
            injected = true;
            ((FlowDetailInjector) generatedComponent()).inject((FlowDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels can be built through the activity's
        // component.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Registering in the constructor makes sure the listener exists before the context becomes
     * available during creation.
     */
    FlowDetailBaseActivity() {
        registerContextListener();
    }
}
