/*
 * Shows one electronic contract in a WebView when EXTRA_ORDER_ID holds a non-zero long; otherwise
 * it shows a data error toast and closes. initViews registers a JavaScript bridge named contract
 * and a client that sends tel: links to the dialer, applies the WebView settings, and loads a
 * hash-route URL built from the API manager. Below Lollipop it also creates CookieSyncManager,
 * starting and stopping it with resume and pause and syncing after each page load.
 * onReleaseResources tears the WebView down.
 */
package com.cytatix.operator.biz.bulletin.contract;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityContractWebBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.utils.ToastUtils;

public class ContractWebActivity extends BaseBindingActivity<ActivityContractWebBinding> {

    private class ContractWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links open the dialer instead of loading in the page; returning true tells the
            // WebView the URL was handled, and returning false lets it load every other URL
            // itself.
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShortToast(R.string.current_not_dial);
                }
                return true;
            }
            return false;
        }
    }

    private class ContractWebJsBridge {

        /**
         * Page script calls this as contract.onReturnList() to close the screen; the WebView
         * invokes it on its own thread, not on the UI thread.
         */
        @JavascriptInterface
        public void onReturnList() {
            finish();
        }
    }

    /**
     * ContractListActivity puts the contract id under this key; it is read here as a long, with 0
     * meaning missing.
     */
    public static final String EXTRA_ORDER_ID = "order_id";

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings(final WebSettings webSettings) {
        String userAgent = webSettings.getUserAgentString();
        // Appends a fixed marker directly to the default user agent with no separator, so requests
        // from this WebView can be told apart.
        userAgent += String.format("kp7_operator_android");
        webSettings.setUserAgentString(userAgent);
        webSettings.setJavaScriptEnabled(true); //设置支持js
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Setting the geolocation database path has no effect from Android N on, so it is only set
        // on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            webSettings.setGeolocationDatabasePath(this.getDir("database", Context.MODE_PRIVATE).getPath());
        }
        webSettings.setLoadsImagesAutomatically(true); //自动加载图片
        webSettings.setUseWideViewPort(true); //设置此属性，可任意比例缩放。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //重新打开窗口
        webSettings.setSaveFormData(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setNeedInitialFocus(false);
        // With multiple windows off, links that would open a new window load in this same WebView.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @Override
    protected void initViews() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }

        long order_id = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);

        // Zero covers both a missing extra and an explicit zero id; either one closes the screen
        // before any WebView setup.
        if (order_id == 0) {
            showToastRes(R.string.data_error);
            finish();
            return;
        }

        binding.webView.addJavascriptInterface(new ContractWebJsBridge(), "contract");
        binding.webView.setWebViewClient(new ContractWebViewClient());

        // This static call turns off remote debugging for every WebView in the process, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(false);

        configureWebSettings(binding.webView.getSettings());
        binding.webView.loadUrl(buildContractUrl(order_id));
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // Child views are removed before destroy; after destroy the WebView must not be used
        // again.
        binding.webView.removeAllViews();
        binding.webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().startSync();
        }
    }

    /**
     * Joins the base URL for the "agent." prefix, the fixed hash route and the id-specific part
     * from the API manager into one address.
     */
    private String buildContractUrl(long order_id) {
        return DIProvider.getApiManager().getBaseUrl("agent.") + "#/niche/elecContractDetail" + DIProvider.getApiManager().getContractDetailUrl(order_id);
    }

    @Override
    protected ActivityContractWebBinding createBinding() {
        return ActivityContractWebBinding.inflate(getLayoutInflater());
    }
}
