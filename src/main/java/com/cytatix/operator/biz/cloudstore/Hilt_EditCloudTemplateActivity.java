package com.cytatix.operator.biz.cloudstore;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * ViewBinding activity base that injects {@link EditCloudTemplateActivity} through Hilt.
 */
abstract class Hilt_EditCloudTemplateActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements dagger.hilt.internal.GeneratedComponentManager {

    // Manager of the Hilt activity component, created lazily.
    private volatile ActivityComponentManager componentManager;

    // Lock used to guard the managed component manager.
    private final Object componentManagerLock = new Object();

    // Whether this activity has been injected.
    private boolean injected = false;

    /**
     * Registers the context listener during construction so it is in place before the activity's
     * context becomes available, which is when injection runs.
     */
    Hilt_EditCloudTemplateActivity() {
        super();
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // created manager, and the locked recheck stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Used to instantiate new {@link ActivityComponentManager} object in {@link #getComponentManager()}.
     * Subclasses can override this method to provide custom implementation.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply ViewModels, using the wrapped factory as
        // its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this activity once, when its context becomes available.
     */
    protected void inject() {
        // The flag makes injection run at most once, even if the context listener fires again or a
        // subclass calls this directly.
        if (!injected) {
            injected = true;
            ((CloudTemplateListener) generatedComponent()).onTemplateChosen((EditCloudTemplateActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }


}
