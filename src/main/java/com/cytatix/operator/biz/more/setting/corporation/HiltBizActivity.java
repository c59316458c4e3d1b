/*
 * Base for KpMiniSceneActivity that wires in Hilt member injection. The constructor registers a
 * context listener, so when ComponentActivity reports a context during onCreate, the generated
 * component injects the activity once. The component manager is built lazily and shared by
 * generatedComponent and the injection step. The default ViewModel factory is wrapped with Hilt's
 * activity factory.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBizActivity extends BaseBizActivity implements GeneratedComponentManager {

    /**
     * volatile, so the double-checked read in getBizComponentManager never sees a half-built
     * manager.
     */
    private volatile ActivityComponentManager bizComponentManager;

    private final Object bizComponentLock = new Object();

    /**
     * Set before injecting, so later calls of injectBizOnce do nothing.
     */
    private boolean bizInjected = false;

    HiltBizActivity() {
        registerBizContextListener();
    }

    public final ActivityComponentManager getBizComponentManager() {
        if (bizComponentManager == null) {
            synchronized (bizComponentLock) {
                if (bizComponentManager == null) {
                    bizComponentManager = createBizComponentManager();
                }
            }
        }
        return bizComponentManager;
    }


    protected void injectBizOnce() {
        if (!bizInjected) {
            // The cast assumes this instance is a KpMiniSceneActivity; any other subclass fails
            // here with a ClassCastException.
            bizInjected = true;
            ((KpMiniSceneInjector) generatedComponent()).injectKpMiniScene((KpMiniSceneActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerBizContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectBizOnce();
            }
        });
    }

    /**
     * Hook that builds the manager; getBizComponentManager calls it at most once, under
     * bizComponentLock.
     */
    protected ActivityComponentManager createBizComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getBizComponentManager().generatedComponent();
    }
}
