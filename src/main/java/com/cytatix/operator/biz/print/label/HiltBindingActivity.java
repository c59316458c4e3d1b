/*
 * Base binding activity that ties a Hilt activity component to LabelPrintSettingActivity. It
 * builds one ActivityComponentManager lazily and reuses it. The constructor registers a
 * context-available callback that injects the activity once through LabelPrintSettingComponent.
 * Default ViewModel creation goes through Hilt's activity factory, which wraps the superclass
 * factory.
 */
package com.cytatix.operator.biz.print.label;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {

    /**
     * The volatile field plus componentLock gives double-checked creation, so concurrent callers
     * all receive the same manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltBindingActivity() {
        registerInjectListener();
    }

    public final ActivityComponentManager getComponentManager() {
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
        // The flag limits injection to one run even if the callback fires again. The casts assume
        // the runtime instance is a LabelPrintSettingActivity and the component is a
        // LabelPrintSettingComponent.
        if (!injected) {
            injected = true;
            ((LabelPrintSettingComponent) generatedComponent()).inject(((LabelPrintSettingActivity) (UnsafeCasts.unsafeCast(this))));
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels can come from Hilt bindings, with the framework's default factory as the
        // fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, so every caller reaches the component through
        // the one shared instance.
        return getComponentManager().generatedComponent();
    }
}
