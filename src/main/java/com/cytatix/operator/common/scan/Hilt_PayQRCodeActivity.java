/*
 * Injects PayQRCodeActivity's fields as soon as the activity has a context. The constructor
 * registers a listener that calls inject, and inject casts the activity component to
 * PayQRCodeActivityInjector and passes it the activity. The ActivityComponentManager behind that
 * component is created on first use and then reused.
 */
package com.cytatix.operator.common.scan;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import com.cytatix.operator.base.BaseBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for {@link PayQRCodeActivity}: injects it through its component once the context is
 * available, before onCreate reads the injected fields.
 */
abstract class Hilt_PayQRCodeActivity<R extends ViewBinding> extends BaseBindingActivity<R>
        implements GeneratedComponentManager {

    /**
     * volatile together with the lock below gives double-checked creation, so only one manager is
     * built even if two threads ask at once.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes inject act once, however often it is called.
     */
    private boolean injected = false;

    Hilt_PayQRCodeActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PayQRCodeActivityInjector) generatedComponent()).inject(UnsafeCasts.<PayQRCodeActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the activity component supply view models and falls back to the factory from super
        // for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
