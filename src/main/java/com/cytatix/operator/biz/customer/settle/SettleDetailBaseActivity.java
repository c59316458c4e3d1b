/*
 * Sets up Hilt dependency injection for SettleDetailActivity. The constructor registers a
 * context-available listener, and that listener calls inject once the activity has a context.
 * inject obtains the component through generatedComponent and casts it to SettleDetailComponent to
 * inject the activity. One lazily built ActivityComponentManager serves both injection and the
 * ViewModel factory override, and the injected flag limits injection to a single pass.
 */
package com.cytatix.operator.biz.customer.settle;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that creates the component manager and injects {@link SettleDetailActivity}.
 */
abstract class SettleDetailBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements dagger.hilt.internal.GeneratedComponentManager {
    
    /**
     * Volatile so the unlocked first read in getComponent sees either null or a fully built
     * manager from another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;

    private final Object componentLock = new Object();

    /**
     * Set before the inject call runs, so any later context-available callback or direct inject
     * call does nothing.
     */
    private boolean injected = false;

    SettleDetailBaseActivity() {
        // Registering in the constructor puts the listener in place before ComponentActivity
        // dispatches context availability during onCreate.
        registerInjector();
    }

    /**
     * Returns the component manager, creating it only once.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // The second null check, made under the lock, stops two threads that both passed
                // the first check from creating two managers.
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    /**
     * Injects the activity's fields through its component, only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SettleDetailComponent) generatedComponent()).inject((SettleDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
    
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Called at most once, from getComponent under the lock; a subclass may override it to supply
     * a different manager.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation for this activity through Hilt's activity factory, with the
        // superclass factory passed in as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call builds the manager, so the inject call from the context-available
        // listener is what normally creates it.
        return getComponent().generatedComponent();
    }

}
