/*
 * Base for the cloud label template list activity that runs Hilt field injection. The constructor
 * registers a context-available listener whose callback calls inject. inject gets the generated
 * component from a lazily built ActivityComponentManager, casts it to
 * CloudLabelTemplateListInjector and passes this activity in as CloudLabelTemplateListActivity.
 * generatedComponent reads from that same manager, and the default ViewModel factory is wrapped by
 * Hilt's DefaultViewModelFactories around the superclass factory.
 */
package com.cytatix.operator.biz.print.label.cloud;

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

public abstract class Hilt_CloudLabelTemplateListActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Built on first use by getComponentManager; volatile so the unlocked null check sees a fully
     * assigned value.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Set before the injector call, so inject does its work at most once per instance.
     */
    private boolean injected;

    Hilt_CloudLabelTemplateListActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        registerContextListener();
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, and the
     * second check stops two threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CloudLabelTemplateListInjector) this.generatedComponent()).injectMembers(
                    (CloudLabelTemplateListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Override point; the default ties the manager to this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
