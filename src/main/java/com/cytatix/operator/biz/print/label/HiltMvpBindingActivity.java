package com.cytatix.operator.biz.print.label;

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
 * Base class for LabelPrintTemplateListActivity. It builds its component lazily and injects fields
 * once, when the context becomes available.
 */
abstract class HiltMvpBindingActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements b_2 {

    private volatile a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltMvpBindingActivity() {
        // Registered in the constructor so injection runs as soon as the context is attached,
        // before the subclass uses its fields.
        registerInjectListener();
    }

    public final a_2 getComponentManager() {
        // Double-checked creation under componentLock. The volatile field makes a finished manager
        // visible to other threads.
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
        // The flag makes injection run only once. The cast needs this object to be a
        // LabelPrintTemplateListActivity.
        if (!injected) {
            injected = true;
            ((LabelPrintTemplateListInjector) q4()).injectActivity(((LabelPrintTemplateListActivity) (d_2.a(this))));
        }
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models are created through the component.
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object q4() {
        return getComponentManager().q4();
    }
}
