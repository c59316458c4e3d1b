/*
 * Screen that binds a WeChat account through an embedded web page. initViews configures the
 * WebView, which loads the bind URL and exposes this activity to page scripts as "wx". The page
 * calls callback, which moves to the main thread, checks that the WebView is still on the bind
 * URL's host and passes the code to the presenter. On back, the screen either finishes with
 * RESULT_OK or asks the presenter for mini-program statistics. openMinProgramIncome then uses
 * those statistics to decide whether the red-packet QR page is shown before finishing.
 */
package com.cytatix.operator.biz.login.wechat;

import app.callback.TaskDispatcher;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.wechat.WeChatBindPresenter;
import app.wechat.WxJsBridge;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.cloudstore.cloudOrder.MinProgramIncomeActivity;
import com.cytatix.operator.databinding.ActivityWeChatBindBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;

import wechat.WeChatApi;

public class WeChatBindActivity extends BaseMvpBindingActivity<ActivityWeChatBindBinding, WeChatBindPresenter> implements  WxJsBridge {

    /**
     * 跳转页面类型
     */
    private int fromType = 5;

    @Override
    protected void initViews() {
        setStatusBarColorRes(true, R.color.color_EBEBEB);
        binding.wvWechat.setBackgroundColor(0);
        // 先设置webView背景色透明，再设置当前Activity背景色
        binding.wvWechat.getBackground().mutate().setAlpha(0);
        configureWebView();
        //判断微信是否安装
        if (!WeChatApi.getInstance().isWxInstalled()) {
            // Hiding tvStart removes the only route to startWeChatAuth, because the click listener
            // set in afterInit is its sole caller.
            binding.tvStart.setVisibility(View.GONE);
        }
    }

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
        // Keeping navigation inside this WebView matters because onWeChatCallback compares the
        // WebView's current host with the bind URL's host.
        binding.wvWechat.setWebViewClient(new WebViewClient() {               //在当前webView中加载链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return  true;
            }

        });
        binding.wvWechat.loadUrl(WeChatApi.getBindUrl());
        // Only methods marked @JavascriptInterface, here callback, can be called by the page
        // through this name.
        binding.wvWechat.addJavascriptInterface(this, "wx");
    }


    /**
     * JS方法
     * JS通过该方法将参数传入进来
     */
    @Override
    @JavascriptInterface
    public void callback(String token, String originId) {
        // The page invokes this on a WebView thread, not the UI thread, so the method bails out if
        // the host activity is finishing and otherwise posts the work to the main thread; originId
        // is ignored.
        if (hostActivity.isFinishing()) {
            return;
        }

        TaskDispatcher.getInstance().runOnMain(() -> onWeChatCallback(token));
    }

    @Override
    protected ActivityWeChatBindBinding createBinding() {
        return ActivityWeChatBindBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        fromType = getIntent().getIntExtra("from_type", 5);
    }

    @Override
    protected void afterInit() {
        binding.tvStart.setOnClickListener(this::onStartClick);
    }

    @Override
    protected WeChatBindPresenter createPresenter() {
        return new WeChatBindPresenter();
    }

    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    public void openMinProgramIncome(MinProgramStatistResp minProgramStatistResp) {
        // Status 2 opens the red-packet QR page in MinProgramIncomeActivity with a red title bar,
        // white title and back icon; any other status finishes with RESULT_OK at once.
        if (minProgramStatistResp.status == 2) {
            Intent intent = new Intent(hostActivity, MinProgramIncomeActivity.class);
            intent.putExtra("min_bg_color", R.color.color_D65A42);
            intent.putExtra("min_title", getString(R.string.attention_we_chat));
            intent.putExtra("min_title_color", R.color.white);
            intent.putExtra("left_icon", R.mipmap.back_white);
            intent.putExtra("right_text", getString(R.string.min_program_role));
            intent.putExtra("bottom_line", false);
            intent.putExtra("url", getRedpackQrUrl());

            ActivityLauncher.forFragmentActivity(hostActivity)
                    .launch(intent, (resultCode, data) -> {
                        onRedpackResult(resultCode, data);
                    });
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void onRedpackResult(int resultCode, Intent data) {
        // Finishes only when the result is OK and the returned "url" extra equals the QR URL;
        // otherwise the user stays on this screen.
        if (resultCode == RESULT_OK && data.getStringExtra("url").equals(getRedpackQrUrl())) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onReleaseResources() {
        if (binding != null) {
            ((ViewGroup)getWindow().getDecorView()).removeAllViews();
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

    public void onBackClick() {
        // Tracked on every back press, before either branch runs.
        NoOpHelper.trackPageEnd("Set_AccountSecurity_WeChatBind");
        if (fromType == 5) {
            setResult(RESULT_OK);
            finish();
        } else {
            presenter.loadMiniProgramStat();
        }
    }

    /**
     * @return 红包二维码页面url
     */
    private String getRedpackQrUrl() {
        // The API manager's base URL for the "webview." key plus a hash route; onRedpackResult
        // compares against this same string, so both sides must build it here.
        return DIProvider.getApiManager().getBaseUrl("webview.") + "#/redpack/qrcode";
    }

    //微信绑定回调
    private void onWeChatCallback(String code) {
        String current = binding.wvWechat.getUrl();
        // Drops the code when nothing is loaded (null URL) or when a link has taken the WebView to
        // a host other than the bind URL's.
        if (current == null || !Uri.parse(WeChatApi.getBindUrl()).getHost().equals(Uri.parse(current).getHost())) {
            return;
        }
        // The token sent by the page is passed on as the bind code, together with the open app id.
        presenter.bindWeChat(code, WeChatApi.getOpenAppId());
    }

    private void onStartClick(View v) {
        presenter.startWeChatAuth();
    }

    public void reloadPage() {
        // Loads the same bind URL that configureWebView loads first, starting the page over.
        binding.wvWechat.loadUrl(WeChatApi.getBindUrl());
    }
}
