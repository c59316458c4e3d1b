package com.cytatix.operator.biz.print;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import app.config.AppConfig;

import app.logger.AppLog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.label.WorkOrderLabelPrintService;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DvyCustomerExtend;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderPrints;
import com.cytatix.operator.pojo.PickOrder;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.FinanceCloudPrintReq;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.request.MergeDeliveryTaskCustomerInfo;
import com.cytatix.operator.remote.model.request.PrintPickOrderReq;
import com.cytatix.operator.remote.model.request.RemotePrintReq;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.PrintUrlUtils;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.json.NullStringToEmptyAdapterFactory;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;



import wechat.WeChatApi;

import permission.PermissionRequester;

import printconfig.PrintConfigHolder;

public class PrintEntryActivity extends BaseBizActivity {
    /**
     * Created on the thread that builds the activity and used only to move startPrintService back
     * off printHandler's thread. onStop clears its queue, so a service start still waiting when
     * the screen stops never runs.
     */
    private final Handler handler = new Handler();
    /**
     * Every template, printer and cloud request call goes through this manager. Wherever isTemp is
     * set, its get* accessors are read; otherwise its load* accessors are read.
     */
    private final PrintManager printApi = DIProvider.getShopManager().getCashManager();
    /**
     * Used only by prepareFlowerCode, both for the corporation settings and to request the QR
     * image bytes that printDataCallback decodes.
     */
    private final CorporationManager flowerCodeService = DIProvider.getShopManager().getSaleManager();
    /**
     * Read from the "order_id" extra, or -1 when absent. Both checkPrintConfig and
     * checkPrintParams read it again, so it holds the intent's value by the time any request or
     * loader uses it.
     */
    private long orderId;
    private PrintTemplate template;
    private Printer printer;
    /**
     * Comes from loadMiniBarcodeType in checkPrintParams. 3 turns QR printing off, 1 loads a
     * server image cached per staff, and 0 and 2 draw a logo QR locally. Mode 2 also puts the
     * order id into the URL and switches the scan caption in buildCommonDict.
     */
    private int qrCodeMode;
    /**
     * Holds a Base64 image. It stays empty when no QR is prepared, and the "print_qrcode" extra is
     * true only when printQrcode is set and this string is non-empty.
     */
    private String qrcode = "";
    /**
     * Shared across the chain of merged-task requests in printNextMergedTask, so the "printing
     * started" toast appears once even when several tasks are sent.
     */
    boolean hasShownStartHint = false;
    /**
     * Set from the "print_type" extra, which defaults to 0, so an intent without it is treated
     * like the sale-order prints that the start methods also send as 0. Almost every branch below
     * keys on this value.
     */
    private int printType;
    /**
     * Built in initPrintFlow, so it exists only on the local path. It serializes nulls, registers
     * NullStringToEmptyAdapterFactory and writes longs as strings.
     */
    private Gson gson;
    /**
     * 补充业务信息层（随着业务不同而变化）
     */
    private long taskId;
    /**
     * For type 6 this list is deserialized from "task_ids", and initContent guarantees it is
     * non-empty. The cloud path consumes it from the front, one task per request. The local path
     * reads its first element and, in JSON mode, allows only one task.
     */
    private List<DvyCustomerExtend> dvyCustomerExtends;
    /**
     * These business fields are filled either by the loader callbacks, through the static
     * accessors below, or by the inline callbacks. Each buildRaw* method reads the ones for its
     * type; the others stay null.
     */
    private Order order;
    private List<ProductExtend> products;
    private List<SaleOrderExt.ReceiveFlow> receiveFlows;
    private StockOrder stockOrder;
    private DeliveryOrder deliveryOrder;
    private PickOrder pickOrder;
    private List<DvyProductExtend> dvyProducts;
    private TransferOrder transferOrder;
    private List<FinanceFlow> financeFlows;
    private Customer customer;
    private Supplier supplier;
    // 页码，从指定页打印
    private int pageNumber;
    private int pageNumberEnd;
    private long staffId;
    private int errorType;
    private PrintReceipt receipt;
    /**
     * 业务过程的临时缓存，不属于业务相关，只在打印流程内使用
     */
    // 是否使用网页打印
    private boolean isWebPrint;
    //是否走新的打印聚合打印
    private boolean isNewLocalPrint;
    /**
     * Taken from PrintConfigHolder only when web print is chosen, and passed to the service only
     * when isNewLocalPrint ends up true.
     */
    private String newPrintResourcePath;
    // 是否为临时的打印设置
    private boolean isTemp;
    /**
     * Decided in checkPrintParams. It is sent to the service, goes into every JSON extra, and in
     * buildBaseExtra decides whether the currency symbol is included.
     */
    private boolean isTextMode;
    //工单打印，工单ids
    private List<Long> workOrderIds;
    // 将打印的数据
    String printData;
    /**
     * Set through the "is_remote" extra, which startOrderPrintRemote adds only for a non-zero task
     * id. It gates reportPrintFailure and the taskId extra sent to the service.
     */
    private boolean isRemote;
    private long taskTime;
    private boolean autoPrint;
    /**
     * Resolved from the template in generatePrintData and passed to the service only in JSON mode.
     */
    private String htmlTemplateName;
    /**
     * True only when qrCodeMode is not 3 and the template type is 0 or 5. prepareFlowerCode skips
     * all QR work when it is false.
     */
    private boolean printQrcode;
    /**
     * initContent starts this thread before any callback can post to printHandler, and
     * onReleaseResources quits it.
     */
    private HandlerThread handlerThread;
    private Handler printHandler;
    /**
     * The handle returned by the pager's addViewOption. Each finance or merge callback removes it
     * with delViewOption after its first reply.
     */
    private ViewOption dataRequest;
    private PageLoader<FinanceFlow> financePager;
    private PageLoader<DvyProductExtend> mergePager;
    /**
     * Only one of these three requests is expected per screen. financeFlowCallback checks the flow
     * request first and the fund request second to decide which totals to copy from the reply.
     */
    private FinanceFlowPageRequest financeFlowRequest;
    private FundPageRequest fundRequest;
    private FinancePageRequest financeRequest;
    /**
     * Read from the "corpFinanceType" extra, -1 when absent. For type 7, 0 selects the fund pager
     * with fundRequest, while 1 and 2 select the income and pay pagers with financeRequest.
     */
    private int corpFinanceType;
    private boolean showPrice;
    /**
     * The single task posted to printHandler by every data path once the data and QR are ready, so
     * JSON building always runs on the background thread.
     */
    private final Runnable printRunnable = () -> generateAndPrint();
    //获取打印数据成功
    private final Callback<ViewOption<DvyProductExtend>> mergeDeliveryCallback = new Callback<ViewOption<DvyProductExtend>>() {
        @Override
        public void onSuccess(ViewOption<DvyProductExtend> r_) {
            dvyProducts = r_.data;
            pickOrder = new PickOrder();
            // The cast holds because fetchPrintData registers this callback only with a
            // MergeDeliveryPageRequest.
            pickOrder.taskIds = ((MergeDeliveryPageRequest) r_.request).taskIds;
            pickOrder.orderNo = r_.getExtend("mergeNo");
            pickOrder.saleOrderNos = r_.getExtend("saleOrderNos");
            pickOrder.followerName = DIProvider.getStaffManager().getStaff().staffName;
            printHandler.post(printRunnable);
            mergePager.delViewOption(dataRequest);
        }

        @Override
        public void onError(Throwable e) {
            mergePager.delViewOption(dataRequest);
            finish();
        }
    };
    /**
     * Type 5 takes two sequential requests: the delivery order first, then its product rows by
     * dvyOrderId. The order's follow-up staff becomes staffId, which keys the QR cache and the
     * store URL, and prepareFlowerCode then runs with the sale order id. A failure at either step
     * finishes the screen.
     */
    private final Callback<DeliveryOrder> deliveryOrderCallback = new Callback<DeliveryOrder>() {
        @Override
        public void onSuccess(DeliveryOrder deliveryOrder) {
            PrintEntryActivity.this.deliveryOrder = deliveryOrder;
            addDisposable(DIProvider.getShopManager().getDeliveryManager().getDeliveryOrderDetail2(deliveryOrder.dvyOrderId, new Callback<List<DvyProductExtend>>() {
                @Override
                public void onSuccess(List<DvyProductExtend> _dvyProducts) {
                    dvyProducts = _dvyProducts;
                    staffId = deliveryOrder.saleOrderFollowId;
                    prepareFlowerCode(deliveryOrder.saleOrderId);
                }

                @Override
                public void onError(Throwable e) {
                    finish();
                }
            }));
        }

        @Override
        public void onError(Throwable e) {
            finish();
        }
    };
    //获取订单详细
    private final Callback<ApiRespExt<Order, SaleOrderExt>> orderDetailCallback = new OrderDetailLoader(this);
    private final Callback<ApiRespExt<StockOrder, SaleOrderExt>> stockOrderCallback = new StockOrderLoader(this);
    private final Callback<TransferOrder> transferOrderCallback = new TransferOrderLoader(this);
    /**
     * Shared by the customer and supplier statements (types 9, 10 and 11) and the corporation
     * finance print (type 7). The rows are stored first; the flow request then supplies the three
     * debt totals, or else the fund request supplies the income and expense totals. With
     * financeRequest alone none of these is copied and they stay null.
     */
    private final Callback<ViewOption<FinanceFlow>> financeFlowCallback = new Callback<ViewOption<FinanceFlow>>() {
        @Override
        public void onSuccess(ViewOption<FinanceFlow> r_) {
            financeFlows = r_.data;
            financePager.delViewOption(dataRequest);
            if (financeFlowRequest != null) {
                startFinance = r_.getExtend("beginDebt");
                endFinance = r_.getExtend("endDebt");
                totalDebt = r_.getExtend("timeDebt");
            } else if (fundRequest != null) {
                incomeAmount = r_.getExtend("incomeAmount");
                expendAmount = r_.getExtend("expendAmount");
            }
            printHandler.post(printRunnable);
        }

        @Override
        public void onError(Throwable e) {
            financePager.delViewOption(dataRequest);
            finish();
        }
    };
    private String startFinance;
    private String endFinance;
    private String totalDebt;
    private String incomeAmount;
    private String expendAmount;
    /**
     * Receives the raw QR image bytes from either QR request. The image is decoded, run through
     * BitmapUtils.process with 200, centre-cropped to 230x230, compressed at quality 50 and
     * Base64-encoded, then cached under the staff id so the next print reads it in
     * prepareFlowerCode.
     */
    private final Callback<byte[]> printDataCallback = new Callback<byte[]>() {

        @Override
        public void onSuccess(byte[] result) {
            try {
                Bitmap qrCodeBitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
                qrCodeBitmap = BitmapUtils.process(qrCodeBitmap, 200);
                qrCodeBitmap = ThumbnailUtils.extractThumbnail(qrCodeBitmap, 230, 230);
                byte[] datas = BitmapUtils.compress(qrCodeBitmap, 50);
                qrcode = CodecUtil.encodeBase64String(datas);
                DataManager.getInstance().saveStringForUserId("local.store.wxa.blackwhite.image2", qrcode, true, staffId);
            } catch (Exception e) {
                showToastRes(R.string.get_flowercode_failed);
            }
            printHandler.post(printRunnable);
        }

        @Override
        public void onError(Throwable e) {
            AppLog.logException(e);
            // A failed download also lets printing continue without a QR code rather than ending
            // the screen.
            printHandler.post(printRunnable);
        }
    };

    // ==================开始云打印==================

    private void printCloudDeliveryOrder() {
        // Every cloud sender below builds its request only after checkPrintConfig has confirmed
        // that a template and a cloud printer exist. Each passes buildPrintDoneCallback, which
        // toasts and finishes on success and on error alike.
        CloudPrintOrderReq req = buildCloudPrintOrderReq(orderId);
        addDisposable(printApi.cloudPrintDeliveryOrder(req, buildPrintDoneCallback()));
    }

    private void printCloudFlowFinance() {
        // Unlike the order prints, a flow print carries no order id; it identifies the entry by
        // the "flowKey" extra through buildFlowPrintReq.
        CloudPrinter cloudPrinter = getCurrentCloudPrinter();
        CloudPrintOrderReq req = buildFlowPrintReq(cloudPrinter.deviceId);
        addDisposable(printApi.cloudPrintFlowFinance(req, buildPrintDoneCallback()));
    }

    private void printCloudRepairOrder() {
        CloudPrintOrderReq req = buildCloudPrintOrderReq(orderId);
        addDisposable(printApi.cloudPrintRepairOrder(req, buildPrintDoneCallback()));
    }

    private void printCloudInventoryOrder() {
        CloudPrintOrderReq req = buildCloudPrintOrderReq(orderId);
        addDisposable(printApi.cloudPrintStockInventoryOrder(req, buildPrintDoneCallback()));
    }

    private void printCloudStockOrder() {
        CloudPrintOrderReq req = buildCloudPrintOrderReq(orderId);
        addDisposable(printApi.cloudPrintStockOrder(req, buildPrintDoneCallback()));
    }

    private void printCloudTransferOrder() {
        CloudPrintOrderReq req = buildCloudPrintOrderReq(orderId);
        addDisposable(printApi.cloudPrintTransferOrder(req, buildPrintDoneCallback()));
    }

    private void printCloudAccessoryOrder() {
        CloudPrintOrderReq req = buildCloudPrintOrderReq(orderId);
        addDisposable(printApi.cloudPrintAccessoryOrder(req, buildPrintDoneCallback()));
    }

    // ==================结束云打印==================

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        // The looper must be running before any callback can post printRunnable, so the thread is
        // started before anything else in this setup.
        handlerThread = new HandlerThread(getClass().getSimpleName());
        handlerThread.start();
        printHandler = new Handler(handlerThread.getLooper());

        // A window feature has to be requested before setContentView, so these two lines cannot
        // swap.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_print_entry);
        AppLog.logInfo("kpdev-PrintManager", "PrintEntryActivity onCreate");
        printApi.bindIfNotBound();

        isTemp = getIntent().getBooleanExtra("isTemp", false);
        // 传进来的打印类型
        printType = getIntent().getIntExtra("print_type", 0);

        // Type 6 cannot go on without tasks. Exiting here, before either path starts, lets later
        // code index element 0 without a size check.
        if (printType == 6) {
            showPrice = getIntent().getBooleanExtra("showPrice", false);
            dvyCustomerExtends = (List<DvyCustomerExtend>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("task_ids"));
            if (dvyCustomerExtends == null || dvyCustomerExtends.isEmpty()) {
                finish();
                return;
            }
        }
        // Same guard for type 20. The cloud work-order request and the label service both rely on
        // a non-empty id list.
        if (printType == 20) {
            workOrderIds = (List<Long>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("workOrderIds"));
            if (workOrderIds == null || workOrderIds.isEmpty()) {
                finish();
                return;
            }
        }
        // Cloud jobs skip the storage permission and go straight to validation. Local jobs
        // continue only through onPermissionResult once the permission request answers.
        boolean isCloud = getIntent().getBooleanExtra("is_cloud", false);
        if (isCloud) {
            startPrintByType();
        } else {
            PrintEntryActivity activity = this;
            PermissionRequester.with(this)
                    .permissions(PermissionUtils.PermissionGroup.storage())
                    .request((allRequestGranted, permissions, deniedPermissions) -> {
                        activity.onPermissionResult(allRequestGranted, permissions, deniedPermissions);
                    });
        }
        AppLog.logInfo("kpdev-PrintManager", "PrintEntryActivity onCreate end");
    }

    /**
     * HandlerThread.quit drops any print task still queued, so a JSON build that has not started
     * yet never runs after release.
     */
    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    /**
     * Discards a startPrintService posted by generateAndPrint that has not run yet. A print whose
     * data finished after the screen stopped therefore never reaches the service.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Customer statement over the cloud. The cloud path never ran checkPrintParams, so the request
     * is deserialized here.
     */
    private void printCustomerFinanceCloud() {
        financeFlowRequest = (FinanceFlowPageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("print_finance_request"));
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        FinanceCloudPrintReq req = new FinanceCloudPrintReq();
        req.customerId = financeFlowRequest.customerId;
        req.templateId = template.templateId;
        req.deviceId = getCurrentCloudPrinter().deviceId;
        req.startTime = financeFlowRequest.startTime;
        req.endTime = financeFlowRequest.endTime;
        req.sortDirection = financeFlowRequest.sortDirection;
        req.debt = financeFlowRequest.debt;
        req.staffIds = financeFlowRequest.staffIds;
        req.storeIds = financeFlowRequest.storeIds;
        // For type 10 the type is 2 with counteractDetail and 1 without. For type 11 it is 4 with
        // includeDetail and 3 without; for example, type 11 without detail sends 3.
        req.type = printType == 10
                ? financeFlowRequest.counteractDetail ? 2 : 1
                : financeFlowRequest.includeDetail ? 4 : 3;
        addDisposable(printApi.pushFinancePrint(req, buildPrintDoneCallback()));
    }

    /**
     * Warehousing sheets (type 17) reuse the stock-order endpoint: orderId is zeroed and the id
     * travels as partOrderId instead. checkPrintConfig maps type 17 to the stock template type 3.
     */
    private void printCloudPartOrder() {
        CloudPrintOrderReq req = buildCloudPrintOrderReq(0);
        req.partOrderId = orderId;
        addDisposable(printApi.cloudPrintStockOrder(req, buildPrintDoneCallback()));
    }

    /**
     * Sale orders (type 0) go out as a remote print with print model 1 and the print type as the
     * order type. An end page is sent only alongside a start page: pageNumber 3 and pageNumberEnd
     * 0 give startPage 3 with no endPage.
     */
    private void printRemoteOrder() {
        RemotePrintReq req = new RemotePrintReq();
        req.printModel = 1;
        req.templateId = template.templateId;
        req.deviceId = getCurrentCloudPrinter().deviceId;
        req.orderType = printType;
        req.orderId = orderId;
        if (pageNumber > 0) {
            req.startPage = pageNumber;
            if (pageNumberEnd > 0) {
                req.endPage = pageNumberEnd;
            }
        }
        // -1 marks a delivery mode that startOrderPrintCloud left off the intent because it was
        // null, so no mode is sent.
        int deliveryMode = getIntent().getIntExtra("deliveryMode", -1);
        if (deliveryMode != -1) {
            req.deliveryMode = deliveryMode;
        }
        addDisposable(printApi.pushRemotePrint(req, buildPrintDoneCallback()));
    }

    /**
     * Sends the merged tasks one at a time. The head is removed only after its request succeeds,
     * and the method then calls itself for the next one. With three tasks this makes three
     * requests in order, toasts after the first and finishes when the list is empty. An error
     * stops the chain and finishes the screen, leaving the remaining tasks unsent.
     */
    private void printNextMergedTask() {
        if (!dvyCustomerExtends.isEmpty()) {
            sendMergeDeliveryPrint(dvyCustomerExtends.get(0), showPrice, new Callback<ApiVoidResp>() {
                @Override
                public void onSuccess(ApiVoidResp result) {
                    if (!hasShownStartHint) {
                        showToastRes(R.string.cloud_printer_start_hint);
                        hasShownStartHint = true;
                    }
                    dvyCustomerExtends.remove(0);
                    printNextMergedTask();
                }

                @Override
                public void onError(Throwable e) {
                    handlePrintError(e);
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Supplier statement over the cloud. Unlike the customer version, the type is chosen from the
     * request's flowType: flowType 0 gives 2 or 1 by counteractDetail, and any other value gives 4
     * or 3 by includeDetail.
     */
    private void printSupplierFinanceCloud() {
        financeFlowRequest = (FinanceFlowPageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("print_finance_request"));
        supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
        FinanceCloudPrintReq req = new FinanceCloudPrintReq();
        req.supplierId = financeFlowRequest.supplierId;
        req.templateId = template.templateId;
        req.deviceId = getCurrentCloudPrinter().deviceId;
        req.startTime = financeFlowRequest.startTime;
        req.endTime = financeFlowRequest.endTime;
        req.sortDirection = financeFlowRequest.sortDirection;
        req.type = financeFlowRequest.flowType == 0
                ? financeFlowRequest.counteractDetail ? 2 : 1
                : financeFlowRequest.includeDetail ? 4 : 3;
        addDisposable(printApi.pushSupplierFinancePrint(req, buildPrintDoneCallback()));
    }

    /**
     * Only error code 290014 gets handling here: the server's message is toasted and the service
     * printer is saved as null. Any other error ends the screen through the caller's finish
     * without a message from this method.
     */
    private void handlePrintError(Throwable e) {
        ApiException exception = ApiException.wrap(e);
        if (exception.getCode() == 290014) {
            ToastUtil.showShortToastText(exception.getToastMsg());
            DIProvider.getShopManager().getCashManager().saveServicePrinter(null);
        }
    }

    /**
     * One OrderPrints entry per work order id, all aimed at the same cloud device, sent together
     * in a single request with the current template id.
     */
    private void printOrderPrintsCloud() {
        CloudPrinter cloudPrinter = getCurrentCloudPrinter();
        List<OrderPrints> prints = new ArrayList<>();
        for (long printId : workOrderIds) {
            prints.add(new OrderPrints(printId, cloudPrinter.deviceId));
        }
        addDisposable(printApi.pushWorkOrderPrint(prints, template.templateId, buildPrintDoneCallback()));
    }

    /**
     * Validation for the cloud path. It turns on the cloud template size before reading the size,
     * and type 17 shares the template of type 3. Size rejections toast and finish. A missing
     * printer or template opens a dialog instead, and the dialog decides whether the screen ends.
     */
    private boolean checkPrintConfig() {
        orderId = getIntent().getLongExtra("order_id", -1);
        pageNumber = getIntent().getIntExtra("pageNumber", 0);
        pageNumberEnd = getIntent().getIntExtra("pageNumberEnd", 0);
        // 使用云端模板大小
        printApi.setUseCloudSize(true);
        int templateSize = isTemp ? printApi.getTemplateSize() : printApi.loadTemplateSize();
        int type = printType == 17 ? 3 : printType;
        template = isTemp ? printApi.getCurrentTemplate(type, templateSize) : printApi.loadTemplateByType(type, templateSize);

        // These statement, pick, inventory, flow and corporation prints accept only sizes 3, 4, 5
        // and 6 on the cloud; for example, type 10 with size 2 is rejected.
        if ((printType == 10
                || printType == 6
                || printType == 11
                || printType == 18
                || printType == 9
                || printType == 2
                || printType == 7)
                && templateSize != 4 && templateSize != 3 && templateSize != 6 && templateSize != 5) {
            showToastRes(R.string.print_size_not_support2);
            finish();
            return false;
        }

        if (printType == 24) {
            if (templateSize == 8 || templateSize == 7) {
                showToastRes(R.string.print_size_not_support9);
                finish();
                return false;
            }
        }

        if (printType == 4 && templateSize == 2) {
            showToastRes(R.string.print_size_not_support5);
            finish();
            return false;
        }

        // The printer is checked only after all size rules, so a size rejection wins over a
        // missing cloud printer.
        CloudPrinter cloudPrinter = getCurrentCloudPrinter();
        // 设置云打印机后才能用云打印
        if (cloudPrinter == null) {
            showCloudPrinterDialog();
            return false;
        }
        // A template is usable only when its mediaSize matches the selected size; a template saved
        // for another size counts as missing.
        if (template == null || template.mediaSize != templateSize) {
            showConfigDialog(R.string.config_template_first);
            return false;
        }
        // Partial printing needs a device type other than 2 or 3 and a size among 3 to 6. For
        // example, page 2 requested on device type 3 is refused before any request is sent.
        if (pageNumber > 0) {
            if (cloudPrinter.deviceType == 2
                    || cloudPrinter.deviceType == 3
                    || !(templateSize == 4
                    || templateSize == 3
                    || templateSize == 6
                    || templateSize == 5)) {
                showToastRes(R.string.partial_print_hint5);
                finish();
                return false;
            }
        }

        return true;
    }

    /**
     * Makes sure the QR is ready and then posts the print task exactly once on each path. Mode 1
     * uses the per-staff cache or downloads an image asynchronously, and the download callbacks do
     * the posting. Modes 0 and 2 draw the code here synchronously. With QR off, the task is posted
     * at once with an empty qrcode.
     */
    private void prepareFlowerCode(long orderId) {
        if (printQrcode) {
            if (qrCodeMode == 1) {
                qrcode = DataManager.getInstance().loadStringForUserId("local.store.wxa.blackwhite.image2", true, staffId);
                if (!TextUtils.isEmpty(qrcode)) {
                    printHandler.post(printRunnable);
                    return;
                }
                // With a custom cloud code, the code id has to be fetched first and the image
                // requested with it. Otherwise the corporation QR is requested for the staff
                // directly, and both routes end in printDataCallback.
                if (flowerCodeService.getCorpRead().isOpenCustomCloud()) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("type", 1);
                    param.put("corpId", flowerCodeService.getCorpRead().getCorpId());
                    param.put("staffId", staffId);
                    addDisposable(flowerCodeService.loadCustomCodeId(param, new Callback<FlowerCodeIdResp>() {
                        @Override
                        public void onError(Throwable e) {
                            AppLog.logException(e);
                            // A failed code-id lookup still lets the print go ahead without a
                            // code.
                            printHandler.post(printRunnable);
                            showToastRes(R.string.get_flowercode_failed);
                        }

                        @Override
                        public void onSuccess(FlowerCodeIdResp flowerCodeIdResp) {
                            addDisposable(flowerCodeService.loadQrCode(flowerCodeIdResp.codeId, "", 0, printDataCallback));
                        }
                    }));
                } else {
                    addDisposable(flowerCodeService.getCorpQrCode(staffId, 0, 20000001, "", printDataCallback));
                }
                // Returning here keeps the print task from being posted twice, since
                // printDataCallback or the error handler above posts it.
                return;
            } else if (qrCodeMode == 0 || qrCodeMode == 2) {
                qrcode = buildLogoQrcode(orderId);
            }
        }
        printHandler.post(printRunnable);
    }

    /**
     * Wraps one task's ids in a merge request inside a pick-order print request, setting showPrice
     * on both. Customer details are attached only when the task has a non-null, non-zero
     * customerId; tasks built from bare task ids carry none.
     */
    private void sendMergeDeliveryPrint(DvyCustomerExtend task, boolean showPrice, Callback<ApiVoidResp> callback) {
        MergeDeliveryPageRequest req = buildMergeDeliveryRequest();
        req.taskIds = task.taskIds;
        req.showPrice = showPrice;
        PrintPickOrderReq printPickOrderReq = buildPickOrderReq();
        printPickOrderReq.showPrice = showPrice;
        printPickOrderReq.mergeDeliveryTaskReq = req;
        if (task.customerId != null && task.customerId != 0) {
            MergeDeliveryTaskCustomerInfo customerInfo = new MergeDeliveryTaskCustomerInfo();
            customerInfo.customerId = task.customerId;
            customerInfo.customerName = task.customerName;
            customerInfo.customerAddress = task.customerAddress;
            customerInfo.customerCompany = task.customerCompany;
            customerInfo.customerPhone = task.customerPhone;
            printPickOrderReq.mergeDeliveryTaskCustomerInfo = customerInfo;
        }
        addDisposable(printApi.cloudPrintPickOrder(printPickOrderReq, callback));
    }

    /**
     * Accessory orders are type 21. The checkout key includes a leading space, and isFromSaved and
     * openPrinterSetting read the exact same string.
     */
    public static void startAccessoryOrderPrint(Context context, long orderId, boolean isCloud) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", isCloud);
        intent.putExtra("print_type", 21);
        intent.putExtra(" is_from_checkout", false);
        intent.putExtra("isTemp", false);
        context.startActivity(intent);
    }

    /**
     * Stamps the corporation, template, current cloud device and staff onto an order print.
     * Callers run only after checkPrintConfig has confirmed the template and printer.
     */
    private CloudPrintOrderReq buildCloudPrintOrderReq(long orderId) {
        CloudPrintOrderReq req = new CloudPrintOrderReq();
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        req.orderId = orderId;
        req.templateId = template.templateId;
        req.deviceId = getCurrentCloudPrinter().deviceId;
        req.staffId = DIProvider.getStaffManager().getStaffId();
        return req;
    }

    /**
     * Cloud delivery-order print, type 5. isTemp chooses the temporary settings when the screen
     * validates.
     */
    public static void startCloudDeliveryPrintFull(Context context, long orderId, boolean isFromCheckout, boolean isTemp) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 5);
        intent.putExtra("is_cloud", true);
        //下单完成后打印
        intent.putExtra(" is_from_checkout", isFromCheckout);
        intent.putExtra("isTemp", isTemp);
        context.startActivity(intent);
    }

    /**
     * Cloud warehousing-sheet print, type 17. It sets no isTemp, so the saved settings apply.
     */
    public static void startCloudPartOrderPrint(Context context, long orderId, boolean isFromCheckout) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", true);
        intent.putExtra("print_type", 17);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }

    /**
     * Cloud sale-order print, type 0. deliveryMode is added only when non-null, and pageNumberEnd
     * only together with a non-zero pageNumber, matching what printRemoteOrder reads back.
     */
    public static void startOrderPrintCloud(Context context, long orderId, boolean isFromCheckout, int pageNumber, int pageNumberEnd, Integer deliveryMode, boolean isTemp) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", true);
        intent.putExtra("print_type", 0);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        intent.putExtra("isTemp", isTemp);
        if (deliveryMode != null) {
            intent.putExtra("deliveryMode", deliveryMode);
        }
        if (pageNumber != 0) {
            intent.putExtra("pageNumber", pageNumber);
            if (pageNumberEnd != 0) {
                intent.putExtra("pageNumberEnd", pageNumberEnd);
            }
        }
        context.startActivity(intent);
    }

    /**
     * Labels shared by the order-style JSON payloads. The builders add their own keys on top, and
     * only mode 2 switches the scan caption.
     */
    private Map<String, Object> buildCommonDict() {
        Map<String, Object> dict = new HashMap<>();
        dict.put("product_attr", getString(R.string.prod_attr));
        dict.put("draft_order", getString(R.string.order_draft));
        dict.put("powered_by_kp", getString(R.string.powered_by_kp));
        dict.put("scan_qrcode", getString(qrCodeMode == 2 ? R.string.scan_to_view_order : R.string.scan_to_purchase));
        dict.put("total_qty", getString(R.string.total_qty));
        dict.put("total_amount", getString(R.string.total_amount));
        return dict;
    }

    /**
     * Type 7 payload: the income and expense totals copied by financeFlowCallback plus
     * corpFinanceType go into extra, beside the rows, the template and a label map.
     */
    private String buildCorpFinanceJson() {
        Map<String, Object> extra = buildExtra();
        extra.put("incomeAmount", incomeAmount);
        extra.put("expendAmount", expendAmount);
        extra.put("corpFinanceType", corpFinanceType);
        Map<String, Object> dict = new HashMap<>();
        dict.put("date", getString(R.string.time));
        dict.put("creator", getString(R.string.handler_person));
        dict.put("amount", getString(R.string.amount));
        dict.put("pay_type", getString(R.string.pay_type));
        dict.put("other_info", getString(R.string.other_info));
        dict.put("customer", getString(R.string.print_customer_name));
        dict.put("supplier", getString(R.string.print_provider_name));
        dict.put("detail", getString(R.string.print_detail));
        dict.put("remark", getString(R.string.print_remark));
        dict.put("obsolete_order", getString(R.string.invalid_order));
        dict.put("customer_balance", getString(R.string.customer_balance));
        dict.put("my_balance", getString(R.string.my_balance));
        dict.put("store", getString(R.string.print_store));
        dict.put("warehouse", getString(R.string.print_warehouse));
        dict.put("type", getString(R.string.type));
        dict.put("customer_receipt", getString(R.string.customer_receipt));
        dict.put("customer_refund", getString(R.string.customer_refund));
        dict.put("supplier_pay", getString(R.string.supplier_receipt));
        dict.put("supplier_refund", getString(R.string.supplier_refund));
        dict.put("share_benefit", getString(R.string.share_benefit));
        dict.put("no_know_type", getString(R.string.no_know_type));
        dict.put("total_revenue", getString(R.string.total_revenue));
        dict.put("total_expend", getString(R.string.total_expenditure));
        dict.put("totalReceive", getString(R.string.total_received));
        dict.put("totalPay", getString(R.string.total_paid));
        Map<String, Object> map = new HashMap<>();
        map.put("finance_list", financeFlows);
        map.put("template", template);
        map.put("dict", dict);
        map.put("extra", extra);
        return gson.toJson(map);
    }

    /**
     * Static and fed entirely through parameters plus the app resources, so the payload can be
     * built without an activity instance. The QR thumbnails come from template.foot.field, and
     * dict "detail" holds the includeDetail boolean rather than a label.
     */
    public static String buildCustomerFinanceJson(FinanceFlowPageRequest request, String startFinance, String endFinance,
            String totalDebt, List<FinanceFlow> financeFlows, Customer customer, PrintTemplate template, Gson gson,
            boolean isTextMode) {
        Resources resources = KpApp.getAppResources();
        Map<String, Object> extra = buildBaseExtra(isTextMode);
        extra.put("start_time", request.startTime);
        extra.put("end_time", request.endTime);
        extra.put("qrcode_list", PrintSettingHelper.getThumbnailBase64s(template.foot.field));
        extra.put("start_finance", startFinance);
        extra.put("end_finance", endFinance);
        extra.put("total_debt", totalDebt);
        extra.put("flow_type", request.flowType);
        Map<String, Object> dict = new HashMap<>();
        dict.put("date_range", resources.getString(R.string.bill_date));
        dict.put("print_time", resources.getString(R.string.print_time1));
        dict.put("serial", resources.getString(R.string.serial_no));
        dict.put("date", resources.getString(R.string.date));
        dict.put("default_customer", resources.getString(R.string.default_customer));
        dict.put("finance_detail", resources.getString(R.string.period_bill_detail));
        dict.put("creator", resources.getString(R.string.handler_person));
        dict.put("receivable", resources.getString(R.string.should_receive1));
        dict.put("received", resources.getString(R.string.received1));
        dict.put("payable", resources.getString(R.string.payable_money));
        dict.put("paid", resources.getString(R.string.paid_money));
        dict.put("return_product", resources.getString(R.string.sales_return));
        dict.put("modify_order", resources.getString(R.string.change_order));
        dict.put("obsolete_order", resources.getString(R.string.invalid));
        dict.put("init_debt", resources.getString(R.string.init_debt));
        dict.put("customer_balance", resources.getString(R.string.customer_balance));
        dict.put("balance_income", resources.getString(R.string.balance_income));
        dict.put("balance_expense", resources.getString(R.string.balance_expense));
        dict.put("init_balance", resources.getString(R.string.init_balance));
        dict.put("customer_receipt", resources.getString(R.string.customer_receipt));
        dict.put("customer_refund", resources.getString(R.string.customer_refund));
        dict.put("init", resources.getString(R.string.init));
        dict.put("total", resources.getString(R.string.print_total));
        dict.put("start_own", resources.getString(R.string.date_start_debt));
        dict.put("end_own", resources.getString(R.string.date_end_debt));
        dict.put("address", resources.getString(R.string.print_address));
        dict.put("powered_by_kp", resources.getString(R.string.powered_by_kp));
        dict.put("order", resources.getString(R.string.order));
        dict.put("period_start", resources.getString(R.string.period_start));
        dict.put("period_end", resources.getString(R.string.period_end));
        dict.put("current_period", resources.getString(R.string.current_period));
        dict.put("total_debt", resources.getString(R.string.total_debt));
        dict.put("order_debt", resources.getString(R.string.order_debt));
        dict.put("clear_debt", resources.getString(R.string.clear_debt));
        dict.put("receive_discount", resources.getString(R.string.receive_discount));
        dict.put("clear_discount", resources.getString(R.string.clear_discount));
        dict.put("this_order_debt", resources.getString(R.string.simple_this_order_debt));
        dict.put("total_order", resources.getString(R.string.total_order));
        dict.put("order_num", resources.getString(R.string.order_num));
        dict.put("order_total", resources.getString(R.string.order_total));
        dict.put("flow_detail", resources.getString(R.string.flow_detail));
        dict.put("product_name", resources.getString(R.string.product_name));
        dict.put("detail", request.includeDetail);
        Map<String, Object> map = new HashMap<>();
        map.put("finance_list", financeFlows);
        map.put("customer", customer);
        map.put("template", template);
        map.put("dict", dict);
        map.put("extra", extra);
        return gson.toJson(map);
    }

    /**
     * Cloud inventory-sheet print, type 18, with the saved settings.
     */
    public static void startInventorySheetCloudPrint(Context context, long orderId, boolean isFromCheckout) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 18);
        intent.putExtra("is_cloud", true);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }

    /**
     * Used both by the cloud flow print with the real device and by the local receipt path with
     * device 0. flowType defaults to 1, and language is set only when the extra is non-empty.
     */
    private CloudPrintOrderReq buildFlowPrintReq(long deviceId) {
        CloudPrintOrderReq req = new CloudPrintOrderReq();
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        req.templateId = template.templateId;
        req.deviceId = deviceId;
        req.staffId = DIProvider.getStaffManager().getStaffId();
        req.flowKey = getIntent().getStringExtra("flowKey");
        req.type = getIntent().getIntExtra("flowType", 1);
        String language = getIntent().getStringExtra("language");
        if (!TextUtils.isEmpty(language)) {
            req.language = language;
        }
        return req;
    }

    /**
     * Draws a QR for the store URL with the app logo over it. The URL carries the order id only in
     * mode 2, otherwise 0. The same post-processing as printDataCallback follows, but the result
     * is not cached.
     */
    private String buildLogoQrcode(long orderId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), com.cytatix.operator.R.mipmap.kp_logo);
        Bitmap b64 = QrCodeUtils.createWithLogo(WeChatApi.getStoreUrl(staffId, qrCodeMode == 2 ? orderId : 0), bitmap);
        b64 = BitmapUtils.process(b64, 200);
        b64 = ThumbnailUtils.extractThumbnail(b64, 230, 230);
        byte[] datas = BitmapUtils.compress(b64, 50);
        return CodecUtil.encodeBase64String(datas);
    }

    /**
     * Cloud stock-order print, type 3.
     */
    public static void startStockOrderCloudPrint(Context context, long orderId, boolean isFromCheckout, boolean isTemp) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", true);
        intent.putExtra("print_type", 3);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        intent.putExtra("isTemp", isTemp);
        context.startActivity(intent);
    }

    /**
     * Runs on printHandler's thread through printRunnable and picks the builder for the print
     * type. Any exception while building shows its message, finishes and returns false, so
     * generateAndPrint never starts the service for a failed build.
     */
    private boolean generatePrintData() {
        try {
            htmlTemplateName = printApi.getTemplateHtmlName(template);
            if (printType == 0) {
                printData = buildRawOrderData();
            } else if (printType == 3) {
                printData = buildRawStockOrderData();
            } else if (printType == 10 || printType == 11) {
                printData = buildCustomerFinanceJson(financeFlowRequest, startFinance, endFinance,
                        totalDebt, financeFlows, customer, template, gson, isTextMode);
            } else if (printType == 9) {
                printData = buildSupplierFinanceJson(financeFlowRequest, startFinance, endFinance,
                        totalDebt, financeFlows, supplier, template, gson, isTextMode);
            } else if (printType == 5) {
                printData = buildRawDeliveryOrderData();
            } else if (printType == 6) {
                printData = buildRawPickOrderData();
            } else if (printType == 4) {
                printData = buildRawTransferOrderData();
            } else if (printType == 7) {
                printData = buildCorpFinanceJson();
            } else if (printType == 2) {
                printData = buildRawReceiptData();
            }
            // Each literal percent is escaped after building, so it applies to every type; for
            // example, "10%" becomes "10%25".
            printData = printData.replace("%", "%25");
            return true;
        } catch (Exception e) {
            showToastMessage(e.getMessage());
            finish();
            AppLog.logInfo("kpdev-PrintManager", "generate print data error");
            AppLog.logException(e);
            return false;
        }
    }

    /**
     * Type 5 payload: the delivery order and its rows, with the QR fields that prepareFlowerCode
     * produced.
     */
    private String buildRawDeliveryOrderData() {
        AppLog.logInfo("kpdev-PrintManager", "getRawDeliveryOrderData start");
        Map<String, Object> extra = buildExtra();
        extra.put("qrcode", qrcode);
        extra.put("print_qrcode", printQrcode && !TextUtils.isEmpty(qrcode));
        extra.put("qrcode_list", PrintSettingHelper.getThumbnailBase64s(template.foot.field));
        Map<String, Object> dict = buildCommonDict();
        Map<String, Object> map = new HashMap<>();
        map.put("deliveryOrder", deliveryOrder);
        map.put("products", dvyProducts);
        map.put("template", template);
        map.put("dict", dict);
        map.put("extra", extra);
        String json = gson.toJson(map);
        AppLog.logInfo("kpdev-PrintManager", "getRawDeliveryOrderData end");
        return json;
    }

    /**
     * Cloud transfer-order print, type 4.
     */
    public static void startTransferCloudPrint(Context context, long orderId, boolean isFromCheckout, boolean isTemp) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", true);
        intent.putExtra("print_type", 4);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        intent.putExtra("isTemp", isTemp);
        context.startActivity(intent);
    }

    private String buildRawOrderData() {
        AppLog.logInfo("kpdev-PrintManager", "getRawOrderData start");
        // Line breaks in the customer name become spaces, so "A\nB" becomes "A B". The change is
        // made on the order object itself, so the order that startPrintService serializes later
        // carries it too.
        if (!TextUtils.isEmpty(order.customerName)) {
            order.customerName = order.customerName.replace("\n", " ");
        }
        Map<String, Object> extra = buildExtra();
        extra.put("qrcode", qrcode);
        extra.put("print_qrcode", printQrcode && !TextUtils.isEmpty(qrcode));
        extra.put("qrcode_list", PrintSettingHelper.getThumbnailBase64s(template.foot.field));
        extra.put("receive_flows", receiveFlows);
        Map<String, Object> dict = buildCommonDict();
        dict.put("freight", getString(R.string.freight));
        dict.put("product_money", getString(R.string.product_money));
        dict.put("order_preferential", getString(R.string.order_preferential));
        dict.put("free", getString(R.string.gift));
        dict.put("special_price", getString(R.string.special_price));
        Map<String, Object> map = new HashMap<>();
        map.put("order", order);
        map.put("products", products);
        map.put("template", template);
        map.put("dict", dict);
        map.put("extra", extra);
        String json = gson.toJson(map);
        AppLog.logInfo("kpdev-PrintManager", "getRawOrderData end");
        return json;
    }

    /**
     * Local-only corporation finance print, type 7, since no is_cloud is set. The caller's request
     * is changed in place before it is serialized: view all, no excludes, maxTime 0 and pages of
     * 200.
     */
    public static void startCorpFinancePrint(Context context, FinancePageRequest request, int corpFinanceType) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        request.refreshTime();
        request.viewAll = true;
        request.excludeIds = null;
        request.maxTime = 0L;
        request.pageSize = 200;
        intent.putExtra("CORP_FINANCE_REQUEST", SerializeUtils.serialize(request));
        intent.putExtra("print_type", 7);
        intent.putExtra("corpFinanceType", corpFinanceType);
        context.startActivity(intent);
    }

    /**
     * Type 6 payload: the PickOrder assembled in mergeDeliveryCallback plus its rows. It has no QR
     * fields.
     */
    private String buildRawPickOrderData() {
        AppLog.logInfo("kpdev-PrintManager", "getRawPickOrderData start");
        Map<String, Object> extra = buildExtra();
        Map<String, Object> dict = buildCommonDict();
        Map<String, Object> map = new HashMap<>();
        map.put("pickOrder", pickOrder);
        map.put("products", dvyProducts);
        map.put("template", template);
        map.put("dict", dict);
        map.put("extra", extra);
        String json = gson.toJson(map);
        AppLog.logInfo("kpdev-PrintManager", "getRawPickOrderData end");
        return json;
    }

    /**
     * Same as startCorpFinancePrint but for the fund request, which fetchPrintData pairs with
     * corpFinanceType 0.
     */
    public static void startCorpFundPrint(Context context, FundPageRequest request, int corpFinanceType) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        request.refreshTime();
        request.viewAll = true;
        request.excludeIds = null;
        request.maxTime = 0L;
        request.pageSize = 200;
        intent.putExtra("CORP_FUND_REQUEST", SerializeUtils.serialize(request));
        intent.putExtra("print_type", 7);
        intent.putExtra("corpFinanceType", corpFinanceType);
        context.startActivity(intent);
    }

    /**
     * Stock-order payload. Like the sale order, line breaks in the supplier company are flattened
     * on the object itself, and QR printing is forced off.
     */
    private String buildRawStockOrderData() {
        AppLog.logInfo("kpdev-PrintManager", "getRawStockOrderData start");
        if (!TextUtils.isEmpty(stockOrder.supplierCompany)) {
            stockOrder.supplierCompany = stockOrder.supplierCompany.replace("\n", " ");
        }
        Map<String, Object> extra = buildExtra();
        extra.put("print_qrcode", Boolean.FALSE);
        extra.put("receive_flows", receiveFlows);
        Map<String, Object> dict = buildCommonDict();
        dict.put("in_stock", getString(R.string.in_stocked));
        dict.put("product_money", getString(R.string.product_money));
        dict.put("order_preferential", getString(R.string.order_preferential));
        dict.put("free", getString(R.string.gift));
        Map<String, Object> map = new HashMap<>();
        map.put("stockOrder", stockOrder);
        map.put("products", products);
        map.put("template", template);
        map.put("dict", dict);
        map.put("extra", extra);
        String json = gson.toJson(map);
        AppLog.logInfo("kpdev-PrintManager", "getRawStockOrderData end");
        return json;
    }

    /**
     * Copies the customer id into the request so that both the cloud and the local statement see
     * it, then sends the customer along.
     */
    public static void startCustomerFinancePrint(Context context, FinanceFlowPageRequest request, Customer customer, int printType, boolean isCloud) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        request.customerId = customer.customerEntity.customerId;
        intent.putExtra("customer", SerializeUtils.serialize(customer));
        startFinancePrint(context, intent, request, printType, isCloud);
    }

    /**
     * Transfer payload with the from and to warehouse labels and QR printing off.
     */
    private String buildRawTransferOrderData() {
        AppLog.logInfo("kpdev-PrintManager", "getRawTransferOrderData start");
        Map<String, Object> extra = buildExtra();
        extra.put("print_qrcode", Boolean.FALSE);
        Map<String, Object> dict = buildCommonDict();
        dict.put("from_warehouse", getString(R.string.print_from_warehouse));
        dict.put("to_warehouse", getString(R.string.print_in_warehouse));
        Map<String, Object> map = new HashMap<>();
        map.put("transferOrder", transferOrder);
        map.put("products", products);
        map.put("template", template);
        map.put("dict", dict);
        map.put("extra", extra);
        String json = gson.toJson(map);
        AppLog.logInfo("kpdev-PrintManager", "getRawTransferOrderData end");
        return json;
    }

    /**
     * Receipt payload. Without a "language" extra, labels follow the current locale. With one,
     * only "zh_CN" selects Chinese in LanguageUtils and any other value selects the other
     * language, and the code itself is also added to dict.
     */
    private String buildRawReceiptData() {
        AppLog.logInfo("kpdev-PrintManager", "getRawTransferOrderData start");
        Map<String, Object> extra = buildExtra();
        extra.put("print_qrcode", Boolean.FALSE);
        Map<String, Object> dict = buildCommonDict();
        String language = getIntent().getStringExtra("language");
        if (TextUtils.isEmpty(language)) {
            dict.put("receipt_type_name", getString(R.string.receipt_type_name));
            dict.put("customer_info", getString(R.string.customer_info));
            dict.put("pay_time", getString(R.string.receive_date));
            dict.put("pay_amount", getString(R.string.receive_amount));
            dict.put("chinese_amount", getString(R.string.chinese_amount));
            dict.put("pay_type", getString(R.string.receive_money_way));
            dict.put("remark", getString(R.string.remark));
            dict.put("corporation_sign", getString(R.string.print_corp_sign));
            dict.put("creator", getString(R.string.print_creator));
        } else {
            boolean isChinese = language.equals("zh_CN");
            dict.put("language", language);
            dict.put("receipt_type_name", LanguageUtils.getStringByLanguage(hostActivity, isChinese, R.string.receipt_type_name));
            dict.put("customer_info", LanguageUtils.getStringByLanguage(hostActivity, isChinese, R.string.customer_info));
            dict.put("pay_time", LanguageUtils.getStringByLanguage(hostActivity, isChinese, R.string.receive_date));
            dict.put("pay_amount", LanguageUtils.getStringByLanguage(hostActivity, isChinese, R.string.receive_amount));
            dict.put("chinese_amount", LanguageUtils.getStringByLanguage(hostActivity, isChinese, R.string.chinese_amount));
            dict.put("pay_type", LanguageUtils.getStringByLanguage(hostActivity, isChinese, R.string.receive_money_way));
            dict.put("remark", LanguageUtils.getStringByLanguage(hostActivity, isChinese, R.string.remark));
            dict.put("corporation_sign", LanguageUtils.getStringByLanguage(hostActivity, isChinese, R.string.print_corp_sign));
            dict.put("creator", LanguageUtils.getStringByLanguage(hostActivity, isChinese, R.string.print_creator));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("receipt", receipt);
        map.put("template", template);
        map.put("dict", dict);
        map.put("extra", extra);
        String json = gson.toJson(map);
        AppLog.logInfo("kpdev-PrintManager", "getRawTransferOrderData end");
        return json;
    }

    /**
     * Local delivery print, type 5. The product count later decides whether the new local print
     * path is available.
     */
    public static void startDeliveryPrint(Context context, DeliveryOrder deliveryOrder, boolean isTemp) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", deliveryOrder.dvyOrderId);
        intent.putExtra("print_type", 5);
        intent.putExtra("printProductCount", deliveryOrder.productCount);
        intent.putExtra("isTemp", isTemp);
        context.startActivity(intent);
    }

    /**
     * Supplier statement payload. It mirrors buildCustomerFinanceJson but uses the paying-side
     * labels and marks dict with isSupplier.
     */
    public static String buildSupplierFinanceJson(FinanceFlowPageRequest request, String startFinance, String endFinance,
            String totalDebt, List<FinanceFlow> financeFlows, Supplier supplier, PrintTemplate template, Gson gson,
            boolean isTextMode) {
        Resources resources = KpApp.getAppResources();
        Map<String, Object> extra = buildBaseExtra(isTextMode);
        extra.put("start_time", request.startTime);
        extra.put("end_time", request.endTime);
        extra.put("qrcode_list", PrintSettingHelper.getThumbnailBase64s(template.foot.field));
        extra.put("start_finance", startFinance);
        extra.put("end_finance", endFinance);
        extra.put("total_debt", totalDebt);
        extra.put("flow_type", request.flowType);
        Map<String, Object> dict = new HashMap<>();
        dict.put("date_range", resources.getString(R.string.bill_date));
        dict.put("print_time", resources.getString(R.string.print_time1));
        dict.put("serial", resources.getString(R.string.serial_no));
        dict.put("date", resources.getString(R.string.date));
        dict.put("default_supplier", resources.getString(R.string.no_supplier));
        dict.put("finance_detail", resources.getString(R.string.period_bill_detail));
        dict.put("creator", resources.getString(R.string.handler_person));
        dict.put("receivable", resources.getString(R.string.should_pay));
        dict.put("received", resources.getString(R.string.pay2));
        dict.put("payable", resources.getString(R.string.payable_money));
        dict.put("paid", resources.getString(R.string.paid_money));
        dict.put("return_product", resources.getString(R.string.sales_return));
        dict.put("modify_order", resources.getString(R.string.change_order));
        dict.put("obsolete_order", resources.getString(R.string.invalid));
        dict.put("init_debt", resources.getString(R.string.init_debt));
        dict.put("balance_expense", resources.getString(R.string.balance_expense));
        dict.put("supplier_receipt", resources.getString(R.string.supplier_receipt));
        dict.put("supplier_refund", resources.getString(R.string.supplier_refund));
        dict.put("balance_income", resources.getString(R.string.balance_income));
        dict.put("init_balance", resources.getString(R.string.init_balance));
        dict.put("init", resources.getString(R.string.init));
        dict.put("total", resources.getString(R.string.print_total));
        dict.put("start_own", resources.getString(R.string.date_start_debt));
        dict.put("end_own", resources.getString(R.string.date_end_debt));
        dict.put("address", resources.getString(R.string.print_address));
        dict.put("powered_by_kp", resources.getString(R.string.powered_by_kp));
        dict.put("order", resources.getString(R.string.order));
        dict.put("period_start", resources.getString(R.string.period_start));
        dict.put("period_end", resources.getString(R.string.period_end));
        dict.put("current_period", resources.getString(R.string.current_period));
        dict.put("total_debt", resources.getString(R.string.total_debt));
        dict.put("order_debt", resources.getString(R.string.order_debt));
        dict.put("clear_debt", resources.getString(R.string.clear_debt));
        dict.put("receive_discount", resources.getString(R.string.receive_discount));
        dict.put("clear_discount", resources.getString(R.string.clear_discount));
        dict.put("this_order_debt", resources.getString(R.string.simple_this_order_debt));
        dict.put("total_order", resources.getString(R.string.total_order));
        dict.put("order_num", resources.getString(R.string.order_num));
        dict.put("order_total", resources.getString(R.string.order_total));
        dict.put("flow_detail", resources.getString(R.string.flow_detail));
        dict.put("product_name", resources.getString(R.string.product_name));
        dict.put("detail", request.includeDetail);
        dict.put("isSupplier", Boolean.TRUE);
        Map<String, Object> map = new HashMap<>();
        map.put("finance_list", financeFlows);
        map.put("supplier", supplier);
        map.put("template", template);
        map.put("dict", dict);
        map.put("extra", extra);
        return gson.toJson(map);
    }

    /**
     * Shared by the customer and supplier starters. The request is changed in place (refreshed
     * time, view all, pages of 200) before it is serialized.
     */
    private static void startFinancePrint(Context context, Intent intent, FinanceFlowPageRequest request, int printType, boolean isCloud) {
        request.refreshTime();
        request.viewAll = true;
        request.pageSize = 200;
        intent.putExtra("is_cloud", isCloud);
        intent.putExtra("print_type", printType);
        intent.putExtra("print_finance_request", SerializeUtils.serialize(request));
        context.startActivity(intent);
    }

    /**
     * The storage permission is checked again here because the service starts only after
     * asynchronous loading; if it has been lost, onPermissionDenied finishes the screen.
     */
    private void startPrintService() {
        boolean allRequestGranted = PermissionRequester.getInstance().check(this, granted -> onPermissionDenied(granted));
        if (!allRequestGranted) {
            return;
        }
        // Type 20 on a printer whose lowercased name starts with that prefix goes to the label
        // service with only the work-order ids, so case does not matter in the match.
        if (printType == 20 && printer.name.toLowerCase().startsWith("kp01-01")) {
            Intent intent = new Intent(hostActivity, WorkOrderLabelPrintService.class);
            intent.putExtra("workOrderIds", SerializeUtils.serialize(workOrderIds));
            hostActivity.startService(intent);
            finish();
            return;
        }
        Intent intent = new Intent(hostActivity, PrintService.class);
        Bundle extras = new Bundle();
        extras.putBoolean("isX5Enable", AppConfig.isX5Ready());
        extras.putBoolean("isNewLocalPrint", isNewLocalPrint);
        // The service is never told both modes at once: new-local print wins over web print.
        extras.putBoolean("isWebPrint", isWebPrint && !isNewLocalPrint);
        extras.putByteArray("printer", SerializeUtils.serialize(printer));
        extras.putByteArray("template", SerializeUtils.serialize(template));
        if (dvyCustomerExtends != null && !dvyCustomerExtends.isEmpty()) {
            extras.putBoolean("showPrice", showPrice);
            extras.putByteArray("dvyCustomerExtends", SerializeUtils.serialize(dvyCustomerExtends));
            extras.putCharSequence("sortKey", getIntent().getStringExtra("sortKey"));
        }
        if (workOrderIds != null && !workOrderIds.isEmpty()) {
            extras.putByteArray("workOrderIds", SerializeUtils.serialize(workOrderIds));
        }
        extras.putLong("orderId", orderId);
        extras.putInt("pageNumber", pageNumber);
        extras.putInt("pageNumberEnd", pageNumberEnd);

        extras.putInt("printType", printType);
        // Session, device token and API base URL are passed as plain extras alongside the job.
        extras.putLong("staffId", SessionManager.getInstance().getStaffId());
        extras.putLong("corpId", SessionManager.getInstance().getSession().getCorpId());
        extras.putCharSequence("language", LanguageUtils.getLocaleCode());
        extras.putCharSequence("uuid", SessionManager.getInstance().getDevice().uuid);
        extras.putCharSequence("token", SessionManager.getInstance().getSession().getToken());
        extras.putCharSequence("baseUrl", KpOperatorApiManager.getInstance().getBaseApiUrl());
        extras.putCharSequence("staffName", SessionManager.getInstance().getStaffRead().getStaffName());
        int printerType = isTemp ? printApi.getPrinterType() : printApi.loadPrinterType();
        // For printer type 2, the current Wi-Fi SSID goes in the "ssid" extra; otherwise the
        // printer's name does.
        extras.putCharSequence("ssid", printerType == 2 ? NetworkManager.getInstance().getNetworkState().ssid : printer.name);

        extras.putBoolean("isRemote", isRemote);
        if (isRemote) {
            extras.putLong("taskId", taskId);
        }
        if (isNewLocalPrint) {
            extras.putCharSequence("newPrintResourcePath", newPrintResourcePath);
        }

        // Web and new-local jobs carry no JSON; only a finance flow request is attached when
        // present. JSON mode writes printData to a file under the app data directory rather than
        // putting it in the bundle.
        if (isWebPrint || isNewLocalPrint) {
            if (financeFlowRequest != null) {
                extras.putByteArray("financePageRequest", SerializeUtils.serialize(financeFlowRequest));
            }
        } else {
            FileManager.writeTextFile(FileManager.getAppDataDir() + "/print_json", printData);
            extras.putBoolean("isTextMode", isTextMode);
            // The checks run in a fixed order and each later non-null object replaces the earlier
            // one, so the last of order, stockOrder, deliveryOrder, pickOrder and transferOrder
            // that is set is sent.
            byte[] orderData = null;
            if (order != null) {
                orderData = SerializeUtils.serialize(order);
            }
            if (stockOrder != null) {
                orderData = SerializeUtils.serialize(stockOrder);
            }
            if (deliveryOrder != null) {
                orderData = SerializeUtils.serialize(deliveryOrder);
            }
            if (pickOrder != null) {
                orderData = SerializeUtils.serialize(pickOrder);
            }
            if (transferOrder != null) {
                orderData = SerializeUtils.serialize(transferOrder);
            }
            if (orderData != null) {
                extras.putByteArray("orderData", orderData);
            }
            extras.putCharSequence("htmlTemplateName", htmlTemplateName);
        }

        // Non-text receipts and flow prints also get a flow request with device 0, whichever mode
        // was chosen.
        if (!isTextMode && printType == 2) {
            CloudPrintOrderReq req = buildFlowPrintReq(0);
            extras.putByteArray("cloudPrintOrderReq", SerializeUtils.serialize(req));
        }
        intent.putExtras(extras);

        startService(intent);
        finish();
    }

    /**
     * Validation and mode choice for the local path. It reads every extra, checks the size against
     * the type, then the template, printer and Bluetooth. It then decides text, web, new-local and
     * JSON modes, with later rules overriding earlier ones. Any false return has already finished
     * the screen or shown a dialog.
     */
    private boolean checkPrintParams() {
        taskId = getIntent().getLongExtra("task_id", 0);
        autoPrint = getIntent().getBooleanExtra("auto_print", true);
        orderId = getIntent().getLongExtra("order_id", -1);
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
        taskTime = getIntent().getLongExtra("task_time", 0);
        corpFinanceType = getIntent().getIntExtra("corpFinanceType", -1);
        fundRequest = (FundPageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("CORP_FUND_REQUEST"));
        financeRequest = (FinancePageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("CORP_FINANCE_REQUEST"));
        financeFlowRequest = (FinanceFlowPageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("print_finance_request"));
        receipt = (PrintReceipt) SerializeUtils.deserialize(getIntent().getByteArrayExtra("receipt"));
        isRemote = getIntent().getBooleanExtra("is_remote", false);
        int printProductCount = getIntent().getIntExtra("printProductCount", 0);
        pageNumber = getIntent().getIntExtra("pageNumber", 0);
        pageNumberEnd = getIntent().getIntExtra("pageNumberEnd", 0);

        // The local template size is used here, unlike checkPrintConfig, which turns on the cloud
        // size.
        printApi.setUseCloudSize(false);
        int templateSize = isTemp ? printApi.getTemplateSize() : printApi.loadTemplateSize();

        qrCodeMode = printApi.loadMiniBarcodeType();
        printer = isTemp ? printApi.getActivePrinter() : printApi.loadDefaultPrinter();
        int tempPrintType = printType == 17 ? 3 : printType;
        template = isTemp ? printApi.getCurrentTemplate(tempPrintType, templateSize) : printApi.loadTemplateByType(tempPrintType, templateSize);

        // Sizes 8 and 7 are accepted only for work orders (type 20).
        if (templateSize == 8 && printType != 20) {
            showToastRes(R.string.print_size_not_support7);
            finish();
            return false;
        }

        if (templateSize == 7 && printType != 20) {
            showToastRes(R.string.print_size_not_support8);
            finish();
            return false;
        }

        // Locally these types take only sizes 3, 4 and 6; size 5, which the cloud path allows, is
        // refused here.
        if (printType == 10
                || printType == 11
                || printType == 9
                || printType == 6
                || printType == 18) {
            if (templateSize != 4 && templateSize != 3 && templateSize != 6) {
                showToastRes(R.string.print_size_not_support4);
                finish();
                return false;
            }
        }
        if (printType == 4) {
            if (templateSize == 2) {
                showToastRes(R.string.print_size_not_support5);
                finish();
                return false;
            }
        }
        if (printType == 2
                || printType == 7) {
            if (templateSize != 4) {
                showToastRes(R.string.print_size_not_support3);
                finish();
                return false;
            }
        }
        if (printType == 20) {
            if (templateSize == 0 || templateSize == 2 || templateSize == 4) {
                showToastRes(R.string.print_size_not_support6);
                finish();
                return false;
            }
        }
        // Failure reasons reported for remote tasks: 1 for a missing or mismatched template, 2 for
        // no printer, 3 for Bluetooth being off.
        if (template == null || template.mediaSize != templateSize) {
            showConfigDialog(R.string.config_template_first);
            reportPrintFailure(1);
            return false;
        }

        if (printer == null) {
            showConfigDialog(R.string.config_printer_first);
            reportPrintFailure(2);
            return false;
        }

        // A Bluetooth printer with Bluetooth off triggers the enable request and ends the screen,
        // so the print must be started again.
        if (printer.type == 1 && !PrintManager.BluetoothHelper.getInstance().isEnabled()) {
            PrintManager.BluetoothHelper.getInstance().requestEnable(this);
            reportPrintFailure(3);
            finish();
            return false;
        }

        // A table-style template on a mode-0 printer only warns; text mode then stays off and the
        // flow continues.
        if (template.body.specsStyle == 3
                && printer.mode == 0) {
            showToastMessage(getString(R.string.table_print_not_support_text));
        }

        //敏捷模式无法表格打印
        isTextMode = template.body.specsStyle != 3
                && printer.mode == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        // Text mode needs a non-table template, a mode-0 printer and API level 21 or higher, and
        // it is then switched off again for the statements and work orders.
        if (isTextMode) {
            if (printType == 10
                    || printType == 11
                    || printType == 9
                    || printType == 20) {
                isTextMode = false;
            }
        }
        // Text mode cannot print size 3, except for merged picking.
        if (isTextMode && templateSize == 3
                && printType != 6) {
            showToastRes(R.string.change_print_mode_error);
            finish();
            return false;
        }

        // Text mode cannot print a merged task that names a customer. initContent guarantees the
        // list has a first element.
        if (isTextMode && printType == 6) {
            if (!dvyCustomerExtends.isEmpty()
                    && dvyCustomerExtends.get(0).customerId != null
                    && dvyCustomerExtends.get(0).customerId > 0) {
                showToastRes(R.string.merger_picking_task_print_error);
                finish();
                return false;
            }
        }

        printQrcode = qrCodeMode != 3 && (template.getType() == 0
                || template.getType() == 5);
        if (printQrcode && isTextMode) {
            showToastRes(R.string.text_mode_not_supoort_qrcode);
        }

        // Each type checks its own session function flag for web printing; types not listed keep
        // the current value.
        if (!isTextMode) {
            switch (printType) {
                case 0:
                    isWebPrint = SessionManager.getInstance().hasFunction(2);
                    break;
                case 5:
                    isWebPrint = SessionManager.getInstance().hasFunction(1024);
                    break;
                case 6:
                    isWebPrint = SessionManager.getInstance().hasFunction(512);
                    break;
                case 4:
                    isWebPrint = SessionManager.getInstance().hasFunction(2048);
                    break;
                case 3:
                    isWebPrint = SessionManager.getInstance().hasFunction(256);
                    break;
                case 10:
                case 11:
                    isWebPrint = SessionManager.getInstance().hasFunction(64);
                    break;
                case 9:
                    isWebPrint = SessionManager.getInstance().hasFunction(128);
                    break;
                default:
                    break;
            }

        }

        // Types 17 and 18 are forced to web print.
        if (!isNewLocalPrint) {
            if (printType == 17
                    || printType == 18) {
                isWebPrint = true;
            }
        }

        // Web print moves to the new local path when the resource path and product count qualify.
        if (isWebPrint) {
            newPrintResourcePath = PrintConfigHolder.getInstance().getResourcePath();
            isNewLocalPrint = PrintUrlUtils.isNewPrintAvailable(newPrintResourcePath, printProductCount);
        }

        // A receipt print that arrived without a receipt object falls back to plain web print.
        if ((printType == 2)
                && !isTextMode) {
            if (receipt == null) {
                isWebPrint = true;
                isNewLocalPrint = false;
            }
        }

        // Work, accessory and repair orders always use plain web print, overriding the new-local
        // choice above.
        if (printType == 20
                || printType == 21
                || printType == 24) {
            isTextMode = false;
            isWebPrint = true;
            isNewLocalPrint = false;
        }

        // JSON mode cannot print sizes 3 or 6, so these sizes need web print.
        if (!isWebPrint && (templateSize == 3 || templateSize == 6)) {
            showToastRes(R.string.change_print_mode_error1);
            finish();
            return false;
        }

        // A page range needs size 3 to 6, no text mode and web print, and then always runs without
        // the new local path.
        if (pageNumber > 0) {
            if (templateSize != 4
                    && templateSize != 3
                    && templateSize != 6
                    && templateSize != 5) {
                showToastRes(R.string.partial_print_hint5);
                finish();
                return false;
            }
            if (isTextMode) {
                showToastRes(R.string.partial_print_hint3);
                finish();
                return false;
            }

            if (!isWebPrint) {
                showToastRes(R.string.partial_print_hint4);
                finish();
                return false;
            }

            isNewLocalPrint = false;
        }
        // JSON mode prints only one merged task per screen.
        if (!isWebPrint && printType == 6) {
            if (dvyCustomerExtends.size() > 1) {
                showToastRes(R.string.merger_picking_task_print_error1);
                finish();
                return false;
            }

        }
        return true;
    }

    /**
     * Local inventory-sheet print, type 18; checkPrintParams forces it to web print.
     */
    public static void startInventorySheetPrint(Context context, InventorySheet inventorySheet, boolean autoPrint) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", inventorySheet.stockInventorySheetId);
        intent.putExtra("printProductCount", inventorySheet.hadCount);
        intent.putExtra("print_type", 18);
        intent.putExtra("auto_print", autoPrint);
        context.startActivity(intent);
    }

    /**
     * Only remote tasks are reported, and only when the intent carries a non-zero task id;
     * otherwise nothing is sent.
     */
    private void reportPrintFailure(int reason) {
        if (isRemote) {
            long remoteTaskId = getIntent().getLongExtra("task_id", 0L);
            if (remoteTaskId == 0L) {
                return;
            }
            DIProvider.getShopManager().getCashManager().reportRemotePrint(false, remoteTaskId, reason, null);
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside. Cancel finishes the screen, and confirm
     * opens the printer setting, whose result re-runs startPrintByType.
     */
    private void showCloudPrinterDialog() {
        PrintEntryActivity activity = this;
        ChooseDialog.builder(this).setMessage(R.string.set_cloud_printer_hint).setCancelable(false)
                .setConfirmText(getString(R.string.goto_setting)).setCancelText(getString(R.string.cancel))
                .setOnCancelListener(dialog -> activity.onCloudDialogCancel(dialog))
                .setOnConfirmListener(dialog -> activity.openPrinterSetting(dialog)).show();
    }

    /**
     * Local stock-order print, type 3.
     */
    public static void startStockOrderPrint(Context context, StockOrder stockOrder, boolean autoPrint, boolean isTemp) {
        AppLog.logInfoArgs("kpdev-PrintManager", "--> orderId: %s , orderNum: %s", stockOrder.orderId, stockOrder.orderNo);
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", stockOrder.orderId);
        intent.putExtra("auto_print", autoPrint);
        intent.putExtra("printProductCount", stockOrder.productCount);
        intent.putExtra("print_type", 3);
        intent.putExtra("isTemp", isTemp);
        context.startActivity(intent);
    }

    /**
     * Confirm needs common permission 2 and opens the device screen for the printer message, or
     * the template settings for any other message. Any dismissal also finishes the screen through
     * onConfigDialogDismiss.
     */
    private void showConfigDialog(int messageRes) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setMessage(getString(messageRes))
                .setConfirmText(getString(R.string.goto_setting)).setCancelText(getString(R.string.cancel))
                .build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {
                if (AuthorityUtils.hasCommonPermission(2L)) {
                    if (messageRes == R.string.config_printer_first) {
                        startActivity(new Intent(PrintEntryActivity.this, PrintDeviceActivity.class));
                    } else {
                        startActivity(new Intent(PrintEntryActivity.this, PrintSettingActivity.class));
                    }
                    finish();
                } else {
                    showToastRes(R.string.no_print_setting_authority);
                }
            }

            @Override
            public void onCancelClick(View view) {
                finish();
            }
        });
        PrintEntryActivity activity = this;
        dialog.setOnDismissListener(dialogInterface -> activity.onConfigDialogDismiss(dialogInterface));
        dialog.show();
    }

    /**
     * Statement print from the finance preview. A supplier statement (print type 9) carries its
     * supplier; the other statements are printed from the request alone, which already names the
     * customer.
     */
    public static void startFinancePrint(Context context, FinanceFlowPageRequest request, Supplier supplier, int printType, boolean isCloud) {
        if (supplier != null) {
            startSupplierFinancePrint(context, request, supplier, printType, isCloud);
        } else {
            startFinancePrint(context, new Intent(context, PrintEntryActivity.class), request, printType, isCloud);
        }
    }

    /**
     * Copies the supplier id into the request and sends the supplier so that the supplier
     * statement has its party.
     */
    public static void startSupplierFinancePrint(Context context, FinanceFlowPageRequest request, Supplier supplier, int printType, boolean isCloud) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        request.supplierId = supplier.supplierId;
        intent.putExtra("supplier", SerializeUtils.serialize(supplier));
        startFinancePrint(context, intent, request, printType, isCloud);
    }

    /**
     * A non-zero task id marks the print as remote and adds the task time; task_id itself is
     * always written, as 0 for ordinary prints.
     */
    public static void startOrderPrintRemote(Context context, long orderId, boolean autoPrint, long taskId, long taskTime, int productCount, boolean isTemp) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 0);
        intent.putExtra("auto_print", autoPrint);
        if (taskId != 0L) {
            intent.putExtra("is_remote", true);
        }
        if (taskId != 0L) {
            intent.putExtra("task_time", taskTime);
        }
        intent.putExtra("task_id", taskId);
        intent.putExtra("printProductCount", productCount);
        intent.putExtra("isTemp", isTemp);
        context.startActivity(intent);
    }

    /**
     * Local transfer-order print, type 4.
     */
    public static void startTransferOrderPrint(Context context, TransferOrder transferOrder, boolean autoPrint, boolean isTemp) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("auto_print", autoPrint);
        intent.putExtra("order_id", transferOrder.orderId);
        intent.putExtra("printProductCount", transferOrder.productCount);
        intent.putExtra("print_type", 4);
        intent.putExtra("isTemp", isTemp);
        context.startActivity(intent);
    }

    /**
     * Merged picking print, type 6. The task list, sort key and price flag travel as extras, and
     * isCloud picks the path.
     */
    public static void startMergeDeliveryPrintList(Context context, List<DvyCustomerExtend> list, String sortKey, Boolean isCloud, boolean showPrice) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("task_ids", SerializeUtils.serialize(list));
        intent.putExtra("sortKey", sortKey);
        intent.putExtra("print_type", 6);
        intent.putExtra("is_cloud", isCloud);
        intent.putExtra("showPrice", showPrice);
        context.startActivity(intent);
    }

    /**
     * Work-order print, type 20. initContent ends the screen if the id list is empty.
     */
    public static void startWorkOrderPrint(Context context, List<Long> workOrderIds, boolean isTemp, boolean isCloud) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("workOrderIds", SerializeUtils.serialize(workOrderIds));
        intent.putExtra("print_type", 20);
        intent.putExtra("is_cloud", isCloud);
        intent.putExtra("isTemp", isTemp);
        context.startActivity(intent);
    }

    /**
     * Local warehousing-sheet print, type 17, which is forced to web print.
     */
    public static void startWarehousingSheetPrint(Context context, WarehousingSheetBean sheet, boolean autoPrint) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", sheet.partOrderId);
        intent.putExtra("printProductCount", sheet.productCount);
        intent.putExtra("print_type", 17);
        intent.putExtra("auto_print", autoPrint);
        context.startActivity(intent);
    }

    /**
     * Also re-run by onSettingResult after the printer setting, so configuration is read again.
     * Once checks pass, touches outside no longer close the screen while the request runs.
     */
    private void startPrintByType() {
        if (checkPrintConfig()) {
            setFinishOnTouchOutside(false);
            if (printType == 0) {
                printRemoteOrder();
            } else if (printType == 3) {
                printCloudStockOrder();
            } else if (printType == 17) {
                printCloudPartOrder();
            } else if (printType == 4) {
                printCloudTransferOrder();
            } else if (printType == 5) {
                printCloudDeliveryOrder();
            } else if (printType == 18) {
                printCloudInventoryOrder();
            } else if (printType == 2) {
                printCloudFlowFinance();
            } else if (printType == 9) {
                printSupplierFinanceCloud();
            } else if (printType == 10 || printType == 11) {
                printCustomerFinanceCloud();
            } else if (printType == 6) {
                printNextMergedTask();
            } else if (printType == 20) {
                printOrderPrintsCloud();
            } else if (printType == 21) {
                printCloudAccessoryOrder();
            } else if (printType == 24) {
                printCloudRepairOrder();
            }
        } else {
            AppLog.logInfoArgs("kpdev-PrintManager", "cloudPrinter %s template %s",
                    getCurrentCloudPrinter() == null ? "null" : getCurrentCloudPrinter().deviceNo,
                    template != null ? (template.getName() + "/" + template.getType()) : "null");
        }
    }

    /**
     * gson is built before validation so that any later JSON build can use it. Web and new-local
     * jobs skip data loading; JSON jobs fetch their data first.
     */
    private void initPrintFlow() {
        gson = new GsonBuilder().serializeNulls().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .setLongSerializationPolicy(LongSerializationPolicy.STRING).create();

        // 对于非网页打印的订单，需要先请求订单数据
        if (checkPrintParams()) {
            if (isWebPrint || isNewLocalPrint) {
                startPrintService();
            } else {
                fetchPrintData();
            }
        } else {
            AppLog.logInfoArgs("kpdev-PrintManager", "printer %s template %s",
                    printer == null ? "null" : printer.name + "/" + printer.type,
                    template != null ? (template.getName() + "/" + template.getType()) : "null");
        }
    }

    /**
     * Runs on the background thread; the service start is moved back to the main handler, where
     * onStop can still cancel it.
     */
    private void generateAndPrint() {
        if (generatePrintData()) {
            handler.post(() -> startPrintService());
        }
    }

    /**
     * Sale-order print from an order object, sent as a non-remote print with task id 0.
     */
    public static void startOrderPrintByOrder(Context context, Order order, boolean autoPrint, boolean isTemp) {
        AppLog.logInfoArgs("kpdev-PrintManager", "--> orderId: %s , orderNum: %s", order.orderId, order.orderNum);
        startOrderPrintRemote(context, order.orderId, autoPrint, 0, 0, order.productCount, isTemp);
    }

    /**
     * Denial shows a toast and leaves the screen through the back action instead of starting the
     * flow.
     */
    private void onPermissionResult(boolean allRequestGranted, List<String> permissionList, List<String> deniedPermissionList) {
        if (allRequestGranted) {
            initPrintFlow();
        } else {
            AppLog.logInfo("kpdev-PrintManager", "PrintEntryActivity onCreate no Permissions");
            showToastRes(R.string.external_storage_error);
            onBackPressed();
        }
    }

    /**
     * May open two screens: a local one without auto print when isWeb is set, and a cloud one when
     * isCloud is set, both with the same page range.
     */
    public static void startOrderPrintLocalAndCloud(Context context, Order order, int pageNumber, int pageNumberEnd, boolean isWeb, boolean isCloud) {
        if (isWeb) {
            Intent intent = new Intent(context, PrintEntryActivity.class);
            intent.putExtra("order_id", order.orderId);
            intent.putExtra("print_type", 0);
            intent.putExtra("auto_print", false);
            intent.putExtra("pageNumber", pageNumber);
            intent.putExtra("pageNumberEnd", pageNumberEnd);
            context.startActivity(intent);
        }
        if (isCloud) {
            startOrderPrintCloudPaged(context, order.orderId, false, pageNumber, pageNumberEnd, null);
        }
    }

    public static void startDeliveryPrintSimple(Context context, DeliveryOrder deliveryOrder) {
        startDeliveryPrint(context, deliveryOrder, false);
    }

    /**
     * Wraps a single task in a list so the list starter can handle it.
     */
    public static void startMergeDeliveryPrintOne(Context context, DvyCustomerExtend dvyCustomerExtend, String sortKey, Boolean isCloud, boolean showPrice) {
        List<DvyCustomerExtend> list = new ArrayList<>();
        list.add(dvyCustomerExtend);
        startMergeDeliveryPrintList(context, list, sortKey, isCloud, showPrice);
    }

    /**
     * Only RESULT_OK retries the cloud print; any other result closes the screen.
     */
    private void onSettingResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            startPrintByType();
        } else {
            finish();
        }
    }

    /**
     * The task carries only ids, so its null customerId means no customer details are sent with
     * it.
     */
    public static void startMergeDeliveryPrintByTaskIds(Context context, List<Long> taskIds, String sortKey, Boolean isCloud, boolean showPrice) {
        DvyCustomerExtend task = new DvyCustomerExtend();
        task.taskIds = taskIds;
        startMergeDeliveryPrintOne(context, task, sortKey, isCloud, showPrice);
    }

    private void onCloudDialogCancel(Dialog dialog) {
        finish();
    }

    /**
     * Flow print, type 2. The language is added only when non-empty.
     */
    public static void startFlowPrint(Context context, int financeType, String flowKey, String language, boolean isCloud) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("is_cloud", isCloud);
        intent.putExtra("print_type", 2);
        intent.putExtra("flowKey", flowKey);
        intent.putExtra("flowType", financeType);
        if (!TextUtils.isEmpty(language)) {
            intent.putExtra("language", language);
        }
        context.startActivity(intent);
    }

    /**
     * Function 8 chooses which cloud printer screen opens, and the checkout flag is passed
     * inverted. The screen's result comes back through onSettingResult rather than
     * onActivityResult.
     */
    private void openPrinterSetting(Dialog dialog) {
        if (AuthorityUtils.hasCommonPermission(2L)) {
            boolean isFromCheckout = getIntent().getBooleanExtra(" is_from_checkout", false);
            Intent nextIntent = SessionManager.getInstance().hasFunction(8)
                    ? CloudPrinterActivity.createIntentDefault(this, 2, !isFromCheckout)
                    : BindCloudPrinterActivity.createIntent(this, 2, !isFromCheckout);
            PrintEntryActivity activity = this;
            ActivityLauncher.forFragmentActivity(this)
                    .launch(nextIntent, (resultCode, data) -> activity.onSettingResult(resultCode, data));
        } else {
            showToastRes(R.string.no_print_setting_authority);
            finish();
        }
    }

    /**
     * Skipped when the screen is already finishing, which avoids a second finish after a button
     * has closed it.
     */
    private void onConfigDialogDismiss(DialogInterface dialogInterface) {
        if (!isFinishing()) {
            finish();
        }
    }

    private void onPermissionDenied(boolean granted) {
        finish();
    }

    /**
     * Starts the data request for the print type. Each path ends by posting printRunnable,
     * directly or through prepareFlowerCode. Type 2 needs no fetch because its data came in the
     * intent.
     */
    private void fetchPrintData() {
        AppLog.logInfoArgs("kpdev-PrintManager", "printer %s template %s", printer.name, template.getName());
        if (printType == 0) {
            addDisposable(DIProvider.getShopManager().getPurchaseManager().getOrder2(orderId, taskId, true, isRemote, true, true, orderDetailCallback));
        } else if (printType == 3) {
            addDisposable(DIProvider.getShopManager().getSyncManager().getStockOrder2(orderId, true, true, stockOrderCallback));
        } else if (printType == 9 || printType == 10 || printType == 11) {
            financePager = DIProvider.getShopManager().getProductManager().getFinanceFlowPager();
            dataRequest = financePager.addViewOption(financeFlowRequest, financeFlowCallback);
            addDisposable(financePager.reloadCurrent());
        } else if (printType == 5) {
            addDisposable(DIProvider.getShopManager().getDeliveryManager().getDeliveryOrder2(orderId, deliveryOrderCallback));
        } else if (printType == 6) {
            MergeDeliveryPageRequest request = buildMergeDeliveryRequest();
            // Only the first task is loaded, since checkPrintParams refuses more than one in JSON
            // mode.
            request.taskIds = dvyCustomerExtends.get(0).taskIds;
            request.viewAll = true;
            mergePager = DIProvider.getShopManager().getDeliveryManager().getMergeDeliveryPager();
            dataRequest = mergePager.addViewOption(request, mergeDeliveryCallback);
            addDisposable(mergePager.reloadCurrent());
        } else if (printType == 4) {
            addDisposable(DIProvider.getShopManager().getTaskManager().queryOrder(orderId, transferOrderCallback));
        } else if (printType == 7) {
            // For type 7, the pager and request are chosen by corpFinanceType; financeFlowCallback
            // handles the reply for all three.
            if (corpFinanceType == 0) {
                financePager = DIProvider.getShopManager().getProductManager().getFundFlowPager();
                dataRequest = financePager.addViewOption(fundRequest, financeFlowCallback);
            } else if (corpFinanceType == 1) {
                financePager = DIProvider.getShopManager().getProductManager().getIncomeFlowPager();
                dataRequest = financePager.addViewOption(financeRequest, financeFlowCallback);
            } else if (corpFinanceType == 2) {
                financePager = DIProvider.getShopManager().getProductManager().getPayFlowPager();
                dataRequest = financePager.addViewOption(financeRequest, financeFlowCallback);
            }
            addDisposable(financePager.reloadCurrent());
        } else if (printType == 2) {
            printHandler.post(printRunnable);
        }
    }

    public static void startReceiptPrint(Context context, PrintReceipt receipt, String language) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("receipt", SerializeUtils.serialize(receipt));
        intent.putExtra("print_type", 2);
        if (!TextUtils.isEmpty(language)) {
            intent.putExtra("language", language);
        }
        context.startActivity(intent);
    }

    /**
     * Base merge request: print status 1, the current staff and corporation, and the sort key only
     * when the extra is non-empty.
     */
    private MergeDeliveryPageRequest buildMergeDeliveryRequest() {
        MergeDeliveryPageRequest request = new MergeDeliveryPageRequest();
        request.printStatus = 1;
        request.staffId = DIProvider.getStaffManager().getStaffId();
        String sortKey = getIntent().getStringExtra("sortKey");
        if (!TextUtils.isEmpty(sortKey)) {
            request.sortKey = sortKey;
        }
        request.corpId = SessionManager.getInstance().getSession().getCorpId();
        return request;
    }

    /**
     * Repair-order print, type 24, with saved settings.
     */
    public static void startRepairOrderPrint(Context context, long orderId, boolean isCloud) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", isCloud);
        intent.putExtra("print_type", 24);
        intent.putExtra(" is_from_checkout", false);
        intent.putExtra("isTemp", false);
        context.startActivity(intent);
    }

    /**
     * Pick-order print for the current cloud device; callers run after checkPrintConfig.
     */
    private PrintPickOrderReq buildPickOrderReq() {
        PrintPickOrderReq req = new PrintPickOrderReq();
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        req.templateId = template.templateId;
        req.deviceId = getCurrentCloudPrinter().deviceId;
        req.staffId = DIProvider.getStaffManager().getStaffId();
        return req;
    }

    /**
     * Cloud delivery print with saved settings.
     */
    public static void startCloudDeliveryPrintSimple(Context context, long orderId, boolean isFromCheckout) {
        startCloudDeliveryPrintFull(context, orderId, isFromCheckout, false);
    }

    /**
     * Cloud sale-order print with no page range or delivery mode.
     */
    public static void startOrderPrintCloudSimple(Context context, long orderId, boolean isFromCheckout) {
        startOrderPrintCloudTemp(context, orderId, isFromCheckout, false);
    }

    /**
     * Cloud sale-order print for a page range with saved settings.
     */
    public static void startOrderPrintCloudPaged(Context context, long orderId, boolean isFromCheckout, int pageNumber, int pageNumberEnd, Integer deliveryMode) {
        startOrderPrintCloud(context, orderId, isFromCheckout, pageNumber, pageNumberEnd, deliveryMode, false);
    }

    /**
     * Cloud sale-order print without a page range.
     */
    public static void startOrderPrintCloudTemp(Context context, long orderId, boolean isFromCheckout, boolean isTemp) {
        startOrderPrintCloud(context, orderId, isFromCheckout, 0, 0, null, isTemp);
    }

    /**
     * Cloud stock-order print with saved settings.
     */
    public static void startStockOrderCloudPrintSimple(Context context, long orderId, boolean isFromCheckout) {
        startStockOrderCloudPrint(context, orderId, isFromCheckout, false);
    }

    /**
     * Cloud transfer print with saved settings.
     */
    public static void startTransferCloudPrintSimple(Context context, long orderId, boolean isFromCheckout) {
        startTransferCloudPrint(context, orderId, isFromCheckout, false);
    }

    /**
     * Local sale-order print with saved settings.
     */
    public static void startOrderPrintByOrderSimple(Context context, Order order, boolean autoPrint) {
        startOrderPrintByOrder(context, order, autoPrint, false);
    }

    /**
     * Local stock-order print with saved settings.
     */
    public static void startStockOrderPrintSimple(Context context, StockOrder stockOrder, boolean autoPrint) {
        startStockOrderPrint(context, stockOrder, autoPrint, false);
    }

    /**
     * Local transfer print with saved settings.
     */
    public static void startTransferOrderPrintSimple(Context context, TransferOrder transferOrder, boolean autoPrint) {
        startTransferOrderPrint(context, transferOrder, autoPrint, false);
    }

    /**
     * Remote sale-order print with saved settings.
     */
    public static void startOrderPrintRemoteSimple(Context context, long orderId, boolean autoPrint, long taskId, long taskTime, int productCount) {
        startOrderPrintRemote(context, orderId, autoPrint, taskId, taskTime, productCount, false);
    }

    /**
     * Flow print without a language, so buildFlowPrintReq sends none.
     */
    public static void startFlowPrintSimple(Context context, int flowType, String flowKey, boolean isCloud) {
        startFlowPrint(context, flowType, flowKey, null, isCloud);
    }

    /**
     * Receipt print without a language, so the labels follow the current locale.
     */
    public static void startReceiptPrintSimple(Context context, PrintReceipt receipt) {
        startReceiptPrint(context, receipt, null);
    }

    /**
     * Used by every single-request cloud print. Success toasts and finishes; an error goes through
     * handlePrintError and then finishes, so the screen ends either way.
     */
    public Callback<ApiVoidResp> buildPrintDoneCallback() {
        return new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                showToastRes(R.string.cloud_printer_start_hint);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                handlePrintError(e);
                finish();
            }
        };
    }

    /**
     * Common extra for every payload. The currency symbol is added only outside text mode.
     */
    public static Map<String, Object> buildBaseExtra(boolean isTextMode) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("language", LanguageUtils.getLocaleCode());
        extra.put("money_scale", DIProvider.getShopManager().getSaleManager().getMoneyScale());
        extra.put("qty_scale", DIProvider.getShopManager().getSaleManager().getQtyScale());
        extra.put("is_text_mode", isTextMode);
        extra.put("os_version", Build.VERSION.SDK_INT);
        if (!isTextMode) {
            extra.put("currency", LanguageUtils.getCurrencySymbol());
        }
        return extra;
    }

    public Map<String, Object> buildExtra() {
        return buildBaseExtra(isTextMode);
    }

    /**
     * The service printer behind every cloud request and check; isTemp selects the temporary or
     * the saved one.
     */
    private CloudPrinter getCurrentCloudPrinter() {
        return isTemp ? printApi.getServicePrinter() : printApi.loadServicePrinter();
    }

    /**
     * Only delegates; the printer setting result arrives through ActivityLauncher instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Accessors for the package's loader callbacks (OrderDetailLoader, StockOrderLoader,
    // TransferOrderLoader and their product callbacks), which fill this screen's print data.
    static void setOrder(PrintEntryActivity activity, Order order) {
        activity.order = order;
    }

    /**
     * Lets the loaders read back the order they stored.
     */
    static Order getOrder(PrintEntryActivity activity) {
        return activity.order;
    }

    static void setStockOrder(PrintEntryActivity activity, StockOrder stockOrder) {
        activity.stockOrder = stockOrder;
    }

    static void setTransferOrder(PrintEntryActivity activity, TransferOrder transferOrder) {
        activity.transferOrder = transferOrder;
    }

    static void setReceiveFlows(PrintEntryActivity activity, List<SaleOrderExt.ReceiveFlow> receiveFlows) {
        activity.receiveFlows = receiveFlows;
    }

    static void setProducts(PrintEntryActivity activity, List<ProductExtend> products) {
        activity.products = products;
    }

    static void setStaffId(PrintEntryActivity activity, long staffId) {
        activity.staffId = staffId;
    }

    /**
     * Lets the loaders request data for the id read from the intent.
     */
    static long getOrderId(PrintEntryActivity activity) {
        return activity.orderId;
    }

    /**
     * Records why loading the print data failed; the loaders use 5 for a failed data request.
     */
    static void setErrorType(PrintEntryActivity activity, int errorType) {
        activity.errorType = errorType;
        AppLog.logInfoArgs("kpdev-PrintManager", "print data error type %s", errorType);
    }

    /**
     * True when the screen was opened right after the order was saved at checkout.
     */
    static boolean isFromSaved(PrintEntryActivity activity) {
        return activity.getIntent().getBooleanExtra(" is_from_checkout", false);
    }

    /**
     * Remote print tasks are pushed right after another device saved the order, so the order may
     * not have reached the read replicas yet.
     */
    static boolean isNewOrder(PrintEntryActivity activity) {
        return activity.isRemote;
    }

    static long getCurrentTime(PrintEntryActivity activity) {
        return System.currentTimeMillis();
    }

    /**
     * Returns the background handler, so loaders post printRunnable onto the JSON thread.
     */
    static Handler getHandler(PrintEntryActivity activity) {
        return activity.printHandler;
    }

    static Runnable getPrintTask(PrintEntryActivity activity) {
        return activity.printRunnable;
    }

    /**
     * The sale order's products are in; the flower code for the order is prepared next, which then
     * posts the print task.
     */
    static void loadDvyProducts(PrintEntryActivity activity, long orderId) {
        activity.prepareFlowerCode(orderId);
    }
}
