package com.cytatix.operator.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.logger.AppLog;

/**
 * Full-screen web page: hosts a {@link KpWebViewFragment}, which reads the page and its options
 * from this activity's intent extras (url, title, no_action_bar, zoom, loadImage, no_cache,
 * needWXAppJS, needReportJS, needPrintJS, jumpPage).
 */
public class KpWebViewActivity extends BaseBizActivity {

    private static final String FRAGMENT_TAG = "kp_web_view";

    private KpWebViewFragment webViewFragment;

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (webViewFragment == null) {
            webViewFragment = new KpWebViewFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), webViewFragment, FRAGMENT_TAG)
                    .commitNow();
        }
        applyNavigationBarColor(getIntent().getStringExtra("navigationBarColor"));
    }

    /**
     * A page opened from another page may ask for its own status bar colour ("#RRGGBB").
     */
    private void applyNavigationBarColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            setStatusBarColorText(false, color);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The page's file chooser result goes to the fragment.
        if (webViewFragment != null) {
            webViewFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves only when there is none.
        if (webViewFragment == null || !webViewFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }

    private static Intent intent(Context context, String url, String title, boolean noActionBar) {
        Intent intent = new Intent(context, KpWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("no_action_bar", noActionBar);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Opens the page; with noActionBar the bar shows the title, and needWxAppJs adds the page's
     * "webview" bridge to the app.
     */
    public static void startWithNoActionBar(Context context, String url, String title, boolean noActionBar,
                                            boolean needWxAppJs) {
        Intent intent = intent(context, url, title, noActionBar);
        intent.putExtra("needWXAppJS", needWxAppJs);
        context.startActivity(intent);
    }

    /**
     * Same as {@link #startWithNoActionBar} without the web cache.
     */
    public static void startNoCache(Context context, String url, String title, boolean noActionBar,
                                    boolean needWxAppJs) {
        Intent intent = intent(context, url, title, noActionBar);
        intent.putExtra("needWXAppJS", needWxAppJs);
        intent.putExtra("no_cache", true);
        context.startActivity(intent);
    }

    /**
     * A local preview (image file): zoomable, images loaded.
     */
    public static void startWithZoom(Context context, String url, String title, boolean noActionBar, boolean zoom,
                                     boolean loadImage) {
        Intent intent = intent(context, url, title, noActionBar);
        intent.putExtra("zoom", zoom);
        intent.putExtra("loadImage", loadImage);
        context.startActivity(intent);
    }

    /**
     * A preview that names the screen it came from (jumpPage; "EditCloudTemplateActivity" adds an
     * edit button back to the template editor).
     */
    public static void start(Context context, String url, String title, String jumpPage, boolean noActionBar,
                             boolean zoom, boolean loadImage, boolean needWxAppJs) {
        Intent intent = intent(context, url, title, noActionBar);
        intent.putExtra("jumpPage", jumpPage);
        intent.putExtra("zoom", zoom);
        intent.putExtra("loadImage", loadImage);
        intent.putExtra("needWXAppJS", needWxAppJs);
        context.startActivity(intent);
    }

    /**
     * A print page: its "wx" bridge hands the rendered print image back to the app.
     */
    public static void startForPrint(Context context, String url, String title) {
        Intent intent = intent(context, url, title, true);
        intent.putExtra("needPrintJS", true);
        context.startActivity(intent);
    }

    /**
     * A page opened by another page, with the status bar colour it asks for (may be null).
     */
    public static void startWithJumpPage(Context context, String url, String navigationBarColor) {
        Intent intent = intent(context, url, "", false);
        intent.putExtra("needWXAppJS", true);
        intent.putExtra("navigationBarColor", navigationBarColor);
        context.startActivity(intent);
    }
}
