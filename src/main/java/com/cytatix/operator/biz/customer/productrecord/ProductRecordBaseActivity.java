/*
 * Lazily creates a single ActivityComponentManager using double-checked locking and asks its
 * component to inject this activity once, when the activity's context first becomes available. It
 * also sends default ViewModel creation through the Hilt activity factory, which wraps the
 * superclass factory.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.internal.UnsafeCasts;

abstract class ProductRecordBaseActivity extends BaseBizActivity implements dagger.hilt.internal.GeneratedComponentManager {

    // Generated instance component manager.
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    // Lock used to ensure the correct initialization of {@link #componentManager}.
    private final Object componentLock = new Object();

    // Flag to ensure that the injection is only performed once.
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so that injection happens as soon as
     * ComponentActivity reports an available context, early in onCreate and before dependency
     * fields are read.
     */
    ProductRecordBaseActivity() {
        super();
        registerContextListener();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The volatile field lets later calls skip the lock. The second null check inside the lock
        // stops two threads that both saw null from each creating a manager.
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
     * Creates the component manager. Override to return something more specific, if needed.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * Injects {@link ProductRecordActivity} once through the generated component.
     */
    protected void inject() {
        // The flag is set before the injection call, so repeated calls do nothing and a failed
        // injection is not retried.
        if (!injected) {
            injected = true;
            ((ProductRecordActivityInjector) generatedComponent())
                    .injectProductRecordActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles ViewModels it knows about and falls back to the superclass
        // factory for others.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
