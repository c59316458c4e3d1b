/*
 * Base activity that builds an ActivityComponentManager on first use and uses it to inject
 * JointMallQRCodeActivity. The constructor registers a context-available listener, so injection
 * runs when the androidx activity first reports its context, at the start of onCreate. The
 * injected flag stops any later call from injecting a second time. generatedComponent() goes
 * through getComponentManager(), which creates the manager once using double-checked locking. The
 * default ViewModel factory is wrapped so that the same activity component can supply factories.
 */
package com.cytatix.operator.common.scan.jointmall;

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

public abstract class Hilt_JointMallQRCodeActivity<R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingActivity<R, T>
        implements GeneratedComponentManager {

    private final Object componentManagerLock = new Object();
    /**
     * Marked volatile so that the unlocked null check in getComponentManager sees the manager only
     * after it is fully constructed.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    Hilt_JointMallQRCodeActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Sets the flag before injecting, so a reentrant call made during injection returns at once
     * instead of injecting again.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((JointMallQRCodeActivityInjector) generatedComponent())
                    .injectActivity((JointMallQRCodeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity component is asked for ViewModel factories first, and the superclass
        // factory is the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
