package com.cytatix.operator.biz.product.productDetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class for NewEditStockActivity. Used by Hilt to add common superclass.
 */
abstract class NewEditStockActivityBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T>
        implements GeneratedComponentManager {

    /**
     * Volatile, so the double-checked lock in getComponentManager publishes a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Makes injectActivity a no-op after the first call.
     */
    private boolean injected = false;

    NewEditStockActivityBase() {
        // Registered in the constructor so that fields are injected as soon as a context exists,
        // before subclass code in onCreate uses them.
        registerInjector();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((NewEditStockActivityInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjector() {
        // Register for a callback back to injectActivity when it's time to inject this activity
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Return the ComponentManager to be used by this activity.
     * <p>
     * Classes that extend this activity can override this to customize the behavior.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt-provided ViewModels be created, falling back to the default factory for the
        // rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Implementation of {@link GeneratedComponentManager}.
     */
    @Override
    public final Object generatedComponent() {
        // Creates the component manager lazily on first use.
        return getComponentManager().generatedComponent();
    }
}
