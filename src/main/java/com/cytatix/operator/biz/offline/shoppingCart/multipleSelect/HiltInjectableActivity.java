package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

/**
 * Injects OfflineShoppingCartMultipleSelectActivity once its context is available. injectActivity
 * casts to that class, so it is the only allowed subclass.
 */
abstract class HiltInjectableActivity<R extends ViewBinding> extends BaseBindingActivity<R>
                implements dagger.hilt.internal.GeneratedComponentManager {

    // Hilt component manager, created lazily on first use.
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent()
{        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Double-checked lazy creation of the component manager.
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The volatile field plus the second check under the lock keep creation to one instance
        // across threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // ComponentManager should be created once, but because the getter can be called across multiple
    // threads, we guard it by a lock.
    private final Object componentManagerLock = new Object();

    // Flag that indicates if we've injected the Activity yet, so injection happens only once.
    private boolean injected = false;

    HiltInjectableActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        // Injection waits for the context callback rather than running in the constructor.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity(((OfflineShoppingCartMultipleSelectActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
