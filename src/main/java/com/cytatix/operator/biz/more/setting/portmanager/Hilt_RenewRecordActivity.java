/*
 * Supplies Hilt dependency injection for RenewRecordActivity. A listener added in the constructor
 * calls injectActivity once the activity's context is available; that call takes the component
 * from an ActivityComponentManager created on first use and passes the activity to
 * RenewRecordInjector. The same manager instance also backs generatedComponent and the default
 * view-model factory.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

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

abstract class Hilt_RenewRecordActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Created lazily by getComponentManager; volatile so a thread reading it outside the lock sees
     * a completely constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped to true before injecting, so any later injectActivity call on this instance does
     * nothing.
     */
    private boolean injected = false;

    Hilt_RenewRecordActivity() {
        // Adding the listener at construction time ensures it exists before the context is
        // dispatched during creation.
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the first check avoids locking once the manager exists, and the
        // second stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        ((RenewRecordInjector) generatedComponent()).injectRenewRecordActivity((RenewRecordActivity) UnsafeCasts.unsafeCast(this));
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory so view models obtained from
        // this activity can be injected.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
