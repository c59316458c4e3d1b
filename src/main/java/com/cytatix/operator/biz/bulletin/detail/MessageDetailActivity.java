/*
 * Shows one bulletin in full, as a web page, HTML text or an image, and records how it was viewed.
 * Callers go through startAtPosition, which either launches a WeChat mini program or passes the
 * bulletin serialized in the intent. initData restores it and, for type 3, builds a detail URL;
 * initViews then picks the display mode, may record the view and mark it read. In web mode a
 * KpWebViewFragment loads the page with JsBridge exposed as "webview" and links routed through
 * shouldOverrideUrl. onReleaseResources logs the time spent since initViews.
 */
package com.cytatix.operator.biz.bulletin.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.config.AppConfig;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity;
import com.cytatix.operator.biz.bulletin.ParsedBulletin;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.databinding.ActivityMessageDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.SerializeUtils;

import selection.BulletinItem;
import wechat.WeChatApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageDetailActivity extends InjectableMvpBindingActivity<ActivityMessageDetailBinding, MessageDetailPresenter> {
    /**
     * The public keys can be read by other code; the private bulletin and position keys are
     * written only by startAtPosition.
     */
    public static final String KEY_NO_ACTION_BAR = "no_action_bar";
    public static final String KEY_TITLE = "title";
    private static final String KEY_BULLETIN = "bulletin";
    private static final String KEY_BULLETIN_POSITION = "bulletin_position";

    @Inject
    MessageDetailPresenter messageDetailPresenter;
    @Inject
    BulletinManager bulletinManager;
    @Inject
    KpOperatorApiManager apiManager;
    @Inject
    CorporationManager shopSettings;

    /**
     * Rebuilt from the intent in initData; initViews and the release and back handlers all read
     * it.
     */
    private BulletinItem bulletin;
    /**
     * Set only in web mode, so null means the bulletin is shown as text or an image; back handling
     * and activity results check it.
     */
    private KpWebViewFragment webFragment;
    /**
     * List position supplied by the caller and reported with view and skim records; defaults to 0.
     */
    private int bulletinPosition;
    /**
     * Wall-clock milliseconds taken in initViews, used to measure viewing time.
     */
    private long startTime;

    /**
     * Opens the bulletin as if it were at list position 0.
     */
    public static void start(Context context, BulletinItem bulletin) {
        startAtPosition(context, bulletin, 0);
    }

    public static void startAtPosition(Context context, BulletinItem bulletin, int position) {
        // A Bulletin that carries a mini program opens it in WeChat instead, and this activity is
        // not started.
        if (bulletin instanceof Bulletin) {
            Bulletin msg = (Bulletin) bulletin;
            if (msg.getMiniProgram() != null) {
                WeChatApi.getInstance().launchProgram(msg.getMiniProgram());
                return;
            }
        }
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(KEY_TITLE, bulletin.getTitle());
        intent.putExtra(KEY_NO_ACTION_BAR, false);
        // The bulletin travels as a serialized byte array that initData turns back into an object,
        // so its class must round-trip through SerializeUtils.
        intent.putExtra(KEY_BULLETIN, SerializeUtils.serialize(bulletin));
        intent.putExtra(KEY_BULLETIN_POSITION, position);
        context.startActivity(intent);
    }


    @Override
    protected void initViews() {
        binding.topBar.setTitle(bulletin.getTitle());
        // Content precedence: a non-empty detail URI wins, then non-empty text, and the image is
        // used only when both are empty; for type 3 the URI was filled in by initData when the
        // item is a Bulletin or BulletinStaffMsg.
        if (!TextUtils.isEmpty(bulletin.getDetailUri())) {
            showWebContent();
        } else if (!TextUtils.isEmpty(bulletin.getContent())) {
            showTextContent();
        } else {
            showImageContent();
        }
        startTime = System.currentTimeMillis();
        // Type 3 items and items that are not a Bulletin are not recorded as viewed, the same
        // condition used for the skim record on release.
        if (bulletin instanceof Bulletin && bulletin.getType() != 3) {
            bulletinManager.recordView((Bulletin) bulletin, 2, bulletinPosition);
        }
        // Type 1 bulletins are not marked read on open.
        if (bulletin.getType() != 1) {
            bulletinManager.markRead(bulletin);
        }
    }

    @Override
    protected void initData() {
        // initViews reads bulletin and bulletinPosition, so this must run first; a missing
        // position extra becomes 0.
        bulletinPosition = getIntent().getIntExtra(KEY_BULLETIN_POSITION, 0);
        bulletin = (BulletinItem) SerializeUtils.deserialize(getIntent().getByteArrayExtra(KEY_BULLETIN));
        try {
            buildDetailUri(bulletin);
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure the error text is shown and the activity closes.
            showToastMessage(e.getMessage());
            finish();
        }
    }

    private void buildDetailUri(BulletinItem bulletin) throws UnsupportedEncodingException {
        // Only type 3 bulletins get a generated URI; others keep whatever detail URI they arrived
        // with.
        if (bulletin.getType() == 3) {
            ParsedBulletin parsedMsg = ParsedBulletin.wrap(bulletin);
            // URLEncoder turns spaces into +, so content spaces are rewritten to %20 ("a b"
            // becomes "a+b", then "a%20b"); the title gets no such rewrite. updateAllow is 1 when
            // bit 0x400 of productFlag is clear and 0 when it is set, so a flag of 0x401 yields 0.
            String postBody = String.format("&content=%s&productId=%s&batchId=%s&type=%s&title=%s&updateAllow=%s&time=%s",
                    URLEncoder.encode(parsedMsg.getContent(), "UTF-8").replace("+", "%20"),
                    parsedMsg.getProductId(),
                    parsedMsg.getBatchId(),
                    parsedMsg.getSubType(),
                    URLEncoder.encode(parsedMsg.getTitle(), "UTF-8"),
                    (shopSettings.getProductSetting2().productFlag & 0x400L) == 0L ? 1 : 0,
                    parsedMsg.getTime());
            // The query string goes through getDlParam before being appended to the update_notice
            // page under the webview base URL.
            String uri = apiManager.getBaseUrl("webview.") + "deli_product/update_notice.html" + apiManager.getDlParam(postBody);
            // Only these two classes can take the URI; any other BulletinItem keeps its original
            // detail URI.
            if (bulletin instanceof Bulletin) {
                ((Bulletin) bulletin).detailUri = uri;
            } else if (bulletin instanceof BulletinStaffMsg) {
                ((BulletinStaffMsg) bulletin).detailUri = uri;
            }
        }
    }

    private void showWebContent() {
        binding.webFragment.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
        // Expects the layout to hold a KpWebViewFragment with id fragment_webview; the bridge is
        // registered under the name webview.
        webFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        webFragment.addJsInterfaceAsync(new JsBridge(), "webview");
        webFragment.setUrlInterceptor((webView, url) -> shouldOverrideUrl(webView, url));
        String url = bulletin.getDetailUri();
        // Only URLs accepted by isInWhiteUrl get the session, device, language and currency
        // parameters appended; other URLs load unchanged.
        if (apiManager.isInWhiteUrl(url)) {
            url = Uri.parse(url).buildUpon()
                    .appendQueryParameter("api", apiManager.getBaseApiUrl())
                    .appendQueryParameter("token", SessionManager.getInstance().getSession().getToken())
                    .appendQueryParameter("corpId", String.valueOf(SessionManager.getInstance().getSession().getCorpId()))
                    .appendQueryParameter("source", String.valueOf(1))
                    .appendQueryParameter("uuid", SessionManager.getInstance().getDevice().uuid)
                    .appendQueryParameter("staffId", String.valueOf(SessionManager.getInstance().getStaffId()))
                    .appendQueryParameter("language", LanguageUtil.getLocaleCode())
                    .appendQueryParameter("sysVersion", AppConfig.getInstance().getVersionName())
                    .appendQueryParameter("deviceName", SessionManager.getInstance().getDevice().name)
                    .appendQueryParameter("currency", LanguageUtil.getCurrencySymbol())
                    .build().toString();
        }

        webFragment.loadUrl(url);
    }

    private boolean shouldOverrideUrl(WebView webView, String url) {
        // HTTP(S) links load in the same web view unless hasHistoryUrl reports them; returning
        // true in every case keeps the WebView from handling the link itself.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (!webFragment.hasHistoryUrl(url)) {
                webView.loadUrl(url);
            }
        } else {
            // Non-web schemes are handed to the system; failures are ignored
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // With no explicit component or selector, only activities that declare the
                // BROWSABLE category can match.
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
        return true;
    }

    private void showTextContent() {
        binding.tvContent.setVisibility(View.VISIBLE);
        // The content is parsed as HTML, so its tags are rendered rather than shown literally.
        binding.tvContent.setText(Html.fromHtml(bulletin.getContent()));
    }

    private void showImageContent() {
        binding.ivImg.setVisibility(View.VISIBLE);
        // FileUploadManager turns the stored image reference into a full URL before Glide loads
        // it.
        com.bumptech.glide.Glide.with(this).load(FileUploadManager.getFileUrl(bulletin.getDetailImage())).into(binding.ivImg);
    }

    @Override
    protected ActivityMessageDetailBinding createBinding() {
        return ActivityMessageDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Hiding the top bar switches to full screen with the bars disabled and dark status text; any
     * other value restores white bars with dark icons. Each branch resets immersionBar first so
     * settings from the other mode are cleared.
     */
    public void setTopBarVisibility(int visibility) {
        binding.topBar.setVisibility(visibility);
        if (visibility == View.GONE) {
            immersionBar.reset();
            immersionBar.fitsSystemWindows(false).fullScreen(true).barEnable(false).statusBarDarkFont(true, 1f).init();
        } else {
            immersionBar.reset();
            immersionBar.navigationBarColor(R.color.white).navigationBarDarkIcon(true);
            applyStatusBarStyle(immersionBar, true, R.color.white);
            immersionBar.init();
        }
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // The duration is the time since initViews, e.g. opened at 1000 ms and released at 4500 ms
        // records 3500 ms.
        if (bulletin instanceof Bulletin && bulletin.getType() != 3) {
            bulletinManager.recordSkim((Bulletin) bulletin, 3, bulletinPosition, System.currentTimeMillis() - startTime);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the web fragment; in text or image mode there is no fragment to
        // receive them.
        if (webFragment != null) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // When the web view can step back in its history, back stays inside the page; otherwise
        // the activity handles back normally.
        if (webFragment != null && webFragment.goBackInWebView()) {
        } else if (webFragment == null) {
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape puts the window in full screen and portrait forces it out; other orientation
        // values leave the flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    protected MessageDetailPresenter createPresenter() {
        // Returns the injected presenter, so member injection must have run before the base class
        // asks for it.
        return messageDetailPresenter;
    }

    /**
     * JavaScript calls these methods on a WebView background thread rather than the UI thread,
     * which is why setViewTitle posts to the UI thread.
     */
    private class JsBridge {
        @JavascriptInterface
        public void goToShoppingCart() {
            // Only closes this activity, returning to the screen beneath it.
            MessageDetailActivity.this.finish();
        }

        @JavascriptInterface
        public boolean isWXAppInstalled() {
            return WeChatApi.getInstance().isWxInstalled();
        }

        @JavascriptInterface
        public void openMiniPay(String orderId, String bizId) {
            List<Long> args = new ArrayList<>();
            // Both ids must be decimal strings, since Long.parseLong throws NumberFormatException
            // otherwise; encodeIds receives orderId, bizId and then the fixed value, in that
            // order.
            args.add(Long.parseLong(orderId));
            args.add(Long.parseLong(bizId));
            args.add(20000003L);
            String res = DIProvider.getShopManager().getSaleManager().encodeIds(args);
            WeChatApi.getInstance().launchSceneProgram(res);
        }

        @JavascriptInterface
        public void openProductList() {
            List<Activity> activities = new ArrayList<>();
            // Pops every activity above the first DrawerMenuMainBindingActivity off the manager's
            // stack and keeps them, so the product list opens over the drawer screen.
            while (KpActivityManager.getInstance().peekActivity() != null && !(KpActivityManager.getInstance().peekActivity() instanceof DrawerMenuMainBindingActivity)) {
                activities.add(KpActivityManager.getInstance().popActivity());
            }
            // When no current activity remains, the last one popped, nearest the drawer screen,
            // starts the product list instead.
            Activity topActivity = KpActivityManager.getInstance().getCurrentActivity();
            if (topActivity == null) {
                topActivity = activities.get(activities.size() - 1);
            }
            topActivity.startActivity(new Intent(topActivity, ProductListActivity.class));
            // The popped activities are finished only after the new one starts, so the launching
            // activity is still alive when startActivity is called.
            for (Activity activity : activities) {
                activity.finish();
            }
        }

        @JavascriptInterface
        public void openProductDetail(String productId) {
            // A non-numeric productId makes Long.valueOf throw; the id is passed as a Long extra
            // under product_id.
            MessageDetailActivity.this.startActivity(new Intent(MessageDetailActivity.this, ProductDetailActivity.class).putExtra("product_id", Long.valueOf(productId)));
        }

        @JavascriptInterface
        public void setViewTitle(String title) {
            MessageDetailActivity.this.runOnUiThread(() -> binding.topBar.setTitle(title));
        }

        @JavascriptInterface
        public void openUpdateProductsPrice(String batchId, int productType, String updateAllow) {
        }
    }

}
