/*
 * Hilt base for PhoneLoginActivity that owns the activity component and injects the subclass. The
 * constructor registers a context-available listener, so injection runs when the activity gets its
 * context, and the injected flag keeps it to one run. The component manager is created lazily and
 * then reused. View models get Hilt's default factory wrapped around the superclass factory.
 */
package com.cytatix.operator.biz.login.phone;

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

abstract class PhoneLoginBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the double-checked locking in getActivityComponentManager gives other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager component;
    private final Object componentLock = new Object();

    PhoneLoginBaseActivity() {
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * The unsynchronized null check skips locking once the manager exists. The second check,
     * inside the lock, stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Guards against injecting twice if the context listener fires again.
     */
    private boolean injected = false;

    /**
     * Valid only when this object is a PhoneLoginActivity, since the component's inject method
     * takes exactly that type.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PhoneLoginInjector) generatedComponent()).inject(UnsafeCasts.<PhoneLoginActivity>unsafeCast(this));
        }
    }
}
