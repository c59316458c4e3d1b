/*
 * Hosts a WebView in a fragment whose behaviour is set by the host activity's intent extras, and
 * links page JavaScript to native actions. initViews reads the extras, registers the bridge
 * objects those flags select, installs the chrome and page clients, applies settings, and then
 * loads the url unless auto_load is false. Bridge calls and url overrides go through static
 * helpers into private methods that dial numbers, fetch a mini-program scene or a QR code, or ask
 * for storage permission before a file pick. A pending file chooser callback waits in
 * fileCallbacks until a result or a cancel answers it and clears it. Each back step in the WebView
 * stores a history snapshot that hasHistoryUrl later searches.
 */
package com.cytatix.operator.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.cloudstore.EditCloudTemplateActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.point.PointRuleListActivity;
import com.cytatix.operator.biz.point.detail.PointDetailActivity;
import com.cytatix.operator.databinding.FragmentKpWebviewBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.jsInterface.WebViewBridge;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.KpMiniSceneReq;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.OpenPayMiniProgramDialog;
import com.cytatix.operator.widget.PhotoSourceDialog;
import com.lzy.imagepicker.bean.MediaItem;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.logger.AppLog;
import wechat.WeChatApi;

import permission.PermissionRequester;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.camera.CameraHelper;

/**
 * Callbacks that can arrive from the page or from posted tasks check binding for null before
 * touching views. onPause, onResume, reloadPage, clear and goBackInWebView use binding directly
 * and assume the view exists.
 */
public class KpWebViewFragment extends BaseBindingFragment<FragmentKpWebviewBinding> {
    /**
     * Read from the no_cache extra. configureWebSettings turns it into LOAD_NO_CACHE or
     * LOAD_DEFAULT, which works only because initViews calls readIntentExtras before applying the
     * settings.
     */
    private boolean noCache = false;
    /**
     * Starts as true and is then overwritten by the auto_load extra, which also defaults to true.
     * When it is false, a caller must call loadUrl itself or nothing is shown.
     */
    private boolean autoLoad = true;
    /**
     * When set, the view starts at 40 percent scale with no horizontal scrollbar, and pinch zoom
     * is enabled with the on-screen zoom buttons hidden.
     */
    private boolean zoom;
    /**
     * When set, onPageFinished injects a viewport meta tag and a white body background after every
     * finished page.
     */
    private boolean loadImage;
    private String title;
    private String url;
    /**
     * When set, onPageFinished rewrites target=_blank links into the newtab: scheme, which
     * PageWebViewClient opens in an outside activity.
     */
    private boolean helpCenter;
    /**
     * When true, readIntentExtras keeps the action bar and gives it a title. When false, it hides
     * the bar. onHideCustomView also makes the bar visible again when this is true.
     */
    private boolean noActionBar;
    /**
     * Single-Uri chooser callback. deliverFileChooserResult reads it only below API 21.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Pending chooser callback stored by onShowFileChooser. Each path that answers it sets it back
     * to null afterwards, so a later chooser request starts with nothing pending.
     */
    public ValueCallback<Uri[]> fileCallbacks;
    /**
     * initViews uses these flags to pick bridges: needWxAppJs registers WebViewBridge as
     * "webview", needReportJs registers "report", and needPrintJs registers "wx". needReportJs
     * also changes what AppJsBridge.goBack does.
     */
    private boolean needReportJs, needWxAppJs, needPrintJs;
    private WebViewBridge jsBridge;
    /**
     * Created on the first granted permission result and reused for later file picks.
     */
    private PhotoSourceDialog imagePickDialog;
    /**
     * Set only by goBackInWebView just before each back step, so it stays null until the first
     * step back.
     */
    private WebBackForwardList backForwardList = null;
    /**
     * Consulted by shouldOverrideUrlLoading only after the tel: and newtab: cases have been ruled
     * out. A null value means the url is loaded in place.
     */
    private UrlInterceptor urlInterceptor = null;

    /**
     * When every storage permission is granted, the picker dialog is built once, CameraHelper is
     * set to one image with no crop and no multi-select, and the dialog gets
     * updateVisibility(false). Dismissing the dialog calls cancelFileChooser, so the page gets a
     * null answer unless a result arrived first. On denial a toast is shown and the chooser is
     * cancelled, so the page callback does not stay pending.
     */
    private void onStoragePermissionResult(boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (allGranted) {
            if (imagePickDialog == null) {
                imagePickDialog = new PhotoSourceDialog(getActivity());
                imagePickDialog.setDismissListener(this::cancelFileChooser);
                CameraHelper.getInstance().setCrop(false);
                CameraHelper.getInstance().setSelectLimit(1);
                CameraHelper.getInstance().setMultiMode(false);
            }
            imagePickDialog.updateVisibility(false);
        } else {
            showToastRes(R.string.external_storage_error);
            cancelFileChooser();
        }
    }

    /**
     * Appends kp7_operator_android straight onto the existing user agent with no separator.
     * String.format with no arguments returns the text unchanged. Cache mode depends on noCache,
     * and the zoom block runs only when zoom is set, so both fields must be read before this call.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings(WebSettings webSetting) {
        String ua = webSetting.getUserAgentString();
        webSetting.setUserAgentString(ua + String.format("kp7_operator_android"));
        webSetting.setJavaScriptEnabled(true);            //启用js功能
        webSetting.setDomStorageEnabled(true);            //开启本地dom storage
        webSetting.setDatabaseEnabled(true);                    //启用数据库
        webSetting.setGeolocationEnabled(true);                 //启用地理定位
        webSetting.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below API 24 a geolocation database path must be set explicitly. It points at the
            // app-private directory named database, and getContext() must be non-null, which holds
            // while initViews runs.
            webSetting.setGeolocationDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());    //设置定位的数据库路径
        }
        webSetting.setLoadsImagesAutomatically(true);     //自动加载图片

        webSetting.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSaveFormData(true); // 保存表单数据
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setNeedInitialFocus(false);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setCacheMode(this.noCache ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT);

        if (this.zoom) {
            // Text zoom is kept at 100 percent, so only pinch gestures change scale. Built-in zoom
            // stays active while its on-screen buttons are hidden.
            webSetting.setTextZoom(100);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setDisplayZoomControls(false);
        }
        //允许网页加载网络图片
        webSetting.setBlockNetworkImage(false);

    }

    /**
     * These static accessors and the forwarding helpers below let the inner bridge and client
     * classes, and the anonymous callbacks, reach the outer instance's fields and private methods.
     */
    static boolean isLoadImage(KpWebViewFragment thiz) {
        return thiz.loadImage;
    }

    static boolean isHelpCenter(KpWebViewFragment thiz) {
        return thiz.helpCenter;
    }

    static UrlInterceptor getUrlInterceptor(KpWebViewFragment thiz) {
        return thiz.urlInterceptor;
    }

    static boolean isNeedReportJs(KpWebViewFragment thiz) {
        return thiz.needReportJs;
    }

    static boolean isNoActionBar(KpWebViewFragment thiz) {
        return thiz.noActionBar;
    }

    static String getTitle(KpWebViewFragment thiz) {
        return thiz.title;
    }

    static void dialPhoneFor(KpWebViewFragment thiz, String phoneAction) {
        thiz.dialPhone(phoneAction);
    }

    static void requestQrCodeFor(KpWebViewFragment thiz, String param) {
        thiz.requestQrCode(param);
    }

    static void fetchMiniSceneFor(KpWebViewFragment thiz, boolean openPaySite) {
        thiz.fetchMiniScene(openPaySite);
    }

    static void showQrCodeFor(KpWebViewFragment thiz, String dataStr) {
        thiz.showQrCode(dataStr);
    }

    static void requestStoragePermissionFor(KpWebViewFragment thiz) {
        thiz.requestStoragePermission();
    }

    /**
     * 显示二维码
     */
    private void showQrCode(String dataStr) {
        // 原生二维码
        byte[] asBytes = CodecUtil.encodeToBytes(dataStr);
        // CodecUtil turns the server string into bytes for BitmapFactory. If the bytes are not a
        // decodable image, decodeByteArray returns null and the dialog receives a null bitmap.
        Bitmap bitmap = BitmapFactory.decodeByteArray(asBytes, 0, asBytes.length);

        OpenPayMiniProgramDialog openPayMiniProgramDialog = new OpenPayMiniProgramDialog(getContext(), R.style.BottomDialog, bitmap);
        openPayMiniProgramDialog.show();
        // The listener is attached after show(). It recycles the bitmap when the dialog closes, so
        // the dialog must not draw the bitmap after dismissal.
        openPayMiniProgramDialog.setOnDismissListener(dialog -> recycleBitmap(bitmap, dialog));
    }

    /**
     * Returns without answering fileCallbacks when the fragment has no activity. Otherwise the
     * permission result goes to onStoragePermissionResult.
     */
    private void requestStoragePermission() {
        if (getActivity() == null) {
            return;
        }
        PermissionRequester.with(this).permissions(PermissionUtils.INSTANCE.getStoragePermissions())
                .request((allGranted, grantedList, deniedList) -> onStoragePermissionResult(allGranted, grantedList, deniedList));
    }

    private void dialPhone(String phone) {
        // Adds the scheme only when it is missing: "12345" becomes "tel:12345", while a
        // "tel:12345" url from shouldOverrideUrlLoading passes unchanged.
        String telUri = !phone.startsWith("tel:") ? "tel:" + phone : phone;
        try {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // If no activity can handle it, startActivity throws ActivityNotFoundException and a
            // toast is shown instead.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(telUri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(R.string.current_not_dial);
        }
    }

    /**
     * Shows loading, then fills the request from the session token, staff id, device uuid and
     * corporation admin fields. Every callback path hides the loading indicator again, though in
     * the pay-site branch this happens only once requestQrCode finishes.
     */
    private void fetchMiniScene(boolean openPaySite) {
        showLoading("");
        KpMiniSceneReq req = new KpMiniSceneReq();
        CorporationManager corporationManager = ManagerRegistry.getInstance().getSaleManager();
        req.token = SessionManager.getInstance().getSession().getToken();
        req.adminName = corporationManager.getCorporation().adminName;
        req.adminPhone = corporationManager.getCorporation().getAdminAccount();
        req.corpName = corporationManager.getCorporation().corpName;
        req.staffId = SessionManager.getInstance().getStaff().staffId;
        req.uuid = SessionManager.getInstance().getDevice().uuid;
        submitMiniSceneReq(req, openPaySite);
    }

    /**
     * The request is serialised to JSON with Gson and sent together with the constant 17. On
     * success, openPaySite chooses between fetching a QR code for the returned scene and launching
     * the mini program directly. On error, only the loading indicator is hidden.
     */
    private void submitMiniSceneReq(KpMiniSceneReq req, boolean openPaySite) {
        String json = new Gson().toJson(req);
        addDisposable(SessionManager.getInstance().getCustomCodeId2(json, 17, new Callback<String>() {
            @Override
            public void onSuccess(String scene) {
                if (openPaySite) {
                    requestQrCodeFor(KpWebViewFragment.this, scene);
                } else {
                    KpWebViewFragment.this.hideLoading();
                    WeChatApi.getInstance().launchTypeSceneProgram(scene);
                }
            }

            @Override
            public void onError(Throwable e) {
                KpWebViewFragment.this.hideLoading();
            }
        }));
    }

    /**
     * Second step of the pay-site path: the scene from submitMiniSceneReq is exchanged for QR
     * data, and showQrCode displays it. Loading is hidden on both success and error.
     */
    private void requestQrCode(String scene) {
        addDisposable(SessionManager.getInstance().getQrCode2(scene, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                KpWebViewFragment.this.hideLoading();
                showQrCodeFor(KpWebViewFragment.this, data);
            }

            @Override
            public void onError(Throwable e) {
                KpWebViewFragment.this.hideLoading();
            }
        }));
    }

    /**
     * The result is returned to WebView unchanged. If the interceptor returns true the click is
     * consumed, and if it returns false WebView loads the url itself.
     */
    public interface UrlInterceptor {
        /**
         * 拦截 url 点击，返回 true 表示拦截消耗不 load
         */
        boolean shouldInterceptUrl(WebView view, String url);
    }

    /**
     * 设置 url 拦截器
     */
    public void setUrlInterceptor(UrlInterceptor urlInterceptor) {
        // Can be changed at any time, because every navigation reads the current value. Passing
        // null restores the default of loading the url in the same view.
        this.urlInterceptor = urlInterceptor;
    }


    /**
     * Registered under "webview" by addNativeBridge, the same name initViews uses for
     * WebViewBridge. addJavascriptInterface replaces an object already injected under that name.
     */
    private class NativeJsBridge {

        /**
         * Forwarded unchanged in the OpenDrawerEvent that openDrawerMenu posts.
         */
        private final Class targetClass;

        public NativeJsBridge(Class targetClass) {
            this.targetClass = targetClass;
        }

        @JavascriptInterface
        public boolean isWXAppInstalled() {
            return WeChatApi.getInstance().isWxInstalled();
        }

        @JavascriptInterface
        public void call(String phoneNumber) {
            dialPhoneFor(KpWebViewFragment.this, phoneNumber);
        }

        @JavascriptInterface
        public void openDrawerMenu() {
            TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(targetClass, true));
        }


        @JavascriptInterface
        public void openPayment() {
            // When the WeChatApi reports no installed app, openPaySite is true and the user gets a
            // QR code. Otherwise the mini program is launched directly.
            fetchMiniSceneFor(KpWebViewFragment.this, !WeChatApi.getInstance().isWxInstalled());
        }

        @JavascriptInterface
        public void openMiniPay(String orderId, String shopId) {
            // The ids are built into the list [orderId, shopId, 20000003] before encoding. A null
            // or non-numeric id makes Long.parseLong throw NumberFormatException before anything
            // is launched.
            List<Long> order = new ArrayList<>();
            order.add(Long.parseLong(orderId));
            order.add(Long.parseLong(shopId));
            order.add(20000003L);
            String encodedIds = DIProvider.getShopManager().getSaleManager().encodeIds(order);
            WeChatApi.getInstance().launchSceneProgram(encodedIds);
        }

        @JavascriptInterface
        public void startPointDetailPage() {
            // requireActivity throws IllegalStateException if the page calls this after the
            // fragment has detached.
            PointDetailActivity.Companion.start(requireActivity(), null);
        }

        @JavascriptInterface
        public void startPointRuleListPage() {
            PointRuleListActivity.Companion.start(requireActivity());
        }
    }

    /**
     * Registered under "app_webview" on every initViews, whatever the intent flags are.
     */
    private class AppJsBridge {

        @JavascriptInterface
        public void log(String log) {
            AppLog.logInfoArgs("KpWebViewActivity", "WebViewLog: %s", log);
        }

        @JavascriptInterface
        public void goBack() {
            // Bridge methods run off the main thread, so the WebView work is posted to main. When
            // needReportJs is false, the WebView steps back in its own history, and at the first
            // entry nothing happens because the return value is ignored. When it is true, the host
            // activity's back press handles it.
            TaskDispatcher.getInstance().runOnMain(() -> {
                if (!isNeedReportJs(KpWebViewFragment.this)) {
                    goBackInWebView();
                } else {
                    requireActivity().onBackPressed();
                }
                AppLog.logInfo("KpWebViewActivity", "native goBack");
            });
        }

    }

    /**
     * Registered only when the needReportJS extra is true. The page passes ids as strings, and
     * Long.parseLong throws on any that are not numeric.
     */
    private class ReportJsBridge {

        @JavascriptInterface
        public void openBillDetail(String orderId) {
            long order = Long.parseLong(orderId);
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra("order_id", order);
            intent.putExtra("from_type", 75);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openCustomerDetail(String customerId) {
            long customer = Long.parseLong(customerId);
            // Only the parsed customer id comes from the page. The remaining arguments are fixed
            // as null, 0 and false.
            CustomerDetailActivity.start(getActivity(), customer, null, 0, false);
        }

        @JavascriptInterface
        public void gotoDownloadTaskActivity() {
            DownloadTaskActivity.Launcher.start(hostActivity, true);
        }
    }

    private class WxJsBridge {
        public WxJsBridge() {
        }

        @JavascriptInterface
        public void callback(String path, String base64, Object resultMap) {
        }

        @JavascriptInterface
        public void onJsError(String errorMessage) {
        }

        @JavascriptInterface
        public void printLog(String logMessage) {
        }

    }

    /**
     * customView and customViewCallback are both non-null only while a fullscreen view is shown.
     * onHideCustomView uses customView to tell whether there is anything to undo.
     */
    private class CustomChromeClient extends WebChromeClient {
        private View customView;
        private WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (binding == null) {
                return;
            }
            // The page title is used only when it is non-empty and the intent supplied no title.
            // An extra title always wins, even if it is set to an empty string.
            if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(getTitle(KpWebViewFragment.this))) {
                binding.actionBar.setTitle(title);
            }
        }

        /**
         * 全屏显示
         */
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            if (binding == null) {
                return;
            }

            // A second fullscreen request while one is shown is refused by telling its callback at
            // once that the view is hidden.
            if (this.customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            if (getActivity() != null && getActivity() instanceof MessageDetailActivity) {
                ((MessageDetailActivity) getActivity()).setTopBarVisibility(View.GONE);
            }

            // The fullscreen view goes into flContainer while the WebView is hidden. The window
            // then gets FLAG_FULLSCREEN and landscape orientation, and onHideCustomView undoes
            // each of these.
            this.customView = view;
            binding.flContainer.addView(view);
            this.customViewCallback = callback;
            binding.webView.setVisibility(View.GONE);
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            super.onShowCustomView(this.customView, this.customViewCallback);
        }

        /**
         * 隐藏全屏显示
         */
        @Override
        public void onHideCustomView() {
            if (binding == null) {
                return;
            }
            // The WebView is made visible before the null check, so it reappears even when no
            // fullscreen view was recorded.
            binding.webView.setVisibility(View.VISIBLE);
            if (this.customView == null) {
                return;
            }

            if (isNoActionBar(KpWebViewFragment.this)) {
                binding.actionBar.setVisibility(View.VISIBLE);
            }

            if (getActivity() != null && getActivity() instanceof MessageDetailActivity) {
                ((MessageDetailActivity) getActivity()).setTopBarVisibility(View.VISIBLE);
            }

            // Teardown order: hide and remove the view, tell the page through the callback, then
            // clear the field so the next onShowCustomView is accepted. UNSPECIFIED orientation
            // hands rotation back to the system.
            this.customView.setVisibility(View.GONE);
            binding.flContainer.removeView(this.customView);
            this.customViewCallback.onCustomViewHidden();
            this.customView = null;
            //退出全屏时,回复之前设置的
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is updated only while the bar is visible. onPageStarted shows the bar, and
            // onPageFinished resets and hides it.
            if (binding != null && binding.progressBar.getVisibility() == View.VISIBLE) {
                binding.progressBar.setProgress(newProgress);
            }
        }

        @Override
        @RequiresApi(21)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier unanswered request is closed with null before the new callback replaces
            // it. Returning true tells WebView that the app will answer, which happens after the
            // permission flow and the picker.
            if (fileCallbacks != null) {
                fileCallbacks.onReceiveValue(null);
                fileCallbacks = null;
            }
            fileCallbacks = filePathCallback;
            requestStoragePermissionFor(KpWebViewFragment.this);
            return true;
        }
    }

    // 使用私有类，重写部分方法
    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) return true;

            if (url.startsWith("tel:")) {
                dialPhoneFor(KpWebViewFragment.this, url);
                return true;
            } else if (url.startsWith("newtab:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url.replace("newtab:", "")));
                startActivity(intent);
                return true;
            } else if (getUrlInterceptor(KpWebViewFragment.this) != null) {
                return getUrlInterceptor(KpWebViewFragment.this).shouldInterceptUrl(view, url);
            } else {
                view.loadUrl(url);
            }
            return false;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Below API 21 cookies are flushed with CookieSyncManager after each page. This relies
            // on createInstance having run in initViews.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            }
            if (binding != null && binding.progressBar.getVisibility() == View.VISIBLE) {
                binding.progressBar.setProgress(0);
                binding.progressBar.setVisibility(View.GONE);
            }
            if (view == null) {
                return;
            }
            if (isLoadImage(KpWebViewFragment.this)) {
                // The viewport tag sets initial-scale 0.265 with zoom allowed from 0.1 to 3, so
                // wide image pages start out shrunk to fit.
                view.loadUrl("javascript:(function(){var element = document.createElement('meta');  " +
                        "document.body.style.background = \"#FFFFFF\";" +
                        "  element.name = \"viewport\";" +
                        "  element.content = \"width=device-width,initial-scale=0.265,minimum-scale=0.1,maximum-scale=3,user-scalable=YES\";" +
                        " var head = document.getElementsByTagName('head')[0]; head.appendChild(element);})()");
            }

            // 将 target=_blank 的链接改为 newtab: 前缀，交由外部浏览器打开
            if (isHelpCenter(KpWebViewFragment.this)) {
                view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); " +
                        "if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {"
                        + "var link = allLinks[i];var target = link.getAttribute('target'); "
                        + "if (target && target == '_blank') {link.href = 'newtab:'+link.href;link.setAttribute('target','_self');}}}");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (binding != null && binding.progressBar.getVisibility() != View.VISIBLE) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initViews() {
        // createInstance must run before the getInstance calls in onPause, onResume and
        // onPageFinished on old API levels. Flags are read first because every later step depends
        // on them. Bridges, clients and settings are all in place before the first loadUrl.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(getActivity());
        }

        readIntentExtras(requireActivity().getIntent());
        if (zoom) {
            binding.webView.setInitialScale(40);
            binding.webView.setHorizontalScrollBarEnabled(false);
        }
        if (needWxAppJs) {
            if (jsBridge == null) {
                // Built once with this fragment and the current WebView, then reused if initViews
                // runs again.
                jsBridge = new WebViewBridge(this, getWebView());
            }
            binding.webView.addJavascriptInterface(jsBridge, "webview");
        }
        if (needReportJs) {
            binding.webView.addJavascriptInterface(new ReportJsBridge(), "report");
        }
        if (needPrintJs) {
            binding.webView.addJavascriptInterface(new WxJsBridge(), "wx");
        }
        binding.webView.addJavascriptInterface(new AppJsBridge(), "app_webview");
        CustomChromeClient chromeClient = new CustomChromeClient();
        binding.webView.setWebChromeClient(chromeClient);

        binding.webView.setWebViewClient(new PageWebViewClient());
        // This static switch turns off remote debugging for every WebView in the process, not only
        // this one.
        WebView.setWebContentsDebuggingEnabled(false);
        configureWebSettings(binding.webView.getSettings());
        if (autoLoad) {
            loadUrl(url);
        }
    }

    /**
     * Always returns true. Missing boolean extras default to false, except auto_load, which
     * defaults to true.
     */
    private boolean readIntentExtras(Intent intent) {
        title = intent.getStringExtra("title");
        zoom = intent.getBooleanExtra("zoom", false);
        needWxAppJs = intent.getBooleanExtra("needWXAppJS", false);
        needReportJs = intent.getBooleanExtra("needReportJS", false);
        needPrintJs = intent.getBooleanExtra("needPrintJS", false);
        loadImage = intent.getBooleanExtra("loadImage", false);
        helpCenter = intent.getBooleanExtra("help_center", false);
        noActionBar = intent.getBooleanExtra("no_action_bar", false);
        noCache = intent.getBooleanExtra("no_cache", false);

        if (noActionBar) {
            if (TextUtils.isEmpty(title)) {
                // A missing title becomes "" so that setTitle never receives null.
                title = "";
            }
            binding.actionBar.setTitle(title);
        } else {
            binding.actionBar.setVisibility(View.GONE);
        }

        String currentJumpPage = intent.getStringExtra("jumpPage");
        // Runs after the title step, so for this page the preview title replaces any extra title,
        // and the bar gets an edit action.
        if (!TextUtils.isEmpty(currentJumpPage) && currentJumpPage.equals("EditCloudTemplateActivity")) {
            setupEditTemplateBar();
        }
        autoLoad = intent.getBooleanExtra("auto_load", true);
        url = intent.getStringExtra("url");
        return true;
    }

    private void setupEditTemplateBar() {
        binding.actionBar.setTitle(R.string.style_preview);
        binding.actionBar.setRightTextRes(R.string.edit, R.color.black);
        binding.actionBar.setRightOnClickListener(this::onEditTemplateClick);
    }

    /**
     * Skips silently when the view is gone, which can happen because addJsInterfaceAsync runs this
     * later on the main thread.
     */
    private void addJsInterface(Object object, String name) {
        if (binding != null) {
            binding.webView.addJavascriptInterface(object, name);
        }
    }

    /**
     * The argument is ignored. The host activity finishes right after the editor starts, so going
     * back from the editor does not return to this preview.
     */
    private void onEditTemplateClick(Object op) throws Exception {
        Intent intent = new Intent(getActivity(), EditCloudTemplateActivity.class);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * A null or empty url is ignored. Otherwise the url is logged and the load is posted to the
     * main thread, where loadUrlNow checks binding again because the view may be gone by then.
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppLog.logInfoArgs("KpWebViewActivity", "loadUrl %s", url);
        TaskDispatcher.getInstance().runOnMain(() -> loadUrlNow(url));
    }

    /**
     * Runs the page's global render() function on the main thread through a javascript: url.
     */
    public void renderPage() {
        if (binding == null) {
            return;
        }
        TaskDispatcher.getInstance().runOnMain(this::callRenderScript);
    }

    /**
     * The history snapshot is taken before the step, so it still includes the page being left.
     * Returns false at the first history entry so that callers can close the screen instead.
     */
    public boolean goBackInWebView() {
        if (binding.webView.canGoBack()) {
            backForwardList = binding.webView.copyBackForwardList();
            binding.webView.goBack();
            return true;
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 1004 and non-null data counts as a pick. Every
        // other result answers any pending chooser with null.
        if (data == null || requestCode != 1 || resultCode != 1004) {
            if (fileCallbacks != null) {
                fileCallbacks.onReceiveValue(null);
                fileCallbacks = null;
            }
            return;
        }

        // Only the first picked item is used, which matches the select limit of 1. An empty
        // mediaId gives a file Uri from the path, while mediaId "42" gives the MediaStore external
        // images Uri with "/42" appended.
        ArrayList<MediaItem> selectedItems = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
        MediaItem selectedMediaItem = selectedItems.get(0);
        Uri uri = TextUtils.isEmpty(selectedMediaItem.mediaId) ? Uri.fromFile(new File(selectedMediaItem.path)) :
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selectedMediaItem.mediaId);
        deliverFileChooserResult(uri);
    }

    @Override
    public void onDestroyView() {
        // Child views are removed and the WebView destroyed before super.onDestroyView() runs.
        if (binding != null) {
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below API 21 cookie syncing pauses together with the WebView. onResume restarts both in
        // the same order.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().stopSync();
        }
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().startSync();
        }
        binding.webView.onResume();
    }

    public WebView getWebView() {
        // Returns null when no view exists, as before onCreateView or after the binding is gone.
        return binding != null ? binding.webView : null;
    }

    private void loadUrlNow(String url) {
        if (binding != null) {
            binding.webView.loadUrl(url);
        }
    }

    private void callRenderScript() {
        binding.webView.loadUrl("javascript:render()");
    }

    /**
     * The dialog argument is not used. A null bitmap, from a failed decode, is skipped.
     */
    private static void recycleBitmap(Bitmap bmp, DialogInterface dialog) {
        if (bmp != null) {
            bmp.recycle();
        }
    }

    private void cancelFileChooser() {
        deliverFileChooserResult(null);
    }

    /**
     * On API 21 and above the single Uri is wrapped, so uri becomes [uri] and null stays null. The
     * callback is cleared after answering, so a second delivery does nothing. Below 21 the
     * single-Uri callback is used the same way.
     */
    private void deliverFileChooserResult(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (fileCallbacks == null) {
                return;
            }
            fileCallbacks.onReceiveValue(uri == null ? null : new Uri[]{uri});
            fileCallbacks = null;
        } else {
            if (fileCallback == null) {
                return;
            }
            if (uri == null) {
                fileCallback.onReceiveValue(null);
            } else {
                fileCallback.onReceiveValue(uri);
            }
            fileCallback = null;
        }
    }

    /**
     * Searches the snapshot from the last goBackInWebView, newest index first, using exact string
     * equality. Returns false before the first back step, and later changes to history are not
     * seen until the next back step.
     */
    public boolean hasHistoryUrl(String url) {
        if (backForwardList != null) {
            for (int i = backForwardList.getSize() - 1; i >= 0; i--) {
                if (backForwardList.getItemAtIndex(i).getUrl().equals(url)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void reloadPage() {
        binding.webView.reload();
    }

    public void clear() {
        binding.webView.clearHistory();
    }

    /**
     * Posts to the main thread, where addJsInterface checks binding before adding the object.
     */
    @SuppressLint("JavascriptInterface")
    public void addJsInterfaceAsync(Object object, String name) {
        TaskDispatcher.getInstance().runOnMain(() -> addJsInterface(object, name));
    }

    @Override
    protected FragmentKpWebviewBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and does not attach to container, leaving the
        // attaching to the fragment.
        return FragmentKpWebviewBinding.inflate(getLayoutInflater());
    }

    /**
     * Uses the "webview" name, so it replaces WebViewBridge if needWxAppJs registered one.
     */
    public void addNativeBridge(Class targetClass) {
        addJsInterfaceAsync(new NativeJsBridge(targetClass), "webview");
    }

}
