package com.cytatix.operator.biz.more.loans;

import app.callback.TaskDispatcher;
import app.logger.AppLog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentLoansWebviewBinding;
import com.cytatix.operator.utils.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class LoansWebViewFragment extends BaseBindingFragment<FragmentLoansWebviewBinding> {
    // Log 标志
    private static final String TAG = "LoansWebViewFragment";

    // intent 传参, 要加载到 web view 的 URL
    private String url;
    // 标题
    private String pageTitle;
    // Activity
    private Activity activity;
    // 文件选择回调
    private ValueCallback<Uri> uriCallback;
    /**
     * Set by onShowFileChooser and cleared after its result is delivered, so a non-null value
     * means a chooser is still waiting for an answer.
     */
    private ValueCallback<Uri[]> uriArrayCallback;
    // 启动图片选择标志
    private static final int FILECHOOSER_RESULTCODE = 49374;
    // 暂存图片 URI
    private Uri cameraImageUri;

    /**
     * 处理文件选择结果回调, 5.0 版本以上
     *
     * @param resultCode 结果代码
     * @param intent     返回的 Intent 内容
     */
    private void handleUriArrayResult(int resultCode, Intent intent) {
        Log.e(TAG, "返回调用方法--chooseAbove");
        // A cancelled chooser delivers null, so the page's file input is released either way.
        if (Activity.RESULT_OK == resultCode) {
            // 将照片在系统应用管理库中备份
            notifyMediaScanner();
            Uri[] results = null;
            // A null intent is taken as the camera path, because the camera writes to the
            // EXTRA_OUTPUT file instead of returning data; an intent without data leaves results
            // null.
            if (intent == null) {
                Log.e(TAG, "自定义结果：" + cameraImageUri.toString());
                // 自定义 Uri
                results = new Uri[]{cameraImageUri};
            } else {
                Uri resultData = intent.getData();
                if (resultData != null) {
                    results = new Uri[]{resultData};
                    // The array holds one URI, so this loop logs a single entry.
                    for (int i = 0, len = results.length; i < len; i++)
                        Log.e(TAG, "系统返回URI：" + results[i].toString());
                }
            }
            uriArrayCallback.onReceiveValue(results);
        } else {
            uriArrayCallback.onReceiveValue(null);
        }
        // Clearing the callback means a repeated result cannot be delivered twice, and
        // onActivityResult can tell whether a chooser is pending.
        uriArrayCallback = null;
    }

    /**
     * 处理文件选择结果回调, 5.0 以下
     *
     * @param resultCode 结果代码
     * @param intent     返回的 Intent 内容
     */
    private void handleUriResult(int resultCode, Intent intent) {
        Log.e(TAG, "返回调用方法--chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            // 将照片在系统应用管理库中备份
            notifyMediaScanner();
            // Same choice as the array handler: no intent means the camera file, and an intent
            // without data gives null.
            if (intent == null) {
                Log.e(TAG, "自定义结果：" + cameraImageUri.toString());
                uriCallback.onReceiveValue(cameraImageUri);
            } else {
                Uri resultData = intent.getData();
                if (null != resultData) {
                    Log.e(TAG, "系统返回URI：" + resultData.toString());
                    uriCallback.onReceiveValue(resultData);
                } else {
                    uriCallback.onReceiveValue(null);
                }
            }
        } else {
            uriCallback.onReceiveValue(null);
        }
        uriCallback = null;
    }

    /**
     * Activity 传参内容
     *
     * @param intent 传递参数
     * @return boolean loading url
     */
    private boolean loadUrlFromIntent(Intent intent) {
        // A missing extra leaves url null, and loadUrl then does nothing; the method returns true
        // on every path.
        url = intent.getStringExtra("url");
        loadUrl(url);
        return true;
    }

    /**
     * 加载WebView 设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings(WebSettings webSetting) {
        // 特征设置
        String userAgent = webSetting.getUserAgentString();
        // The marker is appended with no separator, so a stock agent ending in "Safari/537.36"
        // becomes "Safari/537.36webJSY/1.0.0", which lets pages detect this app.
        webSetting.setUserAgentString(userAgent + "webJSY/1.0.0");
        // 启用javaScript
        webSetting.setJavaScriptEnabled(true);

        // 启用 DOM 存储
        webSetting.setDomStorageEnabled(true);
        // 启用数据库
        webSetting.setDatabaseEnabled(true);
        // 启用地理定位
        webSetting.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //noinspection deprecation
            webSetting.setGeolocationDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        }
        // 自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        // 适应内容大小
        webSetting.setUseWideViewPort(true);
        // Together with setSupportMultipleWindows below, this routes window.open calls to
        // onCreateWindow in the chrome client.
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSaveFormData(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setNeedInitialFocus(false);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * 打开图片选择框，拍照和本地选择两个
     * 选择后的图片链接返回到
     * uriCallback 5.0 以下（默认）
     * uriArrayCallback 5.0 （含 5.0）以上
     */
    private void openImageChooser() {
        // 文件名 时间戳
        String path = Environment.getExternalStorageDirectory() +
                File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // Names have one-second resolution, so two launches within the same second reuse the same
        // file name.
        CharSequence timeStamp = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA));
        String imageFileName = "IMG_" + timeStamp + ".jpg";
        cameraImageUri = Uri.fromFile(new File(path + imageFileName));
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser is built around the gallery pick, and the camera intent is added as an
        // initial intent, so both options appear in one list.
        Intent chooser = Intent.createChooser(pickImageIntent, getString(R.string.iamge_choose));
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePictureIntent});
        startActivityForResult(chooser, FILECHOOSER_RESULTCODE);
    }

    /**
     * 发送媒体扫描广播更新相册
     */
    private void notifyMediaScanner() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Scans the camera target path whichever option the user chose.
        intent.setData(cameraImageUri);
        activity.sendBroadcast(intent);
    }

    /**
     * 供 Activity 调用，判断是否可以返回上一界面
     *
     * @return 是否可以返回。
     */
    public boolean goBackIfPossible() {
        // Returns true when back was used up by stepping through the page history, and false when
        // the activity should handle it.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * 加载 URL，为空时不处理
     *
     * @param url 要加载的地址
     */
    public void loadUrl(String url) {
        // Null or empty addresses are ignored, leaving the current page in place.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppLog.logInfoArgs(TAG, "loadUrl %s", url);
        binding.webView.loadUrl(url);
    }

    @Override
    protected void initViews() {

    }

    /**
     * 添加给网页的接口
     */
    private class WebAppInterface {
        /**
         * 返回上一页
         */
        @JavascriptInterface
        public void goBack() {
            // JavascriptInterface methods run on a WebView background thread, so the back action
            // is posted to the main thread.
            TaskDispatcher.getInstance().runOnMain(this::goBackNative);
        }

        /**
         * 退回上一界面
         */
        private void goBackNative() {
            // This goes through the activity's onBackPressed override, so it steps back through
            // web history first and closes the screen only when none is left.
            activity.onBackPressed();
            AppLog.logError(TAG, "native goBack");
        }


        @JavascriptInterface
        public void log(String log) {
            AppLog.logInfoArgs(TAG, "WebViewLog: %s", log);
        }
    }


    /**
     * 处理新窗口、加载进度、标题和文件选择
     */
    private class WebChromeClientImpl extends WebChromeClient {


        @Override
        public boolean onCreateWindow(WebView webview, boolean dialog, boolean userGesture, Message resultMsg) {
            // The new WebView is never attached to the screen; its first navigation is caught and
            // loaded in the original view, so popups open in place.
            WebView newWebView = new WebView(activity);
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    webview.loadUrl(url);
                    return true;
                }
            });
            // The transport hands the new view back to the WebView that asked for the window;
            // sending the message completes that handoff.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is shown only while the bar is visible, because onPageStarted shows it and
            // onPageFinished hides it.
            if (binding != null && binding.progressBar.getVisibility() == View.VISIBLE) {
                binding.progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (binding == null) return;
            if (!TextUtils.isEmpty(title)) {
                // A non-empty pageTitle takes priority, and the page's own title reaches the
                // action bar only when pageTitle is empty.
                String webTitle = pageTitle;
                if (TextUtils.isEmpty(webTitle)) {
                    binding.actionBar.setTitle(title);
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            Log.e(TAG, "运行方法 onShowFileChooser");
            // Replaces any earlier pending callback, and fileChooserParams is ignored, so the
            // chooser always offers images.
            uriArrayCallback = filePathCallback;
            openImageChooser();
            return true;
        }
    }


    /**
     * 页面加载动作
     */
    private class PageLoadClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            /* 拦截电话 */
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ToastUtils.showShortToast(R.string.current_not_dial);
                }
                return true;
            }
            // Opened in the outside app, after which back is triggered, stepping the web history
            // or closing the screen; if no app handles it, it is only logged.
            if (url.startsWith("taobao://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                try {
                    startActivity(intent);
                    activity.onBackPressed();
                } catch (ActivityNotFoundException ex) {
                    AppLog.logError(TAG, "no app for " + url);
                }
                return true;
            }
            // Returning false lets the WebView load every other URL itself.
            return false;
        }

        // 页面加载完成时触发
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Below Lollipop, cookies are flushed to storage through CookieSyncManager once a page
            // finishes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            }
            if (binding != null && binding.progressBar.getVisibility() == View.VISIBLE) {
                // Resetting to zero makes the next page's progress start from an empty bar.
                binding.progressBar.setProgress(0);
                binding.progressBar.setVisibility(View.GONE);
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept for callbacks that need the activity: back navigation, broadcasts and popup views.
        activity = getActivity();

        /* 设置 cookieManager 兼容低版本 */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(activity);
        }
        // 向网页注入 app_webview 接口
        binding.webView.addJavascriptInterface(new WebAppInterface(), "app_webview");
        /* 设置 WebChromeClient 更新进度条和标题 */
        binding.webView.setWebChromeClient(new WebChromeClientImpl());
        binding.webView.setWebViewClient(new PageLoadClient());
        // 调试
        WebView.setWebContentsDebuggingEnabled(false);
        WebSettings webSetting = binding.webView.getSettings();
        configureWebSettings(webSetting);
        // The first load happens only after the clients and settings are in place, so it uses
        // them.
        loadUrlFromIntent(getActivity().getIntent());
        /* 标题栏返回按钮 */
        binding.actionBar.getLeftRelativeLayout().setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes are ignored here.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (uriCallback != null) {
                handleUriResult(resultCode, intent);
            } else if (uriArrayCallback != null) {
                // (Level 21+)，我们需要一个Uri Array 作为结果
                handleUriArrayResult(resultCode, intent);
            } else {
                // Reached when a chooser result arrives but no callback is pending.
                showToastMessage("发生错误");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below Lollipop, cookie syncing is paused while the fragment is in the background and
        // restarted in onResume.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().startSync();
        }
    }

    /**
     * 点击返回键退回过一个 Activity
     *
     * @param view view
     */
    private void onBackClicked(View view) {
        activity.onBackPressed();
    }

    @Override
    protected FragmentLoansWebviewBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
                                                        @Nullable Bundle savedInstanceState) {
        // The inflater and container arguments are unused; the fragment's own inflater is used
        // with no parent.
        return FragmentLoansWebviewBinding.inflate(getLayoutInflater());
    }
}
