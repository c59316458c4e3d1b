package com.cytatix.operator.biz.customer.merge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.a_2;

import n7.b_2;

/**
 * Creates the activity's component lazily and injects the activity once a context is available.
 */
abstract class ChooseMergeCustomerComponentActivity<R extends ViewBinding>
        extends BaseBindingActivity<R>
        implements b_2 {

    private volatile a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    ChooseMergeCustomerComponentActivity() {
        super();
        // Registered in the constructor so injection runs as soon as a context becomes available.
        registerContextListener();
    }

    public final a_2 componentManager() {
        // Double-checked locking. The volatile field makes a manager built on one thread visible
        // to others, and only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void inject() {
        // The flag is set before injecting, so a repeated context callback never injects twice.
        if (!injected) {
            injected = true;
            ((ChooseMergeCustomerInjector) q4())
                    .injectChooseMergeCustomerActivity((ChooseMergeCustomerActivity) n7.d_2.a(this));
        }
    }

    @Override
    public final Object q4() {
        return componentManager().q4();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2
                .a(this, super.getDefaultViewModelProviderFactory());
    }
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
