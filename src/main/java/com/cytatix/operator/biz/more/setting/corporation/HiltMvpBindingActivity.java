/*
 * Base for CorporationInfoActivity that adds Hilt member injection to the binding-and-presenter
 * activity. The constructor registers a context listener, so when ComponentActivity reports a
 * context during onCreate, the generated component injects the activity once. The component
 * manager is created lazily and shared by generatedComponent and the injection step. The default
 * ViewModel factory is wrapped with Hilt's activity factory.
 */
package com.cytatix.operator.biz.more.setting.corporation;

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

abstract class HiltMvpBindingActivity<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    /**
     * volatile, so the double-checked read in getMvpComponentManager never sees a half-built
     * manager.
     */
    private volatile ActivityComponentManager mvpComponentManager;

    private final Object mvpComponentLock = new Object();

    /**
     * Set before injecting, so later calls of injectMvpOnce do nothing.
     */
    private boolean mvpInjected = false;

    HiltMvpBindingActivity() {
        registerMvpContextListener();
    }

    public final ActivityComponentManager getMvpComponentManager() {
        if (mvpComponentManager == null) {
            synchronized (mvpComponentLock) {
                if (mvpComponentManager == null) {
                    mvpComponentManager = createMvpComponentManager();
                }
            }
        }
        return mvpComponentManager;
    }


    protected void injectMvpOnce() {
        if (!mvpInjected) {
            // The cast assumes this instance is a CorporationInfoActivity; any other subclass
            // fails here with a ClassCastException.
            mvpInjected = true;
            ((CorporationInfoInjector) generatedComponent()).injectCorporationInfo((CorporationInfoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerMvpContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMvpOnce();
            }
        });
    }

    /**
     * Hook that builds the manager; getMvpComponentManager calls it at most once, under
     * mvpComponentLock.
     */
    protected ActivityComponentManager createMvpComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getMvpComponentManager().generatedComponent();
    }
}
