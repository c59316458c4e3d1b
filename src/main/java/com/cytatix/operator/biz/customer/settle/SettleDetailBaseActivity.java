package com.cytatix.operator.biz.customer.settle;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import n7.d_2;

/**
 * Hilt base class that creates the component manager and injects {@link SettleDetailActivity}.
 */
abstract class SettleDetailBaseActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements n7.b_2 {
    
    /**
     * volatile, so that the double-checked creation in getComponent hands other threads a fully
     * built manager.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 component;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Registering here runs inject() when the context becomes available, before the subclass's own
     * onCreate code uses injected fields.
     */
    SettleDetailBaseActivity() {
        registerInjector();
    }

    /**
     * Returns the component manager, creating it only once.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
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
        // The flag guards against injecting the same activity twice.
        if (!injected) {
            injected = true;
            ((SettleDetailComponent) q4()).inject((SettleDetailActivity) d_2.a(this));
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

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Delegates to the lazily created component manager. inject() casts the result to
     * SettleDetailComponent.
     */
    @Override
    public final Object q4() {
        return getComponent().q4();
    }

}
