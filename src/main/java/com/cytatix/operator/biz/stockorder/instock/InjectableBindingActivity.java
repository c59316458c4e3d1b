package com.cytatix.operator.biz.stockorder.instock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.base.Presenter;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Inside this class the type parameter R hides the resource class R.
 */
abstract class InjectableBindingActivity<R extends ViewBinding, T extends Presenter> extends BaseScanMvpBindingActivity<R, T>
        implements GeneratedComponentManager {
    // Holder of the generated component, created on first use.
    private volatile ActivityComponentManager componentManager;
    // Lock used to guard the componentManager
    private final Object componentLock = new Object();
    // Boolean flag used to prevent injection twice in the same activity.
    private boolean injected = false;

    InjectableBindingActivity() {
        // Registered in the constructor so the @Inject fields are filled as soon as the context is
        // available, before subclass setup uses them.
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The field is volatile so other threads see a fully built
        // manager.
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
     * Creates a new {@link ActivityComponentManager}.  This method can be overridden to provide a custom
     * implementation of the {@link ActivityComponentManager}.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity once, when its context becomes available.
     */
    protected void injectOnce() {
        // The flag keeps a repeated context callback from injecting a second time.
        if (!injected) {
            injected = true;
            InStockOrderPlacingInjector injector = ((InStockOrderPlacingInjector) generatedComponent());
            // Only valid when this object is an InStockOrderPlacingActivity.
            InStockOrderPlacingActivity activity = UnsafeCasts.unsafeCast(this);

            injector.inject(activity);
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models get Hilt-provided dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
