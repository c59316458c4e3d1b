/*
 * Base activity that adds Hilt member injection to BaseMvpBindingActivity for the flow-type list.
 * The constructor registers a context-available listener whose callback runs injectOnce, which
 * obtains the component through componentManager and passes this instance, cast to
 * FlowTypeListActivity, to injectActivity. The manager is built lazily on first use and kept, and
 * it also backs generatedComponent and the default ViewModel factory lookup.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for FlowTypeListActivity. It injects once, when the activity's context becomes available.
 * The cast in injectOnce needs the object from generatedComponent() to implement FlowTypeListInjector.
 */
public abstract class Hilt_FlowTypeListActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Written once under componentLock; volatile so a thread taking the unlocked fast path sees a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped before the inject call, so repeated or re-entrant callbacks never inject twice, even
     * after a failed injection.
     */
    private boolean injected = false;

    Hilt_FlowTypeListActivity() {
        // Listener is added during construction so it is in place before the activity's context
        // becomes available.
        registerInjectListener();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: only the thread that still finds null inside the lock creates
        // the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((FlowTypeListInjector) generatedComponent()).injectActivity(UnsafeCasts.<FlowTypeListActivity>unsafeCast(this));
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
     * Overridable hook for a different manager; componentManager calls it once per activity unless
     * it returns null.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity-level ViewModel factory lookup as its
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
