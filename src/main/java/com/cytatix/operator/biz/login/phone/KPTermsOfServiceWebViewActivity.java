/*
 * Hosts a web view fragment declared in the layout and passes back presses to it first. start
 * packs a url, a title and a no-action-bar flag into the intent extras; this class never reads
 * those extras itself.
 */
package com.cytatix.operator.biz.login.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpAndroidWebViewFragment;

public class KPTermsOfServiceWebViewActivity extends BaseBizActivity {

    private KpAndroidWebViewFragment webViewFragment;

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_android_web_view);
        // The fragment is looked up by id, so the layout must declare fragment_webview as a
        // KpAndroidWebViewFragment or this cast fails.
        webViewFragment = (KpAndroidWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
    }

    @Override
    public void onBackPressed() {
        // the web view handles back navigation first
        if (!webViewFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    public static void start(Context context, String url, String title, boolean noActionBar) {
        Intent intent = new Intent(context, KPTermsOfServiceWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("no_action_bar", noActionBar);
        context.startActivity(intent);
    }
}
