package com.cytatix.operator.biz.offline.customer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base activity that injects {@link OfflineCustomerDetailActivity} from its Hilt component
 * once a context is available.
 *
 * @param <R> the ViewBinding class.
 */
abstract class HiltInjectedBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R>
        implements dagger.hilt.internal.GeneratedComponentManager {

    // Lazily created component manager
    private volatile ActivityComponentManager componentManager;

    // Lock guarding creation of the component manager
    private final Object componentLock = new Object();

    // Whether the activity was already injected
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so that injection runs as soon as the
     * activity's context becomes available.
     */
    HiltInjectedBindingActivity() {
        addContextListener();
    }

    /**
     * This is double-checked locking. The field must stay volatile so other threads never see a
     * partly built manager.
     */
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
        // The flag makes injection one-shot even if the listener fires again.
        if (!injected) {
            injected = true;
            ((OfflineCustomerDetailInjector) generatedComponent()).inject((OfflineCustomerDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * @return a newly created {@link ActivityComponentManager}
     */
    protected ActivityComponentManager createComponentManager() {
        // This is called at most once per instance, under componentLock.
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so Hilt view models can be created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()
        );
    }

    // Returns the generated component of the underlying component manager.
    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager.
        return getComponentManager().generatedComponent();
    }
}
