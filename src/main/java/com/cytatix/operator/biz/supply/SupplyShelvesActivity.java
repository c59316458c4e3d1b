/*
 * Hosts a web view fragment that loads the supply page and exposes a JavaScript bridge to it under
 * the name "supply". The URL is the API manager's super URL followed by its base parameters, and
 * it is built again for every reload. The page reports errors through onError, which posts an
 * ApiException to the TaskDispatcher. For one error code it renews the session ticket and then
 * reloads the page whether or not the renewal worked. Back presses go to the drawer handler, then
 * to the web history, and only then to the activity.
 */
package com.cytatix.operator.biz.supply;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.databinding.ActivityCommonWebBinding;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;

import javax.inject.Inject;

public class SupplyShelvesActivity extends SupplyBaseActivity {

    @Inject
    KpOperatorApiManager apiManager;

    KpWebViewFragment webFragment;
    ActivityCommonWebBinding binding;

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // The fragment comes from the content layout inflated in createContentBinding.
        webFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        webFragment.addJsInterfaceAsync(new JsBridge(), "supply");
        // apiManager is injected by the base class when the context becomes available, which
        // happens before creation, so it is set by this point.
        String url = apiManager.getSuperUrl() + apiManager.getBaseParam();
        webFragment.loadUrl(url);
    }

    private class JsBridge {

        @JavascriptInterface
        public void onError(int code, String msg, String body) {
            ApiException apiException = new ApiException(code, msg, body, null);
            TaskDispatcher.getInstance().post(apiException);
            if (code == 100003) {
                // 刷新票据后重新加载
                showToast("");
                SessionManager.getInstance().checkExchangeStatus(new Callback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        reloadWebUrl();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToastRes(R.string.ticket_renewal_failed);
                        reloadWebUrl();
                    }
                });
            }
        }

        @JavascriptInterface
        public void exitSupply() {
            activity.finish();
        }

        /**
         * The URL is rebuilt from the API manager rather than cached from the first load.
         */
        private void reloadWebUrl() {
            hideKeyboard();
            webFragment.loadUrl(apiManager.getSuperUrl() + apiManager.getBaseParam());
        }
    }

    @Override
    public void onBackPressed() {
        // The drawer handler runs on every back press; the activity's own back handling runs only
        // when the web view has no page to go back to.
        KpApp.getInstance().onDrawerBackPressed(this, getDrawerLayout());
        if (!webFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }

    @Override
    protected ViewBinding createContentBinding() {
        // Stores the binding in the field as it returns it.
        return binding = ActivityCommonWebBinding.inflate(getLayoutInflater());
    }
}
