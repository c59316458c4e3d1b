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
 * The base class for StockDetailActivity. Used by Hilt to add common superclass.
 */
abstract class StockDetailActivityBase<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T>
        implements GeneratedComponentManager {

    /**
     * Volatile, so the lazily created manager is published safely.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Ensures that injectActivity injects only once per instance.
     */
    private boolean injected = false;

    StockDetailActivityBase() {
        // Registered in the constructor so that injection runs once the context is available,
        // before subclass onCreate code reads injected fields.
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
            ((StockDetailActivityInjector) generatedComponent())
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
        // ViewModels with Hilt bindings go through this factory; others use the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Implementation of {@link GeneratedComponentManager}.
     */
    @Override
    public final Object generatedComponent() {
        // Lazily creates the manager on first access.
        return getComponentManager().generatedComponent();
    }
}
