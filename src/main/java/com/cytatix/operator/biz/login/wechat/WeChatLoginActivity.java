/*
 * WeChat login screen with two modes, chosen by the "corporation" intent extra. Without it the
 * screen uses the grey theme and the code from the page goes to sendLoginCode; with it the
 * corporation name is shown and loginWithCode is used. WebView setup and the page callback work as
 * on the bind screen, with the host check done on the main thread. The public methods offer the
 * outcomes: a confirm dialog that retries login, a blocking dialog that resets the session and
 * returns to ChooseLoginActivity, or navigation to corporation binding or data loading.
 */
package com.cytatix.operator.biz.login.wechat;

import app.callback.TaskDispatcher;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.wechat.WeChatLoginPresenter;
import app.wechat.WxJsBridge;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.databinding.ActivityWeChatLoginBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

import wechat.WeChatApi;

import app.logger.AppLog;

public class WeChatLoginActivity extends BaseMvpBindingActivity<ActivityWeChatLoginBinding, WeChatLoginPresenter> implements WxJsBridge {

    /**
     * Null or empty means no corporation extra was given; this picks the theme in initViews and
     * the presenter call in handleLoginResult.
     */
    private String corporationName;


    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "WrongConstant"})
    private void configureWebView() {
        WebSettings webSettings = binding.wvWechat.getSettings();
        binding.wvWechat.getSettings().setDefaultTextEncodingName("utf-8");   //设置编码格式
        binding.wvWechat.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        // false可以禁止缩放
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        // 设置布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.wvWechat.getSettings().setTextZoom(100);           //禁止修改网页文字大小
        // Links stay inside this WebView, so the host check in callback sees where the page really
        // went.
        binding.wvWechat.setWebViewClient(new WebViewClient() {               //在当前webView中加载链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;
            }

        });
        // Tokens from the page are accepted only while the WebView shows this URL's host.
        binding.wvWechat.loadUrl(WeChatApi.getBindUrl());
        binding.wvWechat.addJavascriptInterface(this, "wx");
    }


    /**
     * JS方法
     * JS通过该方法将参数传入进来
     */
    @Override
    @JavascriptInterface
    public void callback(String token, String originId) {
        if (hostActivity.isFinishing()) {
            return;
        }
        // The host check runs inside the main-thread task because WebView methods such as getUrl
        // must be called on the UI thread.
        TaskDispatcher.getInstance().runOnMain(() -> {
            String current = binding.wvWechat.getUrl();
            // TextUtils.equals compares the hosts without throwing when either one is null.
            if (current == null || !TextUtils.equals(Uri.parse(current).getHost(),
                    Uri.parse(WeChatApi.getBindUrl()).getHost())) {
                return;
            }
            handleLoginResult(token);
        });
    }

    private void handleLoginResult(String token) {
        // Without a "corporation" extra the token goes to sendLoginCode(token); with one, for
        // example a named corporation, it goes to loginWithCode(token, 0).
        if (TextUtils.isEmpty(corporationName)) {
            presenter.sendLoginCode(token);
        } else {
            presenter.loginWithCode(token, 0);
        }
    }

    public void showConfirmDialog(String tips) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setContent(tips)
                .setConfirmText(getString(R.string.confirm_login))
                .build(hostActivity);
        dialog.setCancelable(false);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onConfirm(View view) {
                // Confirming passes a null token and flag 1 instead of the 0 used in
                // handleLoginResult; onCancel does nothing and the dialog is not cancelable.
                presenter.loginWithCode(null, 1);
            }
        });
        dialog.show();
    }

    public void showOneButtonDialog(String tips) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(tips)
                .build(hostActivity);
        dialog.setClickListener(this::switchToChooseLogin);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void switchToChooseLogin(View view) {
        // The session is reset before ChooseLoginActivity starts in a new, cleared task, so this
        // login stack is discarded.
        DIProvider.getStaffManager().resetSessionForCorp();
        Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void openBindCorporation() {
        try {
            // Reloads the bind page before leaving; any exception while navigating is logged, not
            // thrown.
            binding.wvWechat.loadUrl(WeChatApi.getBindUrl());
            startActivity(new Intent(hostActivity, BindCorporationActivity.class));
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    public void openDataLoading() {
        try {
            binding.wvWechat.loadUrl(WeChatApi.getBindUrl());
            Intent intent = new Intent(hostActivity, DataLoadingActivity.class);
            // Clearing the task leaves DataLoadingActivity as the only activity; RESULT_OK is
            // still set before finish.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    @Override
    protected void onReleaseResources() {
        if (binding != null) {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            binding.wvWechat.getSettings().setBuiltInZoomControls(true);
            binding.wvWechat.getSettings().setJavaScriptEnabled(false);
            binding.wvWechat.setVisibility(View.GONE);
            binding.wvWechat.clearHistory();
            binding.wvWechat.removeJavascriptInterface("wx");
            binding.wvWechat.removeAllViews();
            binding.wvWechat.destroy();
        }
        super.onReleaseResources();
    }

    @Override
    protected ActivityWeChatLoginBinding createBinding() {
        return ActivityWeChatLoginBinding.inflate(getLayoutInflater());
    }


    @Override
    protected WeChatLoginPresenter createPresenter() {
        return new WeChatLoginPresenter();
    }

    @Override
    protected void initViews() {
        // Read before configureWebView loads the page, so corporationName is already set when any
        // page callback arrives.
        corporationName = getIntent().getStringExtra("corporation");
        if (TextUtils.isEmpty(corporationName)) {
            binding.tvCorporationName.setVisibility(View.GONE);
            binding.llRoot.setBackgroundColor(getResources().getColor(R.color.color_EBEBEB));
            binding.topBar.setBackgroundColor(getResources().getColor(R.color.color_EBEBEB));
        } else {
            binding.tvCorporationName.setVisibility(View.VISIBLE);
            binding.tvCorporationName.setText(corporationName);
            binding.llRoot.setBackgroundColor(getResources().getColor(R.color.white));
            binding.topBar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        binding.wvWechat.setBackgroundColor(0);
        // 先设置webView背景色透明，再设置当前Activity背景色
        binding.wvWechat.getBackground().mutate().setAlpha(0);
        configureWebView();
    }
}
