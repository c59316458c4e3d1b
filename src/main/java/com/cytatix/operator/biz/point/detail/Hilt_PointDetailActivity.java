/*
 * Connects the point detail activity to Hilt's activity component. The constructor registers a
 * context-available listener that calls injectOnce. injectOnce gets the component through
 * generatedComponent, which lazily builds one ActivityComponentManager under double-checked
 * locking. It then casts the component to PointDetailActivityInjector and injects this instance as
 * a PointDetailActivity. The injected flag makes later callbacks no-ops, and the default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.point.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PointDetailActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager activityComponent;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering here puts the listener in place before the activity's context becomes available.
     */
    Hilt_PointDetailActivity() {
        registerInjectListener();
    }

    public final ActivityComponentManager componentManager() {
        if (activityComponent == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so two threads that both saw null do not each create a
                // manager.
                if (activityComponent == null) {
                    activityComponent = createComponentManager();
                }
            }
        }
        return activityComponent;
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so a later context-available callback does not inject twice.
            injected = true;
            ((PointDetailActivityInjector) generatedComponent()).inject((PointDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    /**
     * componentManager calls this only while activityComponent is still null.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
