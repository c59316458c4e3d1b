package com.cytatix.operator.biz.more.setting.cloudsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpWebViewFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the cloud store's web pages (store customisation and decoration): injects the
 * activity's fields once when the context becomes available, shows the web fragment of
 * activity_kp_webview and loads the page that the subclass builds.
 */
abstract class CloudWebActivityBase extends BaseBizActivity implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    protected KpWebViewFragment webViewFragment;

    CloudWebActivityBase() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    injectInto(generatedComponent());
                }
            }
        });
    }

    /**
     * Calls the activity's own injector on the component.
     */
    protected abstract void injectInto(Object component);

    /**
     * The address of the page; read after injection.
     */
    protected abstract String buildUrl();

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_kp_webview);
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        if (webViewFragment != null) {
            webViewFragment.loadUrl(buildUrl());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment gets results of the pickers that the page opened.
        if (webViewFragment != null) {
            webViewFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first.
        if (webViewFragment == null || !webViewFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
