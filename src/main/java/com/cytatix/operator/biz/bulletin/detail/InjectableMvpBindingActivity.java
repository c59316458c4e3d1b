/*
 * Base activity that plugs Hilt member injection into the MVP binding activity. The constructor
 * registers a context-available listener, so injectMembers runs as soon as the activity receives
 * its context during creation. The component manager is built lazily with double-checked locking
 * on a volatile field, and generatedComponent hands out its component, which injectMembers casts
 * to MessageDetailInjector to fill a MessageDetailActivity. The default ViewModel factory is also
 * routed through Hilt.
 */
package com.cytatix.operator.biz.bulletin.detail;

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

abstract class InjectableMvpBindingActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Volatile so a thread passing the unlocked null check in getComponentManager sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    InjectableMvpBindingActivity() {
        // Registered in the constructor so the listener is in place before creation delivers the
        // context.
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock because another thread may have created the manager
                // between the first check and entering the block.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * 将实例注入到Activity中。
     */
    protected void injectMembers() {
        // The flag turns repeated context callbacks into no-ops; the cast means this base class
        // can only fill a MessageDetailActivity.
        if (!injected) {
            injected = true;
            ((MessageDetailInjector) generatedComponent()).inject((MessageDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        // Injected fields stay null until this callback fires.
                        injectMembers();
                    }
                });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models for this activity, with the superclass factory passed in as
        // the delegate.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the component manager.
        return getComponentManager().generatedComponent();
    }
}
