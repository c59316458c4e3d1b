package com.cytatix.operator.biz.product.productDetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class for ProductDetailActivity. Used by Hilt to add common superclass.
 */
abstract class ProductDetailActivityBase<R extends ViewBinding> extends BaseScanBindingActivity<R>
        implements GeneratedComponentManager {

    /**
     * Volatile, so a manager built under the lock is seen fully by other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * After the first injection, any later calls do nothing.
     */
    private boolean injected = false;

    ProductDetailActivityBase() {
        // Done in the constructor so injection happens when the context becomes available, ahead
        // of the subclass's onCreate logic.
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
            ((ProductDetailActivityInjector) generatedComponent())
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels resolve through this factory; others use the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Return the ComponentManager to be used by this activity.
     * <p>
     * Classes that extend this activity can override this to customize the behavior.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Implementation of {@link GeneratedComponentManager}.
     */
    @Override
    public final Object generatedComponent() {
        // Lazily builds the manager on first access.
        return getComponentManager().generatedComponent();
    }
}
