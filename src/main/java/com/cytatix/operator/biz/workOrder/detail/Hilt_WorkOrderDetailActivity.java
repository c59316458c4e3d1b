/*
 * Adds Dagger Hilt injection to the generic work-order detail activity, which sits on the scanning
 * MVP base activity. The constructor registers a context-available listener; when it fires,
 * inject() fetches the lazily built component, casts it to
 * WorkOrderDetailActivity_GeneratedInjector and injects this instance once. The component manager
 * is created on first request under a lock and reused. The default view-model factory is routed
 * through Hilt's activity factory, with the inherited factory as its delegate.
 */
package com.cytatix.operator.biz.workOrder.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.base.ScanBindingMvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WorkOrderDetailActivity<R extends ViewBinding, T extends Presenter> extends ScanBindingMvpActivity<R, T> implements GeneratedComponentManager {
    /**
     * Assigned only inside the synchronized block; volatile so an unlocked reader never sees a
     * partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_WorkOrderDetailActivity() {
        registerOnContextAvailableListener();
    }

    /**
     * The accessor here is named componentManager() rather than getComponentManager(), and
     * generatedComponent goes through it.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The inner re-check matters when two threads both saw null: only the first to take
            // the lock creates the manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so a subclass can replace the manager this activity builds.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!this.injected) {
            // Marking injected before the cast and call means a repeat call skips injection even
            // if the activity's context is delivered again.
            this.injected = true;
            ((WorkOrderDetailActivity_GeneratedInjector) generatedComponent()).injectWorkOrderDetailActivity((WorkOrderDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Members are injected as soon as the activity's context becomes available.
    private void registerOnContextAvailableListener() {
        // The listener is added in the constructor, so it is in place before the context becomes
        // available and injection runs at that point.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WorkOrderDetailActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the delegate inside Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
