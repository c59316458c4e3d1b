package com.cytatix.operator.biz.product.graphicdetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.a_2;

import n7.b_2;

abstract class GraphicDetailsBaseActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements b_2 {
    private volatile a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering here makes injection run as soon as a context becomes available.
     */
    GraphicDetailsBaseActivity() {
        registerContextListener();
    }

    /**
     * Double-checked locking: volatile makes the manager visible across threads, and the lock
     * ensures it is created only once.
     */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        // The flag makes injection run once, even if the context listener fires again.
        if (!injected) {
            injected = true;
            ((GraphicDetailsInjector) q4()).inject((AddGraphicDetailsActivity) n7.d_2.a(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory rather than replacing it.
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object q4() {
        return getComponentManager().q4();
    }
}
