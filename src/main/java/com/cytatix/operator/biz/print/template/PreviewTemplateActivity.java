/*
 * Previews a print template by rendering it in a WebView from a bundled HTML page. initViews
 * deserializes the template from the intent and turns it, plus extra QR-code data, into JSON. It
 * then asks the print manager which asset page to load, configures the WebView and registers
 * JsBridge as "wx". The page drives the rest: loadEnd makes the activity call the page's preview
 * function with the JSON, and renderEnd returns finished HTML, which is cleaned and shown in place
 * of the progress bar. Templates of type 1 can also be edited, after which the same steps repeat
 * with the returned template.
 */
package com.cytatix.operator.biz.print.template;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.annotation.RequiresApi;

import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import app.logger.AppLog;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.cloudstore.EditCloudTemplateActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityPrintPreviewBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;

import java.util.HashMap;
import java.util.Map;

public class PreviewTemplateActivity extends BaseBindingActivity<ActivityPrintPreviewBinding> {
    private static final String TAG = "PreviewTemplateActivity";

    /**
     * Created along with the activity, so it posts to the main thread; bridge methods run on the
     * WebView's own background thread and use it to get back to the UI.
     */
    Handler handler = new Handler();
    /**
     * JSON from buildRawData, spliced directly into a javascript: URL as the argument of
     * preview().
     */
    private String rawData;

    PrintManager printService = DIProvider.getShopManager().getCashManager();
    String htmlPath;
    /**
     * Replaced after each successful edit, so rawData and htmlPath are rebuilt from it each time
     * it changes.
     */
    PrintTemplate template;

    public class JsBridge {
        @JavascriptInterface
        public void loadEnd() {
            handler.post(this::checkAndRender);
        }

        @JavascriptInterface
        public void printLog(String log) {
            AppLog.logInfo(TAG, log);
        }

        @JavascriptInterface
        public void renderEnd(String html) {
            handler.post(() -> renderHtml(html));
        }

        @JavascriptInterface
        public void callback(String action, String data, Object userInfo) {
            AppLog.logInfoArgs(TAG, "webView js callback, %s, %s", action, data);
        }

        @JavascriptInterface
        public void onJsError(String errMsg) {
            com.tencent.mars.xlog.Log.e(TAG, errMsg);
            showToastMessage(errMsg);
            finish();
        }

        /**
         * Runs once the page reports loadEnd; if the binding is gone, the preview fails with a
         * toast and the screen closes.
         */
        private void checkAndRender() {
            if (mBinding == null) {
                showToastRes(R.string.generate_raw_data_failed);
                finish();
                return;
            }
            mBinding.webView.loadUrl("javascript:preview(" + rawData + ")");
        }

        private void renderHtml(String html) {
            try {
                // Strips the @title@, @/title@ and @page@ markers before display; a null html
                // throws on replace and is handled by the catch below.
                html = html.replace("@title@", "")
                        .replace("@/title@", "")
                        .replace("@page@", "");
                if (mBinding == null) {
                    showToastRes(R.string.generate_raw_data_failed);
                    finish();
                    return;
                }
                // The asset base URL makes relative references in the rendered HTML resolve
                // against the bundled assets.
                mBinding.webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                mBinding.pb.setVisibility(View.GONE);
                mBinding.webView.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                AppLog.logException(ex);
                showToastRes(R.string.generate_raw_data_failed);
                finish();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Starts at 40 percent zoom, and with the wide viewport and built-in zoom enabled the
        // whole receipt is visible and can then be enlarged.
        mBinding.webView.setInitialScale(40);
        mBinding.webView.setHorizontalScrollBarEnabled(false);
        // The page calls native code through the name "wx", and onDestroy removes the interface by
        // the same name.
        mBinding.webView.addJavascriptInterface(new JsBridge(), "wx");
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);

        // Posted rather than called directly; each call, including the one after an edit, reloads
        // the page and restarts the loadEnd and renderEnd cycle.
        handler.post(this::loadPreviewPage);
    }

    private void loadPreviewPage() {
        mBinding.webView.loadUrl("file:///android_asset/" + htmlPath);
    }

    private void onEditClicked(Object o) throws Exception {
        // The editor is not given the template in its intent, so it is handed over through the
        // shared helper.
        PrintSettingHelper.getInstance().setTemplate(template);

        ActivityLauncher.forFragmentActivity(this)
                .launch(new Intent(this, EditCloudTemplateActivity.class), this::onEditResult);
    }

    private void onEditResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The editor returns the changed template serialized in the template extra.
            template = (PrintTemplate) SerializeUtils.deserialize(data.getByteArrayExtra("template"));
            rawData = buildRawData();
            if (generateHtml()) {
                setupWebView();
            }
        }
    }

    private boolean generateHtml() {
        try {
            // Any exception while resolving the page name closes the screen, so setupWebView runs
            // only after htmlPath has been set.
            htmlPath = printService.getTemplateHtmlName(template);
            return true;
        } catch (Exception e) {
            AppLog.logException(e);
            AppLog.logInfo(TAG, Log.getStackTraceString(e));
            showToastRes(R.string.generate_raw_data_failed);
            finish();
            return false;
        }
    }

    private boolean parseTemplateIntent() {
        try {
            Intent intent = getIntent();
            template = (PrintTemplate) SerializeUtils.deserialize(intent.getByteArrayExtra("template"));
            rawData = buildRawData();
            return true;
        } catch (Exception e) {
            AppLog.logException(e);
            ToastUtils.showShortToast(R.string.errcode_unknown);
            finish();
            return false;
        }
    }

    private String buildRawData() {
        // Longs are written as JSON strings so large ids keep every digit when the page reads
        // them, since JavaScript numbers are doubles.
        GsonBuilder builder = new GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.STRING);

        Map<String, Object> data = new HashMap<>();
        Map<String, Object> extra = new HashMap<>();
        int type = printService.loadMiniBarcodeType();
        // print_qrcode is set in two steps: with helper template type 0 it is true unless the mini
        // barcode type is 3, and a type-1 template then forces it to false. For example, helper
        // type 0, barcode type 2 and template type 0 give true, while template type 1 gives false.
        // With a nonzero helper type and template type 0, the key is left out.
        if (PrintSettingHelper.getInstance().getTemplateType() == 0) {
            extra.put("print_qrcode", type != 3);
        }
        if (template.templateType == 1) {
            extra.put("print_qrcode", false);
        }
        // Thumbnail base64 strings for the footer fields, passed to the page as qrcode_list.
        extra.put("qrcode_list", PrintSettingHelper.getThumbnailBase64s(template.foot.field));
        data.put("template", template);
        data.put("extra", extra);
        return builder.create().toJson(data);
    }

    public static void start(Activity activity, PrintTemplate template) {
        Intent intent = new Intent(activity, PreviewTemplateActivity.class);
        intent.putExtra("template", SerializeUtils.serialize(template));
        // Uses request code 0; the result arrives in the caller's onActivityResult.
        activity.startActivityForResult(intent, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    @RequiresApi(7)
    protected void initViews() {
        if (parseTemplateIntent()) {
            mBinding.simpleActionbar.setTitle(getString(R.string.print_preview));

            // Only type-1 templates get the style-preview title and an Edit action in place of the
            // print-preview title.
            if (template.templateType == 1) {
                mBinding.simpleActionbar.setTitle(R.string.style_preview);
                mBinding.simpleActionbar.setRightTextRes(R.string.edit, R.color.black);
                mBinding.simpleActionbar.setRightOnClickListener(this::onEditClicked);
            }

            if (generateHtml()) {
                setupWebView();
            }
        } else {
            showToastMessage("preview error");
            finish();
        }
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        if (mBinding != null) {
            mBinding.webView.removeAllViews();
            mBinding.webView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending posted render steps and detaches the bridge once the screen is
        // destroyed.
        this.handler.removeCallbacksAndMessages(null);
        mBinding.webView.removeJavascriptInterface("wx");
    }

    @Override
    protected ActivityPrintPreviewBinding createBinding() {
        return ActivityPrintPreviewBinding.inflate(getLayoutInflater());
    }
}
