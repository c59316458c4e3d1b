package com.cytatix.operator.biz.more.fund.addflow.typelist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.managers.a_2;

import n7.b_2;
import n7.d_2;

/**
 * Base for FlowTypeListActivity. It injects once, when the activity's context becomes available.
 * The cast in injectOnce needs the object from q4 to implement FlowTypeListInjector.
 */
public abstract class Hilt_FlowTypeListActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements b_2 {
    private volatile a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_FlowTypeListActivity() {
        registerInjectListener();
    }

    /**
     * This is double-checked locking on a volatile field, so concurrent first calls still create
     * at most one manager.
     */
    public final a_2 componentManager() {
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
        // The flag is set before injecting, so a repeated callback never injects twice. The flag
        // is not guarded by the lock.
        if (!injected) {
            injected = true;
            ((FlowTypeListInjector) q4()).injectActivity(d_2.<FlowTypeListActivity>a(this));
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

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object q4() {
        return componentManager().q4();
    }

}
