/*
 * Previews a customer or supplier finance statement in a WebView and lets the user save it to the
 * album, share it to WeChat, export it or send it to printing. The static start methods fill a
 * FinanceFlowPageRequest and serialize it into the Intent; init restores it and picks a template.
 * loadPreviewData then renders paged flows through a bundled HTML template, loads a print URL, or
 * shows a server-rendered image. Page callbacks arrive through the WebBridge named "wx" and are
 * posted to the handler. Saving reuses capturedBitmap when present, otherwise captures the hidden
 * webInvisible at the size the page reports, carrying saving and shareToWechat between calls.
 */
package com.cytatix.operator.biz.print.template;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;
import app.logger.AppLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityFinancePrintPreviewBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.PrintUrlUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.json.NullStringToEmptyAdapterFactory;
import com.cytatix.operator.widget.ShareWechatDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.tencent.mars.xlog.Log;

import printconfig.PrintConfigHolder;
import image.ImageLoadManager;
import permission.PermissionRequester;
import wechat.WeChatApi;

import java.util.List;

import javax.inject.Inject;

/**
 * Also acts as the click listener for the five action views registered in afterInit.
 */
public class FinancePreviewTemplateActivity extends FinancePreviewBaseActivity<ActivityFinancePrintPreviewBinding> implements View.OnClickListener {
    private static final String TAG = FinancePreviewTemplateActivity.class.getSimpleName();
    /**
     * Injected; supplies templates by print type and template size, the template's HTML asset name
     * and the server-rendered preview image.
     */
    @Inject
    PrintManager printTemplateManager;
    /**
     * Injected; supplies the flow pager and the two export requests.
     */
    @Inject
    FinanceManager financeFlowManager;
    private PageLoader<FinanceFlow> pager;
    /**
     * View option registered on pager on the old printing path; onBackPressed passes it back to
     * delViewOption.
     */
    private ViewOption pagedResult;
    private String corpId;
    private PrintTemplate template;
    /**
     * JSON built by generatePrintData, with every % escaped as %25, and handed to the page's
     * render function by callRender.
     */
    private String printData;
    private FinanceFlowPageRequest request;
    /**
     * 9 means a supplier statement; customers arrive with the value the caller passes, and init
     * defaults to 10 when the extra is absent.
     */
    private int printType;
    private Gson gson;
    /**
     * Template size variant; 4 unless initData finds a stored size of 5, then stepped through 4,
     * 3, 6, 5 by switchTemplate.
     */
    private int templateType = 4;
    /**
     * Rendered statement HTML from applyRenderedHtml with its markers stripped; reused as the
     * source of the hidden capture view.
     */
    private String html;
    private List<FinanceFlow> flowList;
    private String beginDebt;
    private String endDebt;
    private String timeDebt;
    private Supplier supplier;
    private Customer customer;
    /**
     * Created while the Activity is constructed on the main thread, so work posted here from
     * bridge threads runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * True once webInvisible has been configured and loaded; switchTemplate resets it so the next
     * save reloads the new template.
     */
    private boolean invisibleInited;
    private boolean shareToWechat = false;
    /**
     * Set while a save or share is in flight; blocks repeat taps and tells WebBridge.callback to
     * capture once the hidden page reports its size.
     */
    private boolean saving;
    /**
     * Set in init only when new printing is on; chooses loading the print URL over the
     * server-image path.
     */
    private boolean useLocalUrl;
    /**
     * Image to save or share without web capture; filled from the server image, cleared by
     * switchTemplate, recycled on release.
     */
    private Bitmap capturedBitmap;
    private String assetPath;

    /**
     * Width and height reported by the page through WebBridge.callback and passed to
     * captureWebView.
     */
    private int captureWidth;
    private int captureHeight;
    private Bitmap previewBitmap;
    /**
     * Counts consecutive attempts in switchTemplate; reset only when a template is found.
     */
    private int switchCount = 0;
    public boolean newPrinting;


    /**
     * Prepares the request for one customer: fresh time, all rows, up to 200 per page, and stores
     * the customer and the caller's print type in the Intent. The request is mutated in place, so
     * the caller's instance changes too.
     */
    public static void startForCustomer(Context context, FinanceFlowPageRequest request, Customer customer, String title, boolean checkStoresPermission, int printType) {
        Intent intent = new Intent(context, FinancePreviewTemplateActivity.class);
        request.refreshTime();
        request.viewAll = true;
        request.customerId = customer.customerEntity.customerId;
        request.pageSize = 200;
        intent.putExtra("customer", SerializeUtils.serialize(customer));
        intent.putExtra("print_type", printType);
        startWithPermissionCheck(context, intent, request, title, checkStoresPermission);
    }

    /**
     * Same as startForCustomer but filters by supplier and always uses print type 9, which init
     * and onClick treat as the supplier statement.
     */
    public static void startForSupplier(Context context, FinanceFlowPageRequest request, Supplier supplier, String title, boolean checkStoresPermission) {
        Intent intent = new Intent(context, FinancePreviewTemplateActivity.class);
        request.refreshTime();
        request.viewAll = true;
        request.supplierId = supplier.supplierId;
        request.pageSize = 200;
        intent.putExtra("supplier", SerializeUtils.serialize(supplier));
        intent.putExtra("print_type", 9);
        startWithPermissionCheck(context, intent, request, title, checkStoresPermission);
    }

    /**
     * With the check on, storage permission is requested from the top usable FragmentActivity and
     * the preview opens only if every permission is granted, flagged as new printing; when no such
     * activity exists nothing happens. Without the check the preview opens directly with new
     * printing off.
     */
    private static void startWithPermissionCheck(Context context, Intent intent, FinanceFlowPageRequest request, String title, boolean checkStoresPermission) {
        if (checkStoresPermission) {
            FragmentActivity topActivity = KpActivityManager.getInstance().findUsableFragmentActivity();
            if (topActivity == null) return;

            PermissionRequester.with(topActivity).permissions(PermissionUtils.PermissionGroup.getStorage()).request((allGranted, grantedList, deniedList) ->
                    onStartPermissionResult(context, intent, request, title, allGranted, grantedList, deniedList));
        } else {
            launchPreview(context, intent, request, title, false);
        }
    }

    private static void onStartPermissionResult(Context context, Intent intent, FinanceFlowPageRequest request, String title, boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            launchPreview(context, intent, request, title, true);
        } else {
            ToastUtil.show(R.string.external_storage_error);
        }
    }

    /**
     * The boolean becomes the new_printing extra, which init reads to choose the preview path. The
     * request is serialized here, after the start methods have finished filling it.
     */
    private static void launchPreview(Context context, Intent intent, FinanceFlowPageRequest request, String title, boolean b) {
        intent.putExtra("title", title);
        intent.putExtra("new_printing", b);
        intent.putExtra("print_finance_request", SerializeUtils.serialize(request));
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // A stored template size of 5 selects that variant; any other value keeps 4.
        if (printTemplateManager.loadTemplateSize() == 5) {
            templateType = 5;
        }
    }

    @Override
    protected void initViews() {
        // 允许绘制整个页面，便于截图
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Must run before any WebView is created in the process to take effect.
            WebView.enableSlowWholeDocumentDraw();
        }
        Intent intent = getIntent();
        binding.simpleActionbar.setTitle(intent.getStringExtra("title"));

        ImageLoadManager.getInstance().loadWithPlaceholder("user_header_img", DIProvider.getShopManager().getSaleManager().getCorporation().corpLogo, binding.ivCorpLogo, R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
        // init has to run before the print-type check below because it is what reads print_type
        // from the Intent.
        init();
        // Only supplier statements get the cloud and local print buttons.
        if (printType == 9) {
            binding.llLocalPrint.setVisibility(View.VISIBLE);
            binding.llCloudPrint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llSaveAlbum, binding.llToWechat, binding.llCloudPrint, binding.llLocalPrint, binding.tvClickReload);
        // Template switching is offered only on the new printing path for print types 10 and 11.
        if (newPrinting && (printType == 11 || printType == 10)) {
            binding.simpleActionbar.setRightTextRes(R.string.switch_template, R.color.black);
            binding.simpleActionbar.setSubTitle(getTemplateTitle());
            binding.simpleActionbar.setRightOnClickListener(o -> onSwitchClicked(o));
        }
    }

    /**
     * Also rerun from onActivityResult after template setup, so it rereads every extra and reloads
     * the template from scratch.
     */
    private void init() {
        try {
            newPrinting = getIntent().getBooleanExtra("new_printing", false);
            printType = getIntent().getIntExtra("print_type", 10);
            template = printTemplateManager.loadTemplateByType(printType, templateType);
            if (newPrinting) {
                corpId = PrintConfigHolder.getInstance().getPrintName();
                // Decides between loading the print URL directly and the server-image path in
                // loadPreviewData; stays false when new printing is off.
                useLocalUrl = PrintUrlUtils.isNewPrintAvailable(corpId, 0);
            }
            // With no template for this print type and size, suppliers are offered a setup dialog
            // whose result reruns init; customers are told to set one and the screen closes.
            if (template == null) {
                if (printType == 9) {
                    showTemplateSetupDialog();
                } else {
                    showToastRes(R.string.set_customer_template);
                    onBackPressed();
                }
                return;
            }
            if (printType == 9) {
                supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
            } else {
                customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
            }
            // Deserialization happens only after a template exists, so the early return above
            // leaves supplier, customer and request null.
            request = (FinanceFlowPageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("print_finance_request"));
            loadPreviewData();
        } catch (Exception e) {
            AppLog.logException(e);
            showToastMessage("preview error");
            onBackPressed();
        }
    }

    /**
     * Shows the progress bar, which blocks saving through checkSaveAllowed until a preview is
     * ready, then picks one of three sources. Also run by the reload link and by switchTemplate.
     */
    private void loadPreviewData() {
        binding.pb.setVisibility(View.VISIBLE);
        binding.tvClickReload.setVisibility(View.GONE);
        // Old printing: loads the flows through the pager, then builds the print JSON off the main
        // thread.
        if (!newPrinting) {
            pager = financeFlowManager.getFinanceFlowPager();
            pagedResult = pager.addViewOption(request, new Callback<ViewOption<FinanceFlow>>() {
                @Override
                public void onSuccess(ViewOption<FinanceFlow> result) {
                    flowList = result.data;
                    if (request != null) {
                        // Opening, closing and period debt totals come from the result's extended
                        // fields and go into the print JSON.
                        beginDebt = result.getExtend("beginDebt");
                        endDebt = result.getExtend("endDebt");
                        timeDebt = result.getExtend("timeDebt");
                    }
                    generatePrintDataAsync();
                }

                @Override
                public void onError(Throwable e) {
                    // A load failure on this path closes the screen rather than offering reload.
                    onBackPressed();
                }
            });
            addDisposable(pager.reloadCurrent());
        } else if (useLocalUrl) {
            binding.pb.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            loadWebPreview(buildExportUrl());
        } else {
            // Otherwise the server renders the statement for this template, request and print type
            // and returns it as a base64 image.
            printTemplateManager.getFinancePicJson(template.templateId, request, printType, new Callback<WebPrintBase64Res>() {
                private void onImageSaved(boolean saved, String path) {
                    hideKeyboard();
                    if (saved) {
                        // The saved JPEG is shown through a file URL, which relies on
                        // setAllowFileAccess in loadWebPreview.
                        loadWebPreview("file://" + path);
                    } else {
                        showToastRes(R.string.load_data_error);
                        binding.pb.setVisibility(View.GONE);
                        binding.tvClickReload.setVisibility(View.VISIBLE);
                    }
                }

                // Runs on a background thread: decodes the image, keeps it in capturedBitmap so
                // save and share skip web capture, and writes it to previewTemplate.jpg under
                // data/print. Any exception leaves saved false and the path empty.
                private void saveImage(WebPrintBase64Res res) {
                    String path = "";
                    boolean saved = false;
                    try {
                        capturedBitmap = FileManager.base64ToBitmap(res.data);
                        path = FileManager.getDirPath("data/print") + "/previewTemplate.jpg";
                        FileManager.saveBitmap(path, capturedBitmap, false);
                        saved = true;
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                    // Copied into effectively final locals so the lambda can capture them.
                    boolean savedResult = saved;
                    String savedPath = path;
                    TaskDispatcher.getInstance().runOnMain(() -> onImageSaved(savedResult, savedPath));
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the reload link appears; tapping it reruns loadPreviewData.
                    binding.pb.setVisibility(View.GONE);
                    binding.tvClickReload.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(WebPrintBase64Res res) {
                    TaskDispatcher.getInstance().runInBackground(() -> saveImage(res));
                }
            });
        }
    }

    /**
     * Advances templateType in the order 4, 3, 6, 5 until a stored template exists for this print
     * type. Example starting at 4 with only a size 6 template: 3 is missing, so templateType
     * becomes 3 and the call repeats; 6 is found, the preview reloads with it and the count resets
     * to 0.
     */
    private void switchTemplate() {
        switchCount++;
        int nextType = nextTemplateType();
        PrintTemplate nextTemplate = printTemplateManager.loadTemplateByType(printType, nextType);
        if (nextTemplate != null) {
            // Clearing the captured image and the hidden view's flag makes the next save capture
            // the new template instead of the old one.
            capturedBitmap = null;
            invisibleInited = false;
            template = nextTemplate;
            templateType = nextType;
            binding.webView.setVisibility(View.INVISIBLE);
            loadPreviewData();
            binding.simpleActionbar.setSubTitle(getTemplateTitle());
            switchCount = 0;
        } else {
            // With no template of any size the recursion stops on the seventh call; templateType
            // is left on the last size tried and the count is not reset.
            if (switchCount > 6) {
                showToastRes(R.string.switch_template_error);
                return;
            }
            templateType = nextTemplateType();
            switchTemplate();
        }
    }

    /**
     * Refuses while the progress bar is shown, that is, while the preview is still loading.
     */
    private boolean checkSaveAllowed() {
        boolean result = true;
        if (binding.pb.getVisibility() == View.VISIBLE) {
            showToastRes(R.string.save_album_hint);
            result = false;
        }
        return result;
    }

    private void showShareDialog() {
        ShareWechatDialog dialog = new ShareWechatDialog(hostActivity);
        dialog.setListener(result -> onShareWechatChosen(result));
        dialog.show();
    }

    /**
     * Marks the shared request as an export before building the URL, so later uses of request
     * carry isExport too.
     */
    private String buildExportUrl() {
        request.isExport = true;
        return PrintUrlUtils.buildPrintUrlWithRequest(corpId, printType, 0L, template, request);
    }

    /**
     * Mutates and returns the same request. shareType is 1 for flow type 0 and 2 otherwise; the
     * template id is sent as a string.
     */
    private FinanceFlowPageRequest fillRequestCommon(FinanceFlowPageRequest request) {
        request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        request.refreshTime();
        request.newPrinting = newPrinting;
        request.shareType = (request.flowType == 0) ? 1L : 2L;
        request.templateId = String.valueOf(template.templateId);
        return request;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPreview(String url) {
        if (binding == null) return;
        // Starts at 40 percent scale so the wide statement page is shown zoomed out.
        binding.webView.setInitialScale(40);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);
        // Every page loaded here, asset template, saved image or print URL, can call back through
        // window.wx.
        binding.webView.addJavascriptInterface(new WebBridge(), "wx");
        // The print URL path keeps the default client; the other paths get a client that injects
        // the viewport and white background after each load.
        if (!useLocalUrl) {
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Log.d(TAG, "onPageFinished");
                    if (binding != null) {
                        // On the old printing path the progress bar stays up here, since
                        // applyRenderedHtml hides it once the template has rendered.
                        if (newPrinting) {
                            binding.pb.setVisibility(View.GONE);
                            binding.webView.setVisibility(View.VISIBLE);
                        }
                        // 注入viewport meta，并设置白色背景
                        String js = "javascript:(function(){var element = document.createElement('meta');  " +
                                "document.body.style.background = \"#FFFFFF\";  " +
                                "element.name = \"viewport\";  " +
                                "element.content = \"width=device-width,initial-scale=0.265,minimum-scale=0.1,maximum-scale=3,user-scalable=YES\"; " +
                                "var head = document.getElementsByTagName('head')[0]; " +
                                "head.appendChild(element);})()";
                        // A javascript: URL runs the script in the current page without navigating
                        // away.
                        binding.webView.loadUrl(js);
                    }
                }
            });
        }

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setTextZoom(100);

        //设置支持手势缩放
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        // Posted so the load runs on a later main-loop turn after the settings above; onDestroy
        // drops it if the screen closes first.
        handler.post(() -> loadInWebView(url));
    }

    /**
     * Fills the request, sets the export type and asks for a downloadable file; success opens the
     * download task list.
     */
    public void exportToCloud(FinanceFlowPageRequest request) {
        showToast("");
        request = fillRequestCommon(request);
        // Flow type 0 gives 1, or 2 with counteractDetail; other flow types give 3, or 4 with
        // includeDetail. Example: flowType 1 with includeDetail true gives 4.
        request.exportType = request.flowType == 0 ? (!request.counteractDetail ? 1 : 2) : (!request.includeDetail ? 3 : 4);
        addDisposable(financeFlowManager.getFinanceFlowDownFromUrl(request, new Callback<String>() {
            @Override
            public void onSuccess(String url) {
                onExportSuccess(url);
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    /**
     * Like exportToCloud but sends the filled request, without an exportType, to the other export
     * call; success also opens the download task list.
     */
    public void shareToWechat(FinanceFlowPageRequest request) {
        showToast("");
        request = fillRequestCommon(request);
        addDisposable(financeFlowManager.downloadSupplierStockOrder(request, new Callback<String>() {
            @Override
            public void onSuccess(String url) {
                onExportSuccess(url);
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    public void onExportSuccess(String url) {
        hideKeyboard();
        DownloadTaskActivity.Launcher.start(hostActivity, true);
    }

    /**
     * Runs after the storage request from the share dialog; requests with a nonzero supplier go to
     * shareToWechat, others to exportToCloud.
     */
    private void onStoragePermissionResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            if (request.supplierId != null && request.supplierId != 0) {
                shareToWechat(request);
            } else {
                exportToCloud(request);
            }
        } else {
            showToastRes(R.string.external_storage_error);
        }
    }

    /**
     * A true result shares the statement image to WeChat; false exports a file once storage
     * permission is granted.
     */
    private void onShareWechatChosen(boolean saveAlbum) {
        if (saveAlbum) {
            saveOrShareImage(true);
        } else {
            PermissionRequester.with(this).permissions(PermissionUtils.PermissionGroup.getStorage())
                .request((allGranted, grantedList, deniedList) -> onStoragePermissionResult(allGranted, grantedList, deniedList));
        }
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // Recycles only bitmaps still alive; either may be null.
        if ((previewBitmap != null) && (!previewBitmap.isRecycled())) {
            previewBitmap.recycle();
        }
        if (capturedBitmap != null && !capturedBitmap.isRecycled()) {
            capturedBitmap.recycle();
        }
    }

    /**
     * Runs on a background thread from generatePrintDataAsync and reads the flows and debt totals
     * stored by the pager callback.
     */
    private void generatePrintData() {
        try {
            assetPath = printTemplateManager.getTemplateHtmlName(template);
            // Built once and reused: nulls are written, the registered factory handles null
            // strings, and long values are written as strings.
            if (gson == null) {
                gson = new GsonBuilder().serializeNulls()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                        .create();
            }
            if (printType == 9) {
                printData = PrintEntryActivity.buildSupplierFinanceJson(request, beginDebt, endDebt, timeDebt, flowList, supplier, template,gson, false);
            } else {
                printData = PrintEntryActivity.buildCustomerFinanceJson(request, beginDebt, endDebt, timeDebt, flowList, customer, template,gson, false);
            }
            // The JSON ends up inside a javascript: URL in callRender, and WebView decodes percent
            // escapes in such URLs, so a bare % would be read as an escape; "50%" becomes "50%25"
            // and decodes back to "50%".
            printData = printData.replace("%", "%25");
            // The asset template is loaded back on the main thread; its loadEnd call then drives
            // render.
            TaskDispatcher.getInstance().runOnMain(this::loadAssetPreview);
        } catch (Exception e) {
            showToastMessage(e.getMessage());
            finish();
            AppLog.logInfo(TAG, "generate print data error");
            AppLog.logException(e);
        }
    }

    private void generatePrintDataAsync() {
        TaskDispatcher.getInstance().runInBackground(this::generatePrintData);
    }

    /**
     * Any OK result, such as returning from the template settings opened by the setup dialog,
     * reruns init so the new template is picked up; the request code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            this.init();
        }
    }

    @Override
    public void onBackPressed() {
        // pagedResult is set only on the old printing path.
        if (pagedResult != null) {
            pager.delViewOption(pagedResult);
        }
        // Always reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops pending posts such as loadInWebView, callRender and applyRenderedHtml. The bridge is
        // detached from the visible view only; webInvisible keeps its own.
        handler.removeCallbacksAndMessages(null);
        if (binding != null) {
            binding.webView.removeJavascriptInterface("wx");
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_save_album:
                saveOrShareImage(false);
                break;
            case R.id.ll_to_wechat:
                // Supplier statements with flow type 0 skip the dialog; every other case asks how
                // to share.
                if (request.supplierId != null && request.supplierId != 0 && request.flowType == 0) {
                    //供应商对账单直接分享到微信
                    saveOrShareImage(true);
                } else {
                    showShareDialog();
                }
                break;
            case R.id.ll_cloud_print:
                // Tag 0 is cloud print and 1 is local print; printTo turns the tag into a boolean.
                printTo(0);
                break;
            case R.id.ll_local_print:
                printTo(1);
                break;
            case R.id.tv_click_reload:
                loadPreviewData();
                break;
            default:
                break;
        }
    }

    /**
     * Three cases: a ready capturedBitmap is saved or shared at once; otherwise the first call
     * configures and loads webInvisible and the page's callback triggers capture; later calls
     * capture the already loaded view with the last reported size.
     */
    private void saveOrShareImage(boolean shareToWechat) {
        if (!checkSaveAllowed()) return;
        // saving stays true until saveCapturedBitmap finishes, so taps during a capture are
        // ignored.
        if (saving) return;
        saving = true;
        this.shareToWechat = shareToWechat;
        if (!shareToWechat) {
            showToastRes(R.string.saving);
        }
        if (capturedBitmap == null) {
            // load the invisible web view for capturing
            if (!invisibleInited) {
                invisibleInited = true;
                binding.webInvisible.setInitialScale(100);
                binding.webInvisible.setVerticalScrollBarEnabled(false);
                binding.webInvisible.setHorizontalScrollBarEnabled(false);
                // A separate bridge instance so the hidden page can report its size through
                // callback.
                binding.webInvisible.addJavascriptInterface(new WebBridge(), "wx");
                WebSettings webSettings = binding.webInvisible.getSettings();
                webSettings.setLoadWithOverviewMode(false);
                webSettings.setDefaultTextEncodingName("utf-8");
                webSettings.setJavaScriptEnabled(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setAllowFileAccess(true);
                webSettings.setTextZoom(100);
                //设置支持手势缩放
                webSettings.setSupportZoom(true);
                // 设置内置的缩放控件。若为false，则该WebView不可缩放
                webSettings.setBuiltInZoomControls(true);
                // 隐藏原生的缩放控件
                webSettings.setDisplayZoomControls(false);
                webSettings.setAllowFileAccess(true);
                // The asset path reuses the rendered html; the print URL path loads the URL again.
                if (!useLocalUrl) {
                    binding.webInvisible.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                } else {
                    binding.webInvisible.loadUrl(buildExportUrl());
                }
            } else {
                // The hidden page has already reported its size, so capture runs right away.
                captureBitmapAsync();
            }
        } else {
            if (shareToWechat) {
                WeChatApi.getInstance().shareWebpage("", "", capturedBitmap, "", 2002);
            } else {
                FileManager.saveBitmapDefault(this, capturedBitmap, false, 0, 500L);
            }
            // Cleared at once, since no capture is pending on this branch.
            saving = false;
            this.shareToWechat = false;
        }
    }

    /**
     * Confirm opens template settings only when hasCommonPermission(2L) passes, waiting on request
     * code 10009; otherwise, or on cancel, the screen closes.
     */
    private void showTemplateSetupDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(printType == 9 ? R.string.set_supplier_template : R.string.set_customer_template))
                .setRightText(getString(R.string.goto_setting))
                .setLeftText(getString(R.string.cancel))
                .build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                if (AuthorityUtils.hasCommonPermission(2L)) {
                    // The print type is set on the shared helper before opening settings and is
                    // also passed as the extra.
                    PrintSettingHelper.getInstance().setTemplateType(printType);
                    Intent intent = new Intent(FinancePreviewTemplateActivity.this, FinanceTemplateActivity.class);
                    intent.putExtra("template_type", printType);
                    startActivityForResult(intent, 10009);
                } else {
                    showToastRes(R.string.no_print_setting_authority);
                    finish();
                }
            }

            @Override
            public void onCancel(View v) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The supplier is passed even for customer statements, where it is null.
     */
    private void printTo(int tag) {
        PrintEntryActivity.startFinancePrint(hostActivity, request, supplier, printType, tag == 0);
    }

    /**
     * Exposed to page JavaScript as wx. JavascriptInterface methods run on a WebView background
     * thread, so the ones that touch views post to the handler or the main dispatcher; the private
     * helpers lack the annotation and cannot be called from the page.
     */
    public class WebBridge {
        @JavascriptInterface
        public void callback(String html, String base64, Object json) {
            AppLog.logInfoArgs(TAG, "webView js callback, %s, %s", html, base64);
            // The first two arguments carry the page's width and height as decimal strings,
            // whatever their names; non-numeric text makes parseInt throw.
            captureWidth = Integer.parseInt(html);
            captureHeight = Integer.parseInt(base64);
            // Only a pending save triggers capture; size reports during a plain preview just
            // update the fields.
            if (saving) {
                captureBitmapAsync();
            }
        }

        @JavascriptInterface
        public void onJsError(String message) {
            Log.e(TAG, message);
            showToastMessage(message);
            // A script error closes the screen.
            finish();
        }

        @JavascriptInterface
        public void loadEnd() {
            // The template page signals it is ready; render is then invoked on the main thread.
            handler.post(this::callRender);
        }

        @JavascriptInterface
        public void printLog(String data) {
            AppLog.logInfo(TAG, data);
        }

        @JavascriptInterface
        public void renderEnd(String content) {
            handler.post(() -> applyRenderedHtml(content));
        }

        private void callRender() {
            if (binding == null) {
                showToastRes(R.string.generate_raw_data_failed);
                finish();
                return;
            }
            // printData is spliced in as a JavaScript object literal, so it must be valid JSON;
            // the page answers through renderEnd.
            binding.webView.loadUrl("javascript:render(" + printData + ")");
        }

        private void applyRenderedHtml(String content) {
            try {
                // Removes the template's title and page markers before the HTML is shown.
                html = content.replace("@title@", "")
                        .replace("@/title@", "")
                        .replace("@page@", "");
                if (binding == null) {
                    showToastRes(R.string.generate_raw_data_failed);
                    finish();
                    return;
                }
                // The asset base URL lets the rendered HTML resolve relative references to bundled
                // files; this load also fires onPageFinished again.
                binding.webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                binding.pb.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                AppLog.logException(e);
                showToastRes(R.string.generate_raw_data_failed);
                finish();
            }
        }
    }

    /**
     * Capture touches the WebView, which must happen on the main thread, while callback arrives on
     * a bridge thread.
     */
    private void captureBitmapAsync() {
        TaskDispatcher.getInstance().runOnMain(this::saveCapturedBitmap);
    }

    private void saveCapturedBitmap() {
        // Captures webInvisible at the last size reported by the page.
        Bitmap bitmap = BitmapUtils.captureWebView(binding.webInvisible, captureWidth, captureHeight, false);
        if (shareToWechat) {
            WeChatApi.getInstance().shareWebpage("", "", bitmap, "", 2002);
        } else {
            FileManager.saveBitmapDefault(this, bitmap, true, 0, 500L);
        }
        saving = false;
        shareToWechat = false;
    }

    private void loadInWebView(String url) {
        binding.webView.loadUrl(url);
    }

    private void loadAssetPreview() {
        loadWebPreview("file:///android_asset/" + assetPath);
    }

    /**
     * 3, 5 and 6 have their own titles; 4 and any other value use mm5.
     */
    private String getTemplateTitle() {
        return getString(templateType == 3 ? R.string.mm4
                : (templateType == 5 ? R.string.mm6
                : (templateType == 6 ? R.string.mm7 : R.string.mm5)));
    }

    /**
     * Cycles 4, 3, 6, 5 and back to 4; any value outside the cycle restarts at 4.
     */
    private int nextTemplateType() {
        return templateType == 4 ? 3
                : templateType == 3 ? 6
                : templateType == 6 ? 5
                : 4;
    }

    private void onSwitchClicked(Object ignored) throws Exception {
        switchTemplate();
    }

    @Override
    protected ActivityFinancePrintPreviewBinding createBinding() {
        return ActivityFinancePrintPreviewBinding.inflate(getLayoutInflater());
    }
}
