/*
 * Shows the marketing web page in an embedded web view fragment and lets the back key step through
 * page history before opening the side drawer. initContent finds the fragment, registers this
 * class as a native bridge and loads the URL from the injected API manager; onBackPressed uses the
 * same fragment reference.
 */
package com.cytatix.operator.biz.statistic;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.databinding.ActivityMarketingBinding;
import com.cytatix.operator.remote.KpOperatorApiManager;

import javax.inject.Inject;

public class MarketingActivity extends StatisticActivityHiltBase {
    @Inject
    KpOperatorApiManager apiManager;
    /**
     * Stays null when no fragment_webview fragment is found, which the back handler checks.
     */
    KpWebViewFragment webViewFragment;

    ActivityMarketingBinding marketingBinding;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        webViewFragment = (KpWebViewFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        if (webViewFragment != null) {
            webViewFragment.addNativeBridge(MarketingActivity.class);
            webViewFragment.loadUrl(apiManager.getMarketingUrl());
        }
    }

    @Override
    public void onBackPressed() {
        // The drawer handler runs on every back press, before and regardless of the web view
        // check.
        KpApp.getInstance().onDrawerBackPressed(this, getDrawerLayout());
        // 判断WebView是否可以返回
        if (this.webViewFragment == null || !this.webViewFragment.goBackInWebView()) {
            // 不能返回则发送侧边栏事件
            TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(getClass(), true));
        }
    }

    @Override
    protected ViewBinding createContentBinding() {
        // Kept in a field as well as returned to the base class.
        marketingBinding = ActivityMarketingBinding.inflate(getLayoutInflater());
        return marketingBinding;
    }
}
