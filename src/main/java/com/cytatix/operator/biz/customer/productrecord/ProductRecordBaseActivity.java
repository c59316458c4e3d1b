package com.cytatix.operator.biz.customer.productrecord;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import n7.d_2;

/**
 * Base for ProductRecordActivity that wires Hilt injection into the activity.
 */
abstract class ProductRecordBaseActivity extends BaseBizActivity implements n7.b_2 {

    // Generated instance component manager.
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    // Lock used to ensure the correct initialization of {@link #componentManager}.
    private final Object componentLock = new Object();

    // Flag to ensure that the injection is only performed once.
    private boolean injected = false;

    ProductRecordBaseActivity() {
        super();
        // The listener is registered in the constructor, so injection runs during onCreate before
        // subclass code uses injected fields.
        registerContextListener();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Double-checked locking, so only one component manager is ever created.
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
    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * Injects {@link ProductRecordActivity} once through the generated component.
     */
    protected void inject() {
        // Injection runs at most once per instance, even if the listener fires again.
        if (!injected) {
            injected = true;
            ((ProductRecordActivityInjector) q4())
                    .injectProductRecordActivity(d_2.a(this));
        }
    }

    @Override
    public final Object q4() {
        return getComponentManager().q4();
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
        return dagger.hilt.android.internal.lifecycle.a_2
                .a(this, super.getDefaultViewModelProviderFactory());
    }
}
