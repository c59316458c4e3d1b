/*
 * Does Hilt member injection by hand for OfflineQRCodeActivity, on top of the view-binding base
 * activity. The constructor registers a context listener. When the context becomes available
 * during creation, the lazily built component is cast to OfflineQrCodeInjector and injects this
 * activity once. The default ViewModel factory is wrapped by Hilt's factory, so injected view
 * models resolve through the same component.
 */
package com.cytatix.operator.common.scan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R>
        implements GeneratedComponentManager {

    /**
     * Built lazily with double-checked locking; volatile so other threads see the fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards against injecting twice if the context-available callback fires more than once.
     */
    private boolean injected = false;

    HiltBindingActivity() {
        registerContextListener();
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

    /**
     * The cast below only succeeds when the concrete activity is an OfflineQRCodeActivity, so
     * another subclass has to override this method.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((OfflineQrCodeInjector) generatedComponent())
                    .injectOfflineActivity((OfflineQRCodeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    /**
     * Creates the component manager to manage the generated component.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models without Hilt bindings still get the
        // base behaviour.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // Generated component accessor
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
