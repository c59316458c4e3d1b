/*
 * Shows the VIP page in a web-view fragment, loading the API manager's VIP URL with its message
 * parameter appended. Activity results go to the fragment first, and Back steps through web
 * history before leaving the activity.
 */
package com.cytatix.operator.biz.more.vip;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.remote.KpOperatorApiManager;

import javax.inject.Inject;

public class VipWebViewActivity extends HiltVipWebViewBaseActivity {

    @Inject
    KpOperatorApiManager apiManager;

    private KpWebViewFragment webViewFragment;

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_vip_web_view);
        // Assumes the layout holds a KpWebViewFragment under this id; otherwise the calls below
        // fail.
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        // Relies on apiManager having been injected by the base activity before this method runs.
        webViewFragment.loadUrl(apiManager.getVipUrl() + apiManager.getMessageParam());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        webViewFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Only a false result from goBackInWebView passes Back on to the default handling.
        if (!webViewFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }
}
