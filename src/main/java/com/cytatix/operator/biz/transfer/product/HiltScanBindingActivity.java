/*
 * Base activity that runs Hilt member injection for TransferProductDetailActivity. The constructor
 * registers a context-available listener. When the context arrives, the listener calls inject,
 * which gets the generated component from the lazily built ActivityComponentManager, casts it to
 * TransferProductDetailActivityInjector and passes in this activity. generatedComponent and inject
 * share the one component manager. The default ViewModel factory is wrapped by Hilt's activity
 * factory, so ViewModels are built through the same component.
 */
package com.cytatix.operator.biz.transfer.product;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.ScanBindingMvpActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link TransferProductDetailActivity}.
 */
abstract class HiltScanBindingActivity<R extends ViewBinding, T extends Presenter> extends ScanBindingMvpActivity<R, T> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * The volatile field plus componentLock gives double-checked locking: readers see either null
     * or a fully built manager, and only one manager is ever created.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltScanBindingActivity() {
        super();
        registerContextListener();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected void inject() {
        // The flag limits injection to the first call, so a repeated context-available callback
        // does not reassign the injected fields.
        if (!injected) {
            injected = true;
            ((TransferProductDetailActivityInjector) generatedComponent())
                    .injectTransferProductDetailActivity((TransferProductDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltScanBindingActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
