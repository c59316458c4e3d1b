/*
 * Shows help-center web content in a KpWebViewFragment and sends back presses into the web view's
 * history. An online-service button opens customer service. start() puts url, title, no_action_bar
 * and a fixed help_center=true flag into the launching intent. initViews finds the fragment and
 * registers a JavaScript bridge named "help". The bridge's downImage call turns a base64 string
 * into a bitmap and passes the save to the main thread.
 */
package com.cytatix.operator.biz.more.setting.help;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.databinding.ActivityHelpCenterWebViewBinding;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.CustomerServiceUtils;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.NoOpHelper;

public class HelpCenterWebViewActivity extends BaseBindingActivity<ActivityHelpCenterWebViewBinding> {
    /**
     * Kept so the inner bridge class can hand the activity to FileManager when saving.
     */
    private FragmentActivity activity;
    private KpWebViewFragment webViewFragment;

    public static void start(Context context, String url, String title, boolean noActionBar) {
        Intent intent = new Intent(context, HelpCenterWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("no_action_bar", noActionBar);
        intent.putExtra("help_center", true);
        context.startActivity(intent);
    }

    @Override
    protected ActivityHelpCenterWebViewBinding createBinding() {
        return ActivityHelpCenterWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        binding.llIm.setOnClickListener(this::onOnlineServiceClick);
    }

    private void onOnlineServiceClick(View view) {
        NoOpHelper.trackPageEnd("Set_HelpCenter_OnlineserviceClick");
        CustomerServiceUtils.openCustomerService(this);
    }

    @Override
    protected void initViews() {
        this.activity = this;
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        // The fragment lookup can return null, so the bridge is added only when the fragment
        // exists.
        if (webViewFragment != null)
            webViewFragment.addJsInterfaceAsync(new JsImageBridge(), "help");
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when there is no fragment or the web view has no earlier page
        // to go back to.
        if (webViewFragment == null || !webViewFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }

    private class JsImageBridge {

        @JavascriptInterface
        public void downImage(String base64String) {
            byte[] b = CodecUtil.encodeToBytes(base64String);
            final Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            // Save on the main thread
            TaskDispatcher.getInstance().runOnMain(() -> saveImage(bitmap));
        }

        private void saveImage(Bitmap bitmap) {
            FileManager.saveBitmapQuick(activity, bitmap);
        }

    }
}
