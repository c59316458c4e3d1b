/*
 * Hosts a web view fragment for pages such as the live rules and the course, and is started
 * through start with url, title and no_action_bar extras. Back presses go to the web view's
 * history first.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpWebViewFragment;

public class LiveRoleWebViewActivity extends BaseBizActivity {

    private KpWebViewFragment webViewFragment;

    public static void start(Context context, String url, String title, boolean noActionBar) {
        Intent intent = new Intent(context, LiveRoleWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("no_action_bar", noActionBar);
        context.startActivity(intent);
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_role_web_view);
        // The fragment is declared in the layout, so it is looked up by id after setContentView.
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
    }

    @Override
    public void onBackPressed() {
        // 处理 webview 返回
        boolean isWebViewBackProcessed = this.webViewFragment.goBackInWebView();
        // Leaves the screen only when goBackInWebView reports it had no page to go back to.
        if (!isWebViewBackProcessed) {
            super.onBackPressed();
        }
    }
}
