/*
 * Drives the app's printing. ESCPBuilder turns local jobs into byte chunks on documentThread, and
 * a PrinterDriver chosen by PrinterDriverFactory sends them on workerThread, posting each status
 * as a PrintStatusEvent. Around this sit RxJava server calls for rendered images, cloud and remote
 * printing, label generation and print-count reports; each subscribes off the main thread and
 * answers a Callback on it. Printer and template choices live in user storage: TemplateSetting per
 * type, "Template_<type>_<size>" keys per size, and fields that load methods fill lazily. It also
 * finds LAN printers and wraps Bluetooth discovery and pairing.
 */
package com.cytatix.operator.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.LongSparseArray;
import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.config.AppConfig;
import app.logger.AppLog;
import com.cytatix.operator.pojo.OrderPrintEventItem;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.print.BluetoothPrinter;
import com.cytatix.operator.print.ESCPBuilder;
import com.cytatix.operator.print.LprPrinter;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.print.RawSocketPrinter;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.PrintPickOrderReq;
import com.cytatix.operator.utils.SpUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Scheduler;
import selection.OrderInfo;
import app.callback.BasePresenter;
import app.callback.TransformCallback;
import device.DeviceNameChecker;
import permission.PermissionRequester;
import printer.PrinterAddressHelper;
import app.resource.StringResourceIds;
import io.reactivex.Observable;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import androidx.fragment.app.FragmentActivity;
import com.annimon.stream.Stream;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.DeliveryPrintInfoReq;
import com.cytatix.operator.pojo.Kp6PrintSetting;
import com.cytatix.operator.pojo.LabelPrintData;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.cytatix.operator.pojo.OrderPrints;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TemplateSetting;
import com.cytatix.operator.pojo.WorkOrderLabelPrintInfo;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.request.BatchGenerateProductLabelReq;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.FinanceCloudPrintReq;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.RemotePrintReq;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * getInstance returns one shared instance, but the constructor is public, so each extra instance
 * made elsewhere gets its own pair of handler threads and its own caches.
 */
public class PrintManager extends BasePresenter
{
    private static volatile PrintManager instance;

    /**
     * Both threads come from ThreadManager under the same name. printHandler and ioScheduler share
     * workerThread's looper, so sends and request subscriptions queue on one thread in posting
     * order. documentHandler has its own looper, so the next job's bytes can be built while the
     * current job is being sent.
     */
    public PrintManager()
    {
        init();
        workerThread = ThreadManager.getInstance().createHandlerThread(getClass().getSimpleName());
        printHandler = new Handler(workerThread.getLooper());
        documentThread = ThreadManager.getInstance().createHandlerThread(getClass().getSimpleName());
        documentHandler = new Handler(documentThread.getLooper());
        ioScheduler = AndroidSchedulers.from(workerThread.getLooper());
    }

    /**
     * Double-checked locking on the class; the volatile field makes the unlocked first read see a
     * fully built instance.
     */
    public static PrintManager getInstance()
    {
        if (instance == null)
        {
            synchronized (PrintManager.class)
            {
                if (instance == null)
                {
                    instance = new PrintManager();
                }
            }
        }

        return instance;
    }

    /**
     * Carries one job and one status. TaskDispatcher posts it for the queued and printer-not-found
     * cases, and EventBus posts it from PrinterDriver.updateStatus for every driver step.
     */
    public static class PrintStatusEvent
    {
        public PrintJob job;
        public PrintJob.JobStatus status;

        public PrintStatusEvent(PrintJob job, PrintJob.JobStatus status)
        {
            this.job = job;
            this.status = status;
        }
    }

    private Scheduler ioScheduler;
    private HandlerThread documentThread;
    private Handler documentHandler;
    private HandlerThread workerThread;
    private Handler printHandler;
    /**
     * Last message stored for each JobStatus, keyed by the status ordinal. setStatusLog writes it
     * and recordPrintEvent copies it into the event for the same status.
     */
    private final LongSparseArray<String> jobLogs = new LongSparseArray<>();

    public void init()
    {

    }

    /**
     * Holds one job's byte chunks from ESCPBuilder, its printer and its progress for the driver.
     * status follows what PrinterDriver.updateStatus last reported, or PRINTER_NOTFOUND when no
     * driver exists.
     */
    public static class PrintTask
    {
        public Printer printer;
        public PrintJob.JobStatus status = PrintJob.JobStatus.PENDING;
        public byte[][] data;
        public String orderNo;
        public int totalLength;
        public int sentChunks;
        public int sentBytes;

        public PrintTask(String orderNo)
        {
            this.orderNo = orderNo;
        }

        /**
         * Replaces the chunks and sets totalLength to the sum of their lengths, so chunks of 100
         * and 250 bytes give 350. Both sent counters restart at zero, so a reused task starts its
         * progress over. A null array or a null chunk throws NullPointerException.
         */
        public void setData(byte[][] data)
        {
            this.data = data;
            totalLength = 0;
            for (byte[] b : data)
            {
                totalLength += b.length;
            }
            sentBytes = 0;
            sentChunks = 0;
        }
    }

    /**
     * Queues a print of several bitmaps and returns at once. printDocumentList builds the bytes
     * later on documentThread, so the list must stay usable until then. orderId is only logged and
     * kept as the task's orderNo text. These bitmaps are not recycled, unlike the single bitmap in
     * printDocumentContent.
     */
    public long printBitmaps(long orderId, PrintTemplate template, List<Bitmap> bitmaps,
                      Printer printer)
    {

        // Job ids come from the wall clock in milliseconds.
        long jobId = System.currentTimeMillis();
        AppLog.logInfoArgs("kpdev-PrintManager", "printDocument orderID: %s %s", orderId, template.getName());
        PrintJob job = new PrintJob(jobId, template, printer, PrintJob.JobStatus.PENDING, null, false, 0L);
        PrintTask task = new PrintTask(String.valueOf(orderId));

        task.printer = printer;
        if (printing)
        {
            // 前面还有任务没打印完，这里只发送一个事件通知UI，该次打印进入排队状态
            TaskDispatcher.getInstance().post(new PrintStatusEvent(job, PrintJob.JobStatus.PENDING));
        }
        // Each job gets its own partial wake lock. It is acquired and released twice, once around
        // building the bytes and once around sending, so the CPU is held for each phase but not
        // while the job waits in a handler queue.
        PowerManager powerManager = (PowerManager) AppConfig.getInstance().getContext().getSystemService(Context.POWER_SERVICE);
        final PowerManager.WakeLock printServiceWl = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "kp7operator:printServiceTag");
            documentHandler.post(() -> printDocumentList(jobId, printServiceWl, printer, bitmaps, task, job));
        return job.jobId;
    }

    /**
     * Delegates to printDocument with batch set to false.
     */
    public long printOrderDocument(OrderInfo order, PrintTemplate template, Object pdfData,
                                   Printer printer, boolean isContinue, long jobId) {
        return printDocument(order, template, pdfData, printer, isContinue, jobId, false);
    }

    /**
     * True only while executeSingleJob or executeListJob runs on workerThread. It is volatile so
     * that printDocument and printBitmaps, called from other threads, see the current value. Jobs
     * still being built on documentThread do not set it.
     */
    volatile boolean printing = false;

    /**
     * The jobId argument is not the new job's id. It goes into PrintJob's last constructor
     * argument, while the new job is built with a fresh clock value. A null order gives the task
     * the orderNo text "null". The work is posted as a PrintJobTask on documentHandler.
     */
    public long printDocument(OrderInfo order, PrintTemplate template, Object pdfData,
                              Printer printer, boolean isContinue, long jobId, boolean batch) {
        long jobId1 = System.currentTimeMillis();
        String orderNo = order != null ? order.getOrderNo() : "null";
        AppLog.logInfoArgs("kpdev-PrintManager", "printDocument %s %s %s", orderNo, template.getName(), template.getTemplateId());
        PrintJob job = new PrintJob(jobId1, template, printer, PrintJob.JobStatus.PENDING, order, isContinue, jobId);
        job.batch = batch;
        PrintTask task = new PrintTask(orderNo);

        task.printer = printer;
        if (printing) {
            // 前面还有任务没打印完，这里只发送一个事件通知UI，该次打印进入排队状态
            TaskDispatcher.getInstance().post(new PrintStatusEvent(job, PrintJob.JobStatus.PENDING));
        }
        PowerManager powerManager = (PowerManager) AppConfig.getInstance().getContext().getSystemService(Context.POWER_SERVICE);
        final PowerManager.WakeLock printServiceWl = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "kp7operator:printServiceTag");
        documentHandler.post(new PrintJobTask(this, jobId1, printServiceWl, pdfData, job, printer, task, order, template));
        return job.jobId;
    }

    /**
     * The request* methods differ only in endpoint. Each subscribes on ioScheduler, which shares
     * workerThread's looper with print jobs, so a request can wait behind a job being sent. The
     * response data is passed to the callback on the main thread, failures go to
     * SimpleErrorConsumer with the same callback, and the returned Disposable cancels delivery.
     */
    private Disposable requestOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp -> {
            deliverOrderPic(callback, apiResp);
        }, new SimpleErrorConsumer(callback));
    }

    private Disposable requestTransferOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getTransferOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp -> {
            deliverTransferOrderPic(callback, apiResp);
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * The cast runs inside the subscriber, so data of another type throws ClassCastException,
     * which RxJava hands to the error consumer instead of onSuccess.
     */
    private static void deliverTransferOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    /**
     * Chosen by requestPicByType for type 0 when the caller sets startPage above zero.
     */
    private Disposable requestOrderPdf(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getOrderPdfJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp -> {
            deliverOrderPdf(callback, apiResp);
        }, new SimpleErrorConsumer(callback));
    }

    private static void deliverOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private static void deliverOrderPdf(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private Disposable requestStockOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getStockOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverStockOrderPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverStockOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private Disposable requestStockInventoryPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getStockInventoryPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverStockInventoryPic(callback, apiResp), new SimpleErrorConsumer(callback));

    }

    private static void deliverStockInventoryPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private Disposable requestWorkOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getWorkOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverWorkOrderPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverWorkOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private Disposable requestRepairOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getRepairOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverRepairOrderPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverRepairOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private Disposable requestAccessoryOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getAccessoryOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverAccessoryOrderPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverAccessoryOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private Disposable requestDeliveryOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getDeliveryOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverDeliveryOrderPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverDeliveryOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    /**
     * Routes by document type code. Type 0 asks for a PDF when startPage is above zero and an
     * image otherwise. Types 3 and 17 share the stock endpoint, and 4, 5, 18, 20, 21 and 24 each
     * have their own endpoint. Any other code returns null and never calls the callback.
     */
    public Disposable requestPicByType(int type, WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        AppLog.logInfoArgs("kpdev-PrintManager", "--> %s", webPrinter.toString());
        switch (type) {
            case 0:
                if (webPrinter.startPage != null && webPrinter.startPage > 0) {
                    return requestOrderPdf(webPrinter, callback);
                }
                return requestOrderPic(webPrinter, callback);
            case 3:
            case 17:
                if (type == 17) {
                    // This changes the caller's WebPrinter and the change remains after the call.
                    // Example: type 17 with orderId 55 sends partOrderId 55 and orderId 0.
                    webPrinter.partOrderId = webPrinter.orderId;
                    webPrinter.orderId = 0L;
                }
                return requestStockOrderPic(webPrinter, callback);
            case 4:
                return requestTransferOrderPic(webPrinter, callback);
            case 5:
                return requestDeliveryOrderPic(webPrinter, callback);
            case 18:
                return requestStockInventoryPic(webPrinter, callback);
            case 20:
                return requestWorkOrderPic(webPrinter, callback);
            case 21:
                return requestAccessoryOrderPic(webPrinter, callback);
            case 24:
                return requestRepairOrderPic(webPrinter, callback);
            default:
                return null;
        }
    }

    /**
     * Pick orders send a PrintPickOrderReq instead of a WebPrinter and otherwise follow the same
     * subscribe pattern.
     */
    public Disposable requestPickOrderPic(PrintPickOrderReq data, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getPickOrderPicJson(data).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverPickOrderPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverPickOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    /**
     * Builds the body by hand. Type 9 sends supplierId and searchFlowType, and any other type
     * sends customerId. Both then send corpId, the date range, the filters, templateId, the given
     * language, and fixed printer and print values. Type 9 calls the supplier endpoint and every
     * other type calls the customer one.
     */
    public Disposable requestFinancePic(int type, String language, long corpId, long templateId, FinanceFlowPageRequest request, Callback<WebPrintBase64Res> callback) {
        Map<String, Object> map = new HashMap<>();
        if (type == 9) {
            map.put("supplierId", request.supplierId);
            map.put("searchFlowType", request.searchFlowType);
        } else {
            map.put("customerId", request.customerId);
        }
        map.put("corpId", corpId);
        map.put("endTime", request.endTime);
        map.put("startTime", request.startTime);
        map.put("sortDirection", request.sortDirection);
        map.put("debt", request.debt);
        map.put("storeIds", request.storeIds);
        map.put("staffIds", request.staffIds);
        map.put("templateId", templateId);
        map.put("printer", "app_screenshots");
        map.put("print", 1);
        map.put("language", language);
        // flowType 0 gives 2 when counteractDetail is set and 1 otherwise; any other flowType
        // gives 4 when includeDetail is set and 3 otherwise. Example: flowType 1 with
        // includeDetail true sends type 4.
        map.put("type", request.flowType == 0 ? request.counteractDetail ? 2 : 1 : request.includeDetail ? 4 : 3);
        AppLog.logInfoArgs("kpdev-PrintManager", "--> %s", map.toString());
        if (type == 9) {
            KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
            return operatorApi.getSupplierFinancePicJson(KpOperatorApiManager.create(map)).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                    deliverSupplierFinancePic(callback, apiResp), new SimpleErrorConsumer(callback));
        }
        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getFinancePicJson(KpOperatorApiManager.create(map)).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverFinancePic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverSupplierFinancePic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private static void deliverFinancePic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    public Disposable requestReceiptFlowPic(CloudPrintOrderReq data, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getReceiptFlowPicJson(data).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverReceiptFlowPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverReceiptFlowPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    /**
     * Initialises the shared KpOperatorApiManager on first use when it has no API yet, reading the
     * build type from default preferences with "release" as the fallback. Code that calls
     * KpOperatorApiManager.getInstance().getKpApi() directly does not run this step.
     */
    public KpOperatorApiManager getApiManager()
    {
        KpOperatorApiManager apiManager = KpOperatorApiManager.getInstance();
        if (apiManager.getKpApi() == null)
        {
            apiManager.init(SpUtil.getDefaultPreferences().getString("build_type", "release"));
        }
        return apiManager;
    }

    /**
     * Static entry point taking the same arguments as the PrintJobTask that printDocument posts.
     * The build step runs on whichever thread calls it.
     */
    public static void runPrintDocument(PrintManager manager, long jobId, PowerManager.WakeLock wl, Object data, PrintJob job, Printer printer, PrintTask task, OrderInfo orderInfo, PrintTemplate template) {
        manager.printDocumentContent(jobId, wl, data, job, printer, task, orderInfo, template);
    }

    /**
     * Build step. A Bitmap goes through buildBitmap. Any other data is cast to String and passed
     * with the order and template to buildOrder, so data of another type throws
     * ClassCastException. setPrinter comes right before each build call because ESCPBuilder is a
     * shared singleton. The send step is then posted to printHandler.
     */
    private void printDocumentContent(long jobId, PowerManager.WakeLock wl, Object data, PrintJob job, Printer printer, PrintTask task, OrderInfo orderInfo, PrintTemplate template) {
        AppLog.logInfoArgs("kpdev-PrintManager", "print job %s start", jobId);
        wl.acquire();
        boolean bitmap = data instanceof Bitmap;
        if (bitmap) {
            ESCPBuilder.getInstance().setPrinter(printer);
            task.setData(ESCPBuilder.getInstance().buildBitmap((Bitmap) data));
        } else {
            ESCPBuilder.getInstance().setPrinter(printer);
            task.setData(ESCPBuilder.getInstance().buildOrder(orderInfo, template, (String) data, jobId));
        }
        // The bitmap is recycled once its bytes exist, so the caller must not draw or reuse it
        // after handing it to printDocument.
        if (bitmap) {
            ((Bitmap) data).recycle();
        }
        wl.release();
        printHandler.post(() -> executeSingleJob(wl, printer, job, task, jobId));
    }
    /**
     * Same two-step flow for a bitmap list: one buildBitmapList call fills a single task, which
     * executeListJob then sends.
     */
    private void printDocumentList(long jobId, PowerManager.WakeLock wl, Printer printer, List<Bitmap> data, PrintTask task, PrintJob job) {
        AppLog.logInfoArgs("kpdev-PrintManager", "print job %s start", jobId);
        wl.acquire();
        ESCPBuilder.getInstance().setPrinter(printer);
        task.setData(ESCPBuilder.getInstance().buildBitmapList(data));
        wl.release();
        printHandler.post(() -> executeListJob(wl, printer, job, task, jobId));
    }
    /**
     * Send step on workerThread. The wake lock is held and printing stays true while the driver
     * runs. A printer type without a driver marks the task PRINTER_NOTFOUND and posts that event,
     * so none of the driver's CONNECTING or later statuses appear.
     */
    private void executeListJob(PowerManager.WakeLock wl, Printer printer, PrintJob job, PrintTask task, long jobId)
    {
        printing = true;
        wl.acquire();
        PrinterDriver driver = PrinterDriverFactory.createDriver(printer);
        if (driver != null)
        {
            driver.execute(job, task);
        }
        else
        {
            task.status = PrintJob.JobStatus.PRINTER_NOTFOUND;
            TaskDispatcher.getInstance().post(new PrintStatusEvent(job, PrintJob.JobStatus.PRINTER_NOTFOUND));
        }
        wl.release();
        printing = false;
        AppLog.logInfoArgs("kpdev-PrintManager", "print job %s end", jobId);
    }

    /**
     * Runs the same steps as executeListJob, for a task built from one document or one bitmap.
     */
    private void executeSingleJob(PowerManager.WakeLock wl, Printer printer, PrintJob job, PrintTask task, long jobId)
    {
        printing = true;
        wl.acquire();
        PrinterDriver driver = PrinterDriverFactory.createDriver(printer);
        if (driver != null)
        {
            driver.execute(job, task);
        }
        else
        {
            task.status = PrintJob.JobStatus.PRINTER_NOTFOUND;
            TaskDispatcher.getInstance().post(new PrintStatusEvent(job, PrintJob.JobStatus.PRINTER_NOTFOUND));
        }
        wl.release();
        printing = false;
        AppLog.logInfoArgs("kpdev-PrintManager", "print job %s end", jobId);
    }

    /**
     * Base class for per-connection drivers. Subclasses supply connect2, sendData and disconnect,
     * each returning false on failure, and execute runs them in order and turns the outcome into
     * job statuses. currentJob and task are set before connect2, so subclasses can read the bytes
     * to send and the job's settings from them.
     */
    public static abstract class PrinterDriver
    {
        protected Printer printer;

        protected PrintJob currentJob;
        protected PrintTask task;

        public PrinterDriver(Printer printer) {
            this.printer = printer;
        }

        public abstract boolean cancelJob(long jobId);

        abstract protected boolean connect2();

        protected abstract boolean sendData();

        protected abstract boolean disconnect();

        /**
         * Statuses go CONNECTING, then SENDING, then COMPLETED, SEND_FAILED or CONNECT_FAILED. A
         * failed connect skips disconnect; a failed send always disconnects. A successful send
         * keeps the connection open only when job.isContinue is TRUE. Returns true only for
         * COMPLETED.
         */
        public boolean execute(PrintJob job, PrintTask task) {
            currentJob = job;
            this.task = task;
            updateStatus(PrintJob.JobStatus.CONNECTING);
            if (connect2()) {
                updateStatus(PrintJob.JobStatus.SENDING);
                if (sendData()) {
                    if(job.isContinue == null || !job.isContinue){
                        //不持续打印时断开连接
                        disconnect();
                    }
                    updateStatus(PrintJob.JobStatus.COMPLETED);
                    return true;
                } else {
                    disconnect();
                    updateStatus(PrintJob.JobStatus.SEND_FAILED);
                }
            } else {
                updateStatus(PrintJob.JobStatus.CONNECT_FAILED);
            }
            return false;
        }

        /**
         * Writes the task's status before each EventBus post, so the task's status and the last
         * posted event always agree.
         */
        protected void updateStatus(PrintJob.JobStatus status) {
            task.status = status;
            EventBus.getDefault().post(new PrintStatusEvent(currentJob, status));
        }

        public Printer getPrinter() {
            return printer;
        }

    }

    /**
     * Picks a driver by printer.type. Type 1 gets BluetoothPrinter. Type 2 gets LprPrinter on port
     * 515 and RawSocketPrinter on any other port, so a type-2 printer on port 9100 uses a raw
     * socket. Any other type returns null, which the execute methods report as PRINTER_NOTFOUND. A
     * new driver is made for every job.
     */
    public static class PrinterDriverFactory {

        public static PrinterDriver createDriver(Printer printer) {
            if (printer.type == 1) {
                return new BluetoothPrinter(printer);
            } else if (printer.type == 2) {
                // 端口 515 (LPD) 使用 LPR 协议
                if (printer.port == 515) {
                    return new LprPrinter(printer);
                } else {
                    return new RawSocketPrinter(printer);
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Goes through getApiManager so the API is initialised before the token is set. The token, id,
     * secret and timestamp are always replaced.
     */
    public void updateApiConfig(String url, String token, String id,
                                String secret, long timestamp) {
        KpOperatorApiManager manager = getApiManager();
        manager.configToken(token, id, secret, timestamp);

        //如果BASE URL更新则更新BASE URL
        if(!manager.getBaseApiUrl().equals(url)) {
            manager.setBaseUrl(url);
        }
    }

    /**
     * Sends to the server the events gathered by recordPrintEvent for one order. wifiSsid is left
     * out when the name is null or empty. The map holds the printEvents list itself. The response
     * is ignored, and errors go to a consumer that has no callback.
     */
    public Disposable saveOrderPrintEvents(long orderId, long operatorId, int id, String wifiName, String operatorName) {
        Map<String, Object> map = new HashMap<>();
        map.put("operatorId", operatorId);
        map.put("operatorName", operatorName);
        map.put("orderId",orderId);
        if(!TextUtils.isEmpty(wifiName)) {
            map.put("wifiSsid", wifiName);
        }
        map.put("type", id);
        map.put("events", printEvents);

        KpOperatorApi operatorApi = KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.saveOrderPrintEvent(KpOperatorApiManager.create(map))
                .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                ignoreSaveResult(apiResp), new SimpleErrorConsumer(null, null));
    }

    private static void ignoreSaveResult(ApiVoidResp apiResp) throws Exception {
    }

    /**
     * Grows across jobs until clearLogs runs; nothing here ties it to one order.
     */
    private final List<OrderPrintEventItem> printEvents = new ArrayList<>();

    /**
     * Appends an event stamped with the current time, with the status ordinal as its type, and
     * attaches the message setStatusLog stored for that status. Example: setStatusLog(SEND_FAILED,
     * "timeout") followed by recordPrintEvent(SEND_FAILED) gives an item whose log is "timeout".
     * That message also goes with later SEND_FAILED events until clearLogs.
     */
    public void recordPrintEvent(PrintJob.JobStatus status) {
        int id = status.ordinal();
        OrderPrintEventItem item = new OrderPrintEventItem();
        item.eventType = id;
        item.eventTime = System.currentTimeMillis();
        String log = jobLogs.get(id);
        if (!TextUtils.isEmpty(log))
        {
            item.log = log;
        }
        printEvents.add(item);
    }

    public void setStatusLog(PrintJob.JobStatus status, String msg) {
        int id = status.ordinal();
        jobLogs.put(id, msg);
    }

    /**
     * Without this call, the next saveOrderPrintEvents also sends the previous order's events and
     * reuses its messages.
     */
    public void clearLogs() {
        jobLogs.clear();
        printEvents.clear();
    }

    /**
     * Lets other code post to the build thread, and getPrintHandler to the send thread, so that
     * work keeps its order relative to print jobs.
     */
    public Handler getDocumentHandler() {
        return documentHandler;
    }

    public Handler getPrintHandler() {
        return printHandler;
    }

    private static final String TAG = "kpdev-" + PrintManager.class.getSimpleName();

    /**
     * Socket of the pingPrinter probe in progress. closeUdpSocket closes and clears it, so it is
     * null between probes.
     */
    private DatagramSocket udpSocket = null;
    /**
     * Set only by serviceConnection and cleared by stopServiceMessage or a disconnect, so it stays
     * false while a bind is pending.
     */
    private boolean serviceBound = false;
    /**
     * Cache of the stored default printer type; 0 means not loaded yet.
     */
    private int printerType;
    /**
     * Cache for getTemplateSize; -1 means not loaded yet.
     */
    private int templateSize = -1;
    /**
     * Decides which stored size key loadTemplateSize prefers when both are present.
     */
    private boolean useCloudSize = true;
    /**
     * Null until onServiceConnected; sendMessageToService needs it set.
     */
    private Messenger serviceMessenger = null;
    /**
     * Volatile because cancelSearch runs on a different thread from the scan loop on handler,
     * which reads the flag before each probe.
     */
    private volatile boolean searchCancelled = false;
    /**
     * In-memory default printers per type, filled by loadCurrentPrinterByType and replaced by
     * setLocalPrinter.
     */
    private Printer btPrinter;
    private Printer wifiPrinter;
    private CloudPrinter servicePrinter;
    private PrintTemplate currentTemplate;
    public PrintTemplate a4Template;
    public PrintTemplate smallTemplate;
    /**
     * Port used by the address sweep in searchPrintersTask. The other probes there write 10019 as
     * a literal, so changing this field affects only the sweep.
     */
    public static int defaultPort = 10019;

    /**
     * 按创建时间倒序
     */
    public static final Comparator<PrintTemplate> createTimeOrder = (o1, o2) -> Long.compare(o2.createTime, o1.createTime);


    /**
     * Template types walked by initTemplateSettings and applyTemplateSettings. Each has a storage
     * key in saveTemplateSetting and loadTemplateSetting. A type added here without a key there
     * loads a fresh TemplateSetting each time and is never saved.
     */
    private int[] orderTypeIndexes = new int[]{16, 22, 23, 0, 3, 5, 6, 10, 11, 9, 4, 20, 21, 24};

    /**
     * 应用 kp6 的打印设置：默认打印机、模板尺寸以及销售/库存模板
     */
    Callback<Kp6PrintSetting> kp6SettingCallback = new Callback<Kp6PrintSetting>() {
        // A nonzero port stores the default printer as a type-2 network printer on that port; port
        // 0 stores it as a type-1 Bluetooth printer. saveDefaultPrinter also makes that type the
        // default. The media size is written to both size keys.
        @Override
        public void onSuccess(Kp6PrintSetting setting) {
            if (setting != null) {
                int port = setting.port;
                if (port != 0) {
                    saveDefaultPrinter(new Printer(2, setting.name, setting.mode, setting.uuid, port));
                } else {
                    saveDefaultPrinter(new Printer(1, setting.name, setting.mode, setting.uuid, 0, 4));
                }
                saveTemplateSizes(setting.printMediaSize);
                if (setting.printCodeStyle == 2) {
                    setting.printCodeStyle = 3;
                } else if (setting.printCodeStyle == 3) {
                    setting.printCodeStyle = 2;
                }
                // The sale and stock templates are fetched separately and may arrive in either
                // order. Each one that arrives is cached under its type and size, and its id is
                // written into that type's TemplateSetting. A failed fetch changes nothing.
                for (Long templateId : Arrays.asList(new Long[]{setting.saleTemplateId, setting.stockTemplateId})) {
                    fetchTemplate(templateId, new Callback<PrintTemplate>() {
                        @Override
                        public void onSuccess(PrintTemplate template) {
                            if (template != null) {
                                saveTemplateByKey(template.type, template.mediaSize, template);
                                TemplateSetting templateSetting = loadTemplateSetting(template.type);
                                templateSetting.setTemplateId(template.mediaSize, template.templateId);
                                saveTemplateSetting(template.type, templateSetting);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
                }
            }
            // The flag is written even when setting is null, so loadRemoteTemplates stops asking.
            // onError leaves it unset, so the next template load asks again.
            DataManager.getInstance().saveUserString("local.kp6.print.setting", "true");
        }

        @Override
        public void onError(Throwable e) {
        }
    };

    /**
     * Every command carries replyMessenger so the service's replies reach PrintHandler.
     * serviceMessenger is set only in onServiceConnected, so calling this earlier throws
     * NullPointerException; stopServiceMessage guards against that with serviceBound. A
     * RemoteException is only logged.
     */
    private void sendMessageToService(int cmd) {
        Message msg = Message.obtain(null, cmd);
        try {
            msg.replyTo = replyMessenger;
            serviceMessenger.send(msg);
        } catch (RemoteException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Reply channel handed to the service with every command; its handler runs on the main looper.
     */
    private Messenger replyMessenger = new Messenger(new PrintHandler());

    /**
     * Static and bound to the main looper, so replies from the print service are handled on the
     * main thread. It reaches PrintManager through ManagerRegistry rather than holding a reference
     * to one.
     */
    static class PrintHandler extends Handler {

        PrintHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 打印结束
                case 2: {
                    // Bundle reads default to false or 0 when a key is missing.
                    int templateType = msg.getData().getInt("template_type");
                    boolean isSucceed = msg.getData().getBoolean("is_succeed");
                    boolean isWebPrint = msg.getData().getBoolean("isWebPrint");
                    boolean isNewLocalPrint = msg.getData().getBoolean("isNewLocalPrint");
                    long orderId = msg.getData().getLong("order_id");
                    long taskId = msg.getData().getLong("task_id");
                    List<Long> orderIds = null;
                    // task_ids is read only for type 6; every other type passes null orderIds.
                    if (templateType == 6) {
                        orderIds = (List<Long>) SerializeUtils.deserialize(msg.getData().getByteArray("task_ids"));
                    }

                    AppLog.logInfoArgs(TAG, "PrintEnd:: isSucceed: %s; isWebPrint: %s; isNewLocalPrint: %s; orderId: %s; type： %s", isSucceed, isWebPrint, isNewLocalPrint, orderId, templateType);
                    // When AppConfig.isInitialized() is false, a success is reported through
                    // reportPrintCount if isNewLocalPrint is set or the print was not a web print
                    // and not type 0 or 3. A failure is reported through reportPrintCountWithTask
                    // if it was a web print or type 0, 3 or 6. When it is true, only a failure is
                    // handled, by updating the offline print count. Example: a failed non-web
                    // type-5 print with it false reports nothing.
                    if (!AppConfig.isInitialized()) {
                        if (isSucceed) {
                            if (isNewLocalPrint || (!isWebPrint && templateType != 0 && templateType != 3)) {
                                ManagerRegistry.getInstance().getCashManager().reportPrintCount(orderId, taskId, templateType, orderIds, null);
                            }
                        } else if (isWebPrint || templateType == 0 || templateType == 3 || templateType == 6) {
                            ManagerRegistry.getInstance().getCashManager().reportPrintCountWithTask(orderId, taskId, templateType, orderIds, null);
                        }
                    } else if (!isSucceed) {
                        OfflineManager.getInstance().getSettingsComponent().updatePrintCount(orderId, false);
                    }
                    break;
                }
                // 远程打印结果
                case 4: {
                    boolean isSucceed = msg.getData().getBoolean("is_succeed");
                    long taskId = msg.getData().getLong("task_id");
                    int errorType = msg.getData().getInt("error_type");
                    // Remote print results are dropped when no cash manager is registered.
                    if (ManagerRegistry.getInstance().getCashManager() == null) {
                        return;
                    }
                    ManagerRegistry.getInstance().getCashManager().reportRemotePrint(isSucceed, taskId, errorType, null);
                    break;
                }
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * Loads the size from storage once and then serves the cached value until setTemplateSize
     * changes it.
     */
    public int getTemplateSize() {
        if (templateSize == -1) {
            templateSize = loadTemplateSize();
        }
        return templateSize;
    }

    /**
     * Changes the cache only, not storage; passing -1 makes the next getTemplateSize read storage
     * again.
     */
    public void setTemplateSize(int templateSize) {
        this.templateSize = templateSize;
    }

    public void setUseCloudSize(boolean useCloudSize) {
        this.useCloudSize = useCloudSize;
    }

    public void setCurrentTemplate(PrintTemplate currentTemplate) {
        this.currentTemplate = currentTemplate;
    }

    public void setServicePrinter(CloudPrinter servicePrinter) {
        this.servicePrinter = servicePrinter;
    }

    /**
     * 获取打印机类型缓存
     */
    public int getPrinterType() {
        // 0 marks an empty cache, so a stored type of 0 would be read from storage on every call.
        if (printerType == 0) {
            printerType = loadPrinterType();
        }
        return printerType;
    }

    /**
     * 设置打印机类型缓存
     */
    public void setPrinterType(int printerType) {
        // Changes the cache only; setDefaultPrinterType is the method that writes storage.
        this.printerType = printerType;
    }

    /**
     * 获取本地缓存保存的打印机类型
     */
    public int loadPrinterType() {
        // The value is stored as text and defaults to "1" when nothing is saved.
        return Integer.parseInt(DataManager.getInstance().loadUserStringOrDefault("local.default.printer.type", "1"));
    }

    /**
     * 设置默认打印机类型
     */
    public void setDefaultPrinterType(int printerType) {
        DataManager.getInstance().saveUserObject("local.default.printer.type", printerType);
    }

    /**
     * Built fresh on each call, with type 18, fixed id 998, an empty body and foot, and the
     * current template size. It is never stored.
     */
    private PrintTemplate buildPlaceholderTemplate() {
        PrintTemplate emptyTemplate = DataManager.getInstance().createPrintTemplate();
        emptyTemplate.templateId = 998L;
        emptyTemplate.body = new PrintTemplate.Body();
        emptyTemplate.foot = new PrintTemplate.Foot();
        emptyTemplate.type = 18;
        emptyTemplate.mediaSize = loadTemplateSize();
        return emptyTemplate;
    }

    /**
     * Type 7 template whose head holds one visible type-5 field carrying the corporation name, so
     * CorpSettingUtils.getCorporation must return a corporation here.
     */
    private PrintTemplate buildCorpTemplate() {
        Corporation corporation = CorpSettingUtils.getCorporation();
        PrintTemplate.Head head = new PrintTemplate.Head();
        head.addField(PrintTemplate.Field.newBuilder()
                .setShow(true)
                .setType(5)
                .setName(corporation.corpName)
                .build());
        PrintTemplate template = DataManager.getInstance().createPrintTemplate();
        template.head = head;
        template.body = new PrintTemplate.Body();
        template.foot = new PrintTemplate.Foot();
        template.type = 7;
        template.mediaSize = loadTemplateSize();
        return template;
    }

    /**
     * Type 2 template whose head shows fields of types 5 and 15, neither with a name set.
     */
    private PrintTemplate buildReceiptTemplate() {
        PrintTemplate.Head head = new PrintTemplate.Head();
        head.addField(PrintTemplate.Field.newBuilder()
                .setShow(true)
                .setType(5)
                .build());
        head.addField(PrintTemplate.Field.newBuilder()
                .setShow(true)
                .setType(15)
                .build());
        PrintTemplate template = DataManager.getInstance().createPrintTemplate();
        template.head = head;
        template.body = new PrintTemplate.Body();
        template.foot = new PrintTemplate.Foot();
        template.type = 2;
        template.mediaSize = loadTemplateSize();
        return template;
    }

    /**
     * Network printers (type 2) fill only a, as the address and port joined by a colon; every
     * other type fills only b, with the printer name. c stays 0 until the caller sets it.
     */
    public PrinterItem buildPrinterItem(Printer printer) {
        PrinterItem item = new PrinterItem();
        if (printer.type == 2) {
            item.a = printer.addr + ":" + printer.port;
        } else {
            item.b = printer.name;
        }
        return item;
    }

    /**
     * 根据type 和 sizeType 加载对应小票模板
     */
    public PrintTemplate loadTemplateByType(int type, int sizeType) {
        // Types 7, 2 and 18 are built in code on each call and ignore sizeType. Every other type
        // is read from the key written by saveTemplateByKey, so type 0 at size 1 reads
        // "Template_0_1" and returns null when nothing is cached.
        if (type == 7) {
            return buildCorpTemplate();
        }
        if (type == 2) {
            return buildReceiptTemplate();
        }
        if (type == 18) {
            return buildPlaceholderTemplate();
        }
        return DataManager.getInstance().loadUserObject("Template_" + type + "_" + sizeType, PrintTemplate.class);
    }

    /**
     * 保存设备端打印默认设置
     */
    public Disposable saveDevicePrintSetting(Callback<ApiVoidResp> callback) {
        // Sale, stock, transfer, delivery and pick templates are looked up at the current template
        // size, while the three finance templates always use size 4. A template that is not cached
        // is left out of the body.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceUuid", SessionManager.getInstance().getDevice().uuid);
        int templateSize = loadTemplateSize();

        PrintTemplate orderTemplate = loadTemplateByType(0, templateSize);
        if (orderTemplate != null) {
            map.put("saleOrderTempId", orderTemplate.templateId);
        }

        PrintTemplate stockOrderTemplate = loadTemplateByType(3, templateSize);
        if (stockOrderTemplate != null) {
            map.put("stockOrderTempId", stockOrderTemplate.templateId);
        }

        PrintTemplate transferTemplate = loadTemplateByType(4, templateSize);
        if (transferTemplate != null) {
            map.put("transferOrderTempId", transferTemplate.templateId);
        }

        PrintTemplate deliveryTemplate = loadTemplateByType(5, templateSize);
        if (deliveryTemplate != null) {
            map.put("deliveryOrderTempId", deliveryTemplate.templateId);
        }

        PrintTemplate pickOrderTemplate = loadTemplateByType(6, templateSize);
        if (pickOrderTemplate != null) {
            map.put("pickOrderTempId", pickOrderTemplate.templateId);
        }

        PrintTemplate customerFlowTemplate = loadTemplateByType(10, 4);
        if (customerFlowTemplate != null) {
            map.put("customerFinanceFlowTempId", customerFlowTemplate.templateId);
        }

        PrintTemplate customerOrderTemplate = loadTemplateByType(11, 4);
        if (customerOrderTemplate != null) {
            map.put("customerTradeOrderTempId", customerOrderTemplate.templateId);
        }

        PrintTemplate supplierFlowTemplate = loadTemplateByType(9, 4);
        if (supplierFlowTemplate != null) {
            map.put("supplierFinanceOrderTempId", supplierFlowTemplate.templateId);
        }

        // c marks each printer's role: 1 for the default printer, 3 for the delivery local
        // printer, and 2 for the Bluetooth label address, which carries only its shown name.
        List<PrinterItem> printerItemTypes = new ArrayList<>();
        // 默认打印机
        Printer printer = loadDefaultPrinter();
        if (printer != null) {
            // printModel is 1 when the default printer's mode is 0, and 0 for any other mode.
            map.put("printModel", printer.mode == 0 ? 1 : 0);
            PrinterItem printerItem = buildPrinterItem(printer);
            printerItem.c = 1;
            printerItemTypes.add(printerItem);
        }

        // 配货端本地打印机
        Printer deliverLocalPrinter = loadDeliverLocalPrinter();
        if (deliverLocalPrinter != null) {
            PrinterItem printerItem = buildPrinterItem(deliverLocalPrinter);
            printerItem.c = 3;
            printerItemTypes.add(printerItem);
        }

        // 标签蓝牙打印机
        PrinterAddress deliverBtPrinter = loadBluetoothAddress();
        if (deliverBtPrinter != null) {
            PrinterItem printerItem = new PrinterItem();
            printerItem.c = 2;
            printerItem.b = deliverBtPrinter.shownName;
            printerItemTypes.add(printerItem);
        }

        map.put("printerTypeItems", printerItemTypes);

        return apiProvider.get().saveDevicePrintSetting(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiVoidResp -> {
                    // A null callback is allowed; the request is still sent.
                    if (callback != null) {
                        callback.onSuccess(apiVoidResp);
                    }
                }, new SimpleErrorConsumer(callback, null));
    }

    /**
     * 批量云端打印商品标签
     */
    public Disposable printProductLabels(List<ProductLabel> labels, long warehouseId, Callback<ApiVoidResp> callback) {
        // Uses the stored cloud label template and the label service printer. Both must be saved,
        // otherwise reading templateId or deviceNo throws NullPointerException before any request
        // goes out.
        BatchGenerateProductLabelReq req = new BatchGenerateProductLabelReq();
        req.productLabels = labels;
        req.corpId = sessionProvider.get().getCorpId();
        req.warehouseId = warehouseId;
        req.templateId = loadLabelCloudTemplate().templateId;
        req.deviceSn = loadLabelServicePrinter().deviceNo;
        return apiProvider.get().batchCloudLabelPrint(req)
                .compose(this.applySchedulersTransformer())
                .subscribe(apiResp -> {
                    onLabelBatchPrinted(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Shows the delCount notice when the response has an extend map, then gives notifyCallback a
     * new empty ApiVoidResp instead of the server's reply.
     */
    private void onLabelBatchPrinted(Callback<ApiVoidResp> callback, ApiResp apiResp) {
        if (apiResp != null) {
            Map extend = apiResp.extend;
            if (extend != null) {
                showPrintChangeToast(String.valueOf(extend.get("delCount")));
            }
        }
        notifyCallback(callback, new ApiVoidResp());
    }

    /**
     * generate product labels[生成标签] which could be used for print or other
     * return ProductLabel List
     */
    public Disposable generateLabels(List<ProductLabel> generateList, long warehouseId, Callback<List<ProductLabel>> callback) {
        // Needs a saved Bluetooth label address, and validateName is called on its name before the
        // request is built. printerType is 1 for a Bluetooth name, 2 for a Wi-Fi or network name,
        // and 0 otherwise. A Bluetooth name also sends the serial extracted from it, with mixture
        // set. A network name sends the whole name as deviceSn, overriding the extracted serial
        // when both checks match.
        BatchGenerateProductLabelReq req = new BatchGenerateProductLabelReq();
        req.productLabels = generateList;
        req.corpId = sessionProvider.get().getCorpId();
        req.warehouseId = warehouseId;

        PrinterAddress addressPrinter = loadBluetoothAddress();
        boolean isBtLabel = DeviceNameChecker.isBluetooth(addressPrinter.shownName);
        DeviceNameChecker.validateName(addressPrinter.shownName);

        LabelPrintTemplate labelPrintTemplate = loadLabelLocalTemplate();
        req.templateId = labelPrintTemplate.templateId;
        req.customType = labelPrintTemplate.customType;
        if (isBtLabel) {
            req.deviceSn = DeviceNameChecker.extractDeviceSn(addressPrinter.shownName);
            req.mixture = true;
        }

        boolean wifi = DeviceNameChecker.isWifi(addressPrinter.shownName);
        boolean kpService = DeviceNameChecker.isNetwork(addressPrinter.shownName);
        boolean isWifiLabel = wifi || kpService;
        if (isWifiLabel) {
            req.deviceSn = addressPrinter.shownName;
        }
        req.printerType = isBtLabel ? 1 : isWifiLabel ? 2 : 0;
        req.bluetoothName = addressPrinter.shownName;

        Observable<ApiRespList<ProductLabel>> asyncLabelObservable;
        // Custom templates always use batchCustomLabelPrint. Otherwise network label printers use
        // the V2 generator and all others use the original one.
        if (req.customType) {
            asyncLabelObservable = apiProvider.get().batchCustomLabelPrint(req);
        } else {
            asyncLabelObservable = isWifiLabel ? apiProvider.get().batchLabelGenerateV2(req) : apiProvider.get().batchLabelGenerate(req);
        }
        return asyncLabelObservable.compose(this.applySchedulersTransformer())
                .subscribe(labels -> {
                    onLabelGenerated(callback, labels);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * A null response skips both the notice and the callback.
     */
    private void onLabelGenerated(Callback<List<ProductLabel>> callback, ApiRespList<ProductLabel> apiRespList) {
        if (apiRespList != null) {
            Map extend = apiRespList.extend;
            if (extend != null) {
                showPrintChangeToast(String.valueOf(extend.get("delCount")));
            }
            notifyCallback(callback, apiRespList.data);
        }
    }

    /**
     * 商品信息变更导致未打印的数量提示
     */
    public void showPrintChangeToast(String delCountStr) {
        // A missing delCount reaches this method as the text "null" from String.valueOf, fails to
        // parse and counts as 0, so no toast appears. "3" shows the message with 3.
        int delCount = 0;
        if (!TextUtils.isEmpty(delCountStr)) {
            try {
                delCount = Integer.parseInt(delCountStr);
            } catch (Exception e) {
                // 非数字按 0 处理
                delCount = 0;
            }
        }
        if (delCount == 0) {
            return;
        }
        ToastUtil.showShortToastText(AppConfig.getInstance().getContext().getString(StringResourceIds.product_info_change_not_print, delCount));
    }

    /**
     * 订单打印上报
     */
    public Disposable reportPrintCount(long id, long taskId, int type, List<Long> orderIds, Callback<VoidResp> callback) {
        // Type 0 sends the task id to the order endpoint, and types 3, 4 and 18 call their own
        // endpoints, all with type 0. Types 5 and 6 both call the delivery endpoint with
        // printCountType 0: type 5 as type 2 with a one-item ids list holding this id, type 6 as
        // type 1 with orderIds. Any other type returns null and never calls the callback.
        KpOperatorApi kpApi = apiProvider.get();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", id);
        Observable<ApiVoidResp> observable = null;
        switch (type) {
            case 0:
                map.put("type", 0);
                map.put("taskId", taskId);
                observable = kpApi.reportOrderPrintCount(KpOperatorApiManager.create(map));
                break;
            case 3:
                map.put("type", 0);
                observable = kpApi.reportStockPrint(KpOperatorApiManager.create(map));
                break;
            case 4:
                map.put("type", 0);
                observable = kpApi.reportTransferPrintCount(KpOperatorApiManager.create(map));
                break;
            case 18:
                map.put("type", 0);
                observable = kpApi.reportInventoryPrint(KpOperatorApiManager.create(map));
                break;
            case 5:
                map.put("type", 2);
                map.put("printCountType", 0);
                map.put("ids", Collections.singletonList(id));
                observable = kpApi.reportDeliveryPrintCount(KpOperatorApiManager.create(map));
                break;
            case 6:
                map.put("type", 1);
                map.put("ids", orderIds);
                map.put("printCountType", 0);
                observable = kpApi.reportDeliveryPrintCount(KpOperatorApiManager.create(map));
                break;
            default:
                break;
        }

        if (observable != null) {
            return observable
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiVoidResp -> {
                        if (callback != null) {
                            callback.onSuccess(VoidResp.DEFAULT);
                        }
                    }, new SimpleErrorConsumer(callback));
        }

        return null;
    }

    /**
     * 订单打印上报
     */
    Disposable reportPrintCountWithTask(long id, long taskId, int type, List<Long> orderIds, Callback<VoidResp> callback) {
        // Mirrors reportPrintCount but sends 1 where that method sends 0 (type for 0, 3 and 4,
        // printCountType for 5 and 6). Type 18 here calls stockInventoryAddPrintCount with the
        // session's staff id and this id as the sheet id. Type 17 calls the in-stock endpoint, and
        // type 21 sends count -1 with the current staff as operator.
        KpOperatorApi kpApi = apiProvider.get();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", id);
        Observable<ApiVoidResp> observable = null;
        switch (type) {
            case 0:
                map.put("type", 1);
                map.put("taskId", taskId);
                observable = kpApi.reportOrderPrintCount(KpOperatorApiManager.create(map));
                break;
            case 3:
                map.put("type", 1);
                observable = kpApi.reportStockPrint(KpOperatorApiManager.create(map));
                break;
            case 4:
                map.put("type", 1);
                observable = kpApi.reportTransferPrintCount(KpOperatorApiManager.create(map));
                break;
            case 18:
                map.put("staffId", SessionManager.getInstance().getSession().getStaffId());
                map.put("stockInventorySheetId", id);
                map.put("type", 1);
                observable = kpApi.stockInventoryAddPrintCount(KpOperatorApiManager.create(map));
                break;
            case 5:
                map.put("type", 2);
                map.put("printCountType", 1);
                map.put("ids", Collections.singletonList(id));
                observable = kpApi.reportDeliveryPrintCount(KpOperatorApiManager.create(map));
                break;
            case 6:
                map.put("type", 1);
                map.put("ids", orderIds);
                map.put("printCountType", 1);
                observable = kpApi.reportDeliveryPrintCount(KpOperatorApiManager.create(map));
                break;
            case 17:
                map.put("type", 1);
                observable = kpApi.reportInStockPrint(KpOperatorApiManager.create(map));
                break;
            case 21:
                map.put("count", -1);
                Staff currentStaff = SessionManager.getInstance().getCurrentStaff();
                map.put("operatorId", currentStaff.staffId);
                map.put("operatorName", currentStaff.staffName);
                observable = kpApi.reportAccessoryPrintCount(KpOperatorApiManager.create(map));
                break;
            default:
                break;
        }

        if (observable != null) {
            return observable
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiVoidResp -> {
                        if (callback != null) {
                            callback.onSuccess(VoidResp.DEFAULT);
                        }
                    }, new SimpleErrorConsumer(callback));
        }

        return null;
    }

    /**
     * 远程打印单据
     */
    public Disposable pushRemotePrint(RemotePrintReq req, Callback<ApiVoidResp> callback) {
        // corpId and taskSenderId are overwritten from the session on the caller's request object
        // before it is sent.
        req.corpId = sessionProvider.get().getCorpId();
        req.taskSenderId = SessionManager.getInstance().getStaffId();
        return apiProvider.get().pushRemotePrint(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onRemotePrintPushed(req, callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * The toast is shown only when printModel is 0 and no callback was given; when a callback
     * exists, only the callback is notified.
     */
    private static void onRemotePrintPushed(RemotePrintReq req, Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) throws Exception {
        if (req.printModel == 0 && callback == null) {
            ToastUtil.showShortToast(StringResourceIds.remote_printer_has_received_the_print_signal);
        }
        if (callback != null) {
            callback.onSuccess(apiVoidResp);
        }
    }

    /**
     * 远程打印工单
     */
    public Disposable pushWorkOrderPrint(List<OrderPrints> orderPrints, long tempId, Callback<ApiVoidResp> callback) {
        // Sends the orders and the template id as a plain map; the reply goes to notifyCallback.
        Map<String, Object> map = new HashMap<>();
        map.put("orderPrints", orderPrints);
        map.put("templateId", tempId);
        return apiProvider.get().pushRemoteWorkOrderPrint(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onWorkOrderPrintPushed(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    private void onWorkOrderPrintPushed(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) {
        notifyCallback(callback, apiVoidResp);
    }

    /**
     * 远程打印单据
     */
    public Disposable pushRemoteOrderPrint(long orderId, int orderType, Callback<ApiVoidResp> callback) {
        // Fills only orderId and orderType. pushRemotePrint adds corpId and the sender, and every
        // other field keeps its default.
        RemotePrintReq printReq = new RemotePrintReq();
        printReq.orderId = orderId;
        printReq.orderType = orderType;
        return pushRemotePrint(printReq, callback);
    }

    /**
     * 远程打印记账单|流水单
     */
    public Disposable pushFinancePrint(FinanceCloudPrintReq req, Callback<ApiVoidResp> callback) {
        // corpId comes from the session and overwrites any value the caller set; the supplier
        // variant below does the same.
        req.corpId = sessionProvider.get().getCorpId();
        return apiProvider.get().pushRemoteFinancePrint(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onFinancePrintPushed(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * 供应商远程打印记账单|流水单
     */
    public Disposable pushSupplierFinancePrint(FinanceCloudPrintReq req, Callback<ApiVoidResp> callback) {
        req.corpId = sessionProvider.get().getCorpId();
        return apiProvider.get().pushRemoteSupplierFinancePrint(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onSupplierFinancePrintPushed(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onFinancePrintPushed(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) {
        if (callback != null) {
            callback.onSuccess(apiVoidResp);
        }
    }

    private static void onSupplierFinancePrintPushed(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) {
        if (callback != null) {
            callback.onSuccess(apiVoidResp);
        }
    }

    /**
     * 上报远程打印结果
     *
     * @param isSucceed 是否成功
     * @param taskId    任务id
     * @param errorType 失败类型
     */
    public Disposable reportRemotePrint(boolean isSucceed, long taskId, int errorType, Callback<ApiVoidResp> callback) {
        // taskStatus is 2 for success and 3 for failure, and failType is sent whatever the
        // outcome.
        AppLog.logInfoArgs(TAG, "RemotePrint:isSucceed: %b; taskId: %d; errorType: %d", isSucceed, taskId, errorType);
        Map<String, Object> map = new HashMap<>();
        map.put("taskStatus", isSucceed ? 2 : 3);
        map.put("taskId", taskId);
        map.put("failType", errorType);
        return apiProvider.get().reportRemotePrint(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiVoidResp -> {
                    onRemotePrintReported(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onRemotePrintReported(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) {
        if (callback != null) {
            callback.onSuccess(apiVoidResp);
        }
    }

    /**
     * 查询配货单打印信息
     */
    public Disposable getDeliverPrintInfo(DeliveryPrintInfoReq req, Callback<List<String>> callback) {
        long corpId = SessionManager.getInstance().getSession().getCorpId();
        req.setCorpId(corpId);
        // Routes on the decimal text of the template id: an id such as 103501, starting with
        // "1035", uses the custom endpoint, and any other id uses the standard one.
        // genProductLabels and isDeliverTemplateWithoutPieces use the same prefix test.
        if (String.valueOf(req.getTemplateId()).startsWith("1035")) {
            return apiProvider.get().getCustomDeliverPrintInfo(req)
                    .compose(applySchedulersTransformer())
                    .subscribe(listApiResp -> {
                        onDeliverInfoLoaded(callback, listApiResp);
                    }, new SimpleErrorConsumer(callback));
        }
        return apiProvider.get().getDeliverPrintInfo(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiResp -> {
                    onDeliverInfoLoadedRaw(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    private void onDeliverInfoLoaded(Callback<List<String>> callback, ApiResp<List<String>> apiResp) {
        notifyCallback(callback, apiResp.data);
    }

    private void onDeliverInfoLoadedRaw(Callback<List<String>> callback, ApiResp<List<String>> apiResp) {
        notifyCallback(callback, apiResp.data);
    }

    /**
     * 查询模板列表
     */
    public Disposable getTemplateList(Callback<List<PrintTemplate>> callback) {
        // The map step comes before the switch to the main thread, so a TransformCallback's
        // transform does not run on the main thread. Its result replaces data before onSuccess
        // runs on the main thread, and loadRemoteTemplates relies on that order.
        Map<String, Object> map = new HashMap<>();
        map.put("withCustomDeliveryTemplate", Boolean.TRUE);
        return apiProvider.get().getTemplateList(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .map(apiRespList -> mapTemplateListAll(callback, apiRespList))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiRespList -> {
                    onTemplateListAllLoaded(callback, apiRespList);
                }, new SimpleErrorConsumer(callback, !AppConfig.isInitialized()));
    }

    private static void onTemplateListAllLoaded(Callback<List<PrintTemplate>> callback, ApiRespList<PrintTemplate> apiResp) {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    /**
     * Only a TransformCallback changes the list; any other callback, including null, gets the raw
     * data.
     */
    private static ApiRespList mapTemplateListAll(Callback<List<PrintTemplate>> callback, ApiRespList rawList) throws Exception {
        if (callback instanceof TransformCallback) {
            rawList.data = (List) ((TransformCallback) callback).transform(rawList.data);
        }
        return rawList;
    }

    /**
     * 查询配货单模板列表
     */
    public Disposable getDeliveryTemplateList(Callback<List<PrintTemplate>> callback) {
        // Same pattern as getTemplateList, with an empty body and the delivery template endpoint.
        Map<String, Object> map = new HashMap<>();
        return apiProvider.get().getDeliveryTemplateList(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .map(apiRespList -> mapDeliveryTemplateList(callback, apiRespList))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiRespList -> {
                    onDeliveryTemplateListLoaded(callback, apiRespList);
                }, new SimpleErrorConsumer(callback, !AppConfig.isInitialized()));
    }

    private static ApiRespList mapDeliveryTemplateList(Callback<List<PrintTemplate>> callback, ApiRespList rawList) throws Exception {
        if (callback instanceof TransformCallback) {
            rawList.data = (List) ((TransformCallback) callback).transform(rawList.data);
        }
        return rawList;
    }

    private static void onDeliveryTemplateListLoaded(Callback<List<PrintTemplate>> callback, ApiRespList<PrintTemplate> apiResp) {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    /**
     * For each type in orderTypeIndexes, a template whose id equals the id that type's setting
     * holds for the template's media size gets its cached copy replaced. The copy is stored under
     * the template's own type and size. Templates not selected anywhere are not cached.
     */
    private void applyTemplateSettings(List<PrintTemplate> templates) {
        // init single template setting
        for (int type : orderTypeIndexes) {
            // for single type
            TemplateSetting templateSetting = loadTemplateSetting(type);
            for (PrintTemplate template : templates) {
                long templateId = templateSetting.getTemplateId(template.mediaSize);
                if (templateId == template.templateId) {
                    saveTemplateByKey(template.type, template.mediaSize, template);
                }
            }
        }
    }

    /**
     * distribute template where to save
     */
    public void distributeTemplates(List<PrintTemplate> templates) {
        // deliver templates
        List<PrintTemplate> deliverTemplates = Stream.of(templates)
                .filter(PrintManager::isCloudTypeTemplate)
                .toList();
        // Type 15 templates only update the delivery selections; every other type updates the
        // per-type caches.
        saveDeliverTemplates(deliverTemplates);
        // settings
        List<PrintTemplate> templateSettings = Stream.of(templates)
                .filter(PrintManager::isNotCloudType)
                .toList();
        applyTemplateSettings(templateSettings);
    }

    /**
     * Each cached delivery selection, cloud and local, is looked up by id in the new list and
     * saved again. A selection missing from the list, or none cached, is saved as null, which
     * clears it.
     */
    private void saveDeliverTemplates(List<PrintTemplate> templates) {
        // 云打印模板
        PrintTemplate cloudTemplateCached = loadDeliverCloudTemplate();
        PrintTemplate localTemplateCached = loadDeliverTemplateType();
        saveDeliverCloudTemplate(findMatchingTemplate(cloudTemplateCached, templates));

        // 本地打印机打印模板
        saveDeliverTemplateType(findMatchingTemplate(localTemplateCached, templates));
    }

    /**
     * A null target returns null without searching; otherwise the first template with the same id
     * wins.
     */
    private PrintTemplate findMatchingTemplate(PrintTemplate target, List<PrintTemplate> templates) {
        if (target != null) {
            long templateId = target.templateId;
            return Stream.of(templates)
                    .filter(o -> isSameTemplate(templateId, o))
                    .findFirst()
                    .orElse(null);
        }
        return null;
    }

    /**
     * isNotCloudTypeTemplate and isNotCloudType test the same condition.
     */
    private static boolean isNotCloudTypeTemplate(PrintTemplate o) {
        return o.type != 15;
    }

    private static boolean isNotCloudType(PrintTemplate o) {
        return o.type != 15;
    }

    private static boolean isCloudTypeTemplate(PrintTemplate o) {
        return o.type == 15;
    }

    private static boolean isSameTemplate(long cachedTemplateId, PrintTemplate o) {
        return o.templateId == cachedTemplateId;
    }

    /**
     * 根据单据类型获取打印图片数据
     */
    public Disposable getPicJsonByType(int templateType, WebPrinter printer, Callback<WebPrintBase64Res> callback) {
        // Covers fewer codes than requestPicByType. Codes 0 and 13 both use the order image with
        // no PDF path, and 3 calls the stock endpoint without the type-17 rewrite. 17, 18 and any
        // other code return null and never call the callback.
        Disposable disposable;
        switch (templateType) {
            case 0:
            case 13:
                disposable = getOrderPicJson(printer, callback);
                break;
            case 24:
                disposable = getRepairOrderPicJson(printer, callback);
                break;
            case 3:
                disposable = getStockOrderPicJson(printer, callback);
                break;
            case 4:
                disposable = getTransferOrderPicJson(printer, callback);
                break;
            case 5:
                disposable = getDeliveryOrderPicJson(printer, callback);
                break;
            case 20:
                disposable = getWorkOrderPicJson(printer, callback);
                break;
            case 21:
                disposable = getAccessoryOrderPicJson(printer, callback);
                break;
            default:
                disposable = null;
                break;
        }
        return disposable;
    }

    /**
     * Retrieves pic json
     */
    public Disposable getOrderPicJson(WebPrinter printer, Callback<WebPrintBase64Res> callback) {
        // The get*PicJson methods repeat the request* calls but subscribe on scheduler. Some reach
        // the API through apiProvider and others directly through KpOperatorApiManager.
        return apiProvider.get().getOrderPicJson(printer)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    onWebPicLoadedBase(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onWebPicLoadedBase(Callback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    /**
     * Retrieves pic json
     */
    private Disposable getRepairOrderPicJson(WebPrinter printer, Callback<WebPrintBase64Res> callback) {
        return KpOperatorApiManager.getInstance().getKpApi().getRepairOrderPicJson(printer)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    onRepairPicLoaded(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onRepairPicLoaded(Callback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    /**
     * Retrieves pic json
     */
    private Disposable getStockOrderPicJson(WebPrinter printer, Callback<WebPrintBase64Res> callback) {
        return apiProvider.get().getStockOrderPicJson(printer)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    onStockPicLoaded(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onStockPicLoaded(Callback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    /**
     * Retrieves pic json
     */
    private Disposable getTransferOrderPicJson(WebPrinter printer, Callback<WebPrintBase64Res> callback) {
        return apiProvider.get().getTransferOrderPicJson(printer)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    onTransferPicLoaded(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onTransferPicLoaded(Callback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    /**
     * Retrieves pic json
     */
    private Disposable getDeliveryOrderPicJson(WebPrinter printer, Callback<WebPrintBase64Res> callback) {
        return apiProvider.get().getDeliveryOrderPicJson(printer)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    onWebPicLoadedRaw(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onWebPicLoadedRaw(Callback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    /**
     * Retrieves pic json
     */
    private Disposable getWorkOrderPicJson(WebPrinter printer, Callback<WebPrintBase64Res> callback) {
        return apiProvider.get().getWorkOrderPicJson(printer)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    onWorkOrderPicLoaded(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onWorkOrderPicLoaded(Callback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    /**
     * Retrieves pic json
     */
    private Disposable getAccessoryOrderPicJson(WebPrinter printer, Callback<WebPrintBase64Res> callback) {
        return KpOperatorApiManager.getInstance().getKpApi().getAccessoryOrderPicJson(printer)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    onAccessoryOrderPicLoaded(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onAccessoryOrderPicLoaded(Callback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    /**
     * Retrieves finance pic json
     */
    public Disposable getFinancePicJson(long templateId, FinanceFlowPageRequest req, int type, Callback<WebPrintBase64Res> callback) {
        // Builds a body like requestFinancePic, with these differences: printer
        // "cloud_screenshots", the app's locale code as language, no corpId or print flag, and
        // searchFlowType for any type when it is set. Type 9 calls the supplier endpoint and every
        // other type calls the customer one.
        Map<String, Object> paramsMap = new HashMap<>();
        if (type == 9) {
            paramsMap.put("supplierId", req.supplierId);
        } else {
            paramsMap.put("customerId", req.customerId);
        }
        paramsMap.put("endTime", req.endTime);
        paramsMap.put("startTime", req.startTime);
        paramsMap.put("sortDirection", req.sortDirection);
        paramsMap.put("debt", req.debt);
        paramsMap.put("storeIds", req.storeIds);
        paramsMap.put("staffIds", req.staffIds);
        paramsMap.put("templateId", templateId);
        paramsMap.put("printer", "cloud_screenshots");

        paramsMap.put("language", LanguageUtils.getLocaleCode());
        if (req.searchFlowType != null) {
            paramsMap.put("searchFlowType", req.searchFlowType);
        }
        int typeTemp;
        if (req.flowType == 0) {
            typeTemp = req.counteractDetail ? 2 : 1;
        } else {
            typeTemp = req.includeDetail ? 4 : 3;
        }
        paramsMap.put("type", typeTemp);


        switch (type) {
            /*供应商财务流水*/
            case 9:
                return KpOperatorApiManager.getInstance().getKpApi().getSupplierFinancePicJson(KpOperatorApiManager.create(paramsMap))
                        .subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(apiResp -> {
                            onSupplierFinancePicLoaded(callback, apiResp);
                        }, new SimpleErrorConsumer(callback));
            default:
                return KpOperatorApiManager.getInstance().getKpApi().getFinancePicJson(KpOperatorApiManager.create(paramsMap))
                        .subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(apiResp -> {
                            onFinancePicLoaded(callback, apiResp);
                        }, new SimpleErrorConsumer(callback));
        }
    }

    private static void onFinancePicLoaded(Callback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    private static void onSupplierFinancePicLoaded(Callback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    /**
     * Binds with BIND_AUTO_CREATE to the print service. serviceBound becomes true only when
     * onServiceConnected runs, not when this call returns.
     */
    public void bindPrintService() {
        Intent service = new Intent(AppConfig.getInstance().getContext(), PrintService.class);
        AppConfig.getInstance().getContext().bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Sends command 3 and sets serviceBound false, so the next bindIfNotBound binds again.
     */
    public void stopServiceMessage() {
        if (serviceBound) {
            sendMessageToService(3);
            serviceBound = false;
        }
    }

    /**
     * serviceBound becomes true only in onServiceConnected, so each call made while a bind is
     * still pending calls bindService again.
     */
    public void bindIfNotBound() {
        if (!serviceBound) {
            bindPrintService();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Command 1 goes out as soon as the messenger exists, carrying replyMessenger before
            // any other command.
            AppLog.logInfo(TAG, "onServiceConnected");
            serviceMessenger = new Messenger(service);
            serviceBound = true;
            sendMessageToService(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing the messenger and flag means the next bindIfNotBound binds again.
            AppLog.logInfo(TAG, "onServiceDisconnected");
            serviceMessenger = null;
            serviceBound = false;
        }
    };

    /**
     * A null result is not kept as a value, so with nothing stored each call reads storage again.
     */
    public CloudPrinter getServicePrinter() {
        if (servicePrinter == null) {
            servicePrinter = loadServicePrinter();
        }
        return servicePrinter;
    }


    /**
     * Uses the cached type and the cached printer for it, which can differ from storage after
     * setPrinterType or setLocalPrinter.
     */
    public Printer getActivePrinter() {
        return loadCurrentPrinterByType(getPrinterType());
    }

    /**
     * 加载缓存的打印机
     */
    public Printer loadCurrentPrinterByType(int printerType) {
        // Type 1 uses the Bluetooth cache. Every other type shares the Wi-Fi cache and loads with
        // the given type, so type 3 loads null and tries again on the next call.
        if (printerType == 1) {
            if (btPrinter == null) {
                btPrinter = loadDefaultPrinterByType(printerType);
            }
            return btPrinter;
        } else {
            if (wifiPrinter == null) {
                wifiPrinter = loadDefaultPrinterByType(printerType);
            }
            return wifiPrinter;
        }
    }

    /**
     * Updates the in-memory cache only; saveDefaultPrinter is the method that writes storage.
     */
    public void setLocalPrinter(Printer printer) {
        if (printer.type == 1) {
            btPrinter = printer;
        } else {
            wifiPrinter = printer;
        }
    }

    /**
     * 获取标签模板列表
     */
    public Disposable getLabelPrintTemplateList(boolean fromNetwork, Callback<List<OldLabelPrintTemplate>> callback) {
        // fromNetwork decides whether the stored old-style label selection is reconciled with the
        // returned list.
        Map<String, Object> map = new HashMap<>();
        return apiProvider.get().labelPrintTemplateList(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiRespList -> {
                    onOldLabelTemplatesLoaded(fromNetwork, callback, apiRespList);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * When fromNetwork is set, a stored selection found by id is saved again from the list, and a
     * missing or absent one is replaced by the first template. An empty or null list leaves
     * storage as it is. The list goes to notifyCallback in the non-empty cases.
     */
    private void onOldLabelTemplatesLoaded(boolean fromNetwork, Callback<List<OldLabelPrintTemplate>> callback, ApiRespList<OldLabelPrintTemplate> apiRespList) {
        if (fromNetwork) {
            if (apiRespList.data == null || apiRespList.data.isEmpty()) {
                if (callback != null) {
                    callback.onSuccess(apiRespList.data);
                }
                return;
            }
            // 如果是从网络获取的标签模板，则在已选的模板中检测，是否已经删除，若已删除，则取第一个模板
            OldLabelPrintTemplate oldLabelPrintTemplate = loadOldLabelTemplateType();
            if (oldLabelPrintTemplate != null) {
                boolean isDeleted = true;
                for (OldLabelPrintTemplate template : apiRespList.data) {
                    if (oldLabelPrintTemplate.templateId == template.templateId) {
                        saveOldLabelTemplate(template);
                        isDeleted = false;
                        break;
                    }
                }
                if (isDeleted) {
                    saveOldLabelTemplate(apiRespList.data.get(0));
                }
            } else {
                saveOldLabelTemplate(apiRespList.data.get(0));
            }
        }
        notifyCallback(callback, apiRespList.data);
    }

    /**
     * 获取云端标签模板列表
     */
    public Disposable getCloudTemplateList(boolean fromNetwork, Callback<List<LabelPrintTemplate>> callback) {
        // fromNetwork decides whether the stored cloud label selection is reconciled; the work is
        // done by handleLabelTemplates with type 0.
        Map<String, Object> map = new HashMap<>();
        return apiProvider.get().getCloudTemplateList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(apiRespList -> {
                    onCloudLabelTemplatesLoaded(fromNetwork, callback, apiRespList);
                }, new SimpleErrorConsumer(callback));
    }

    private void onCloudLabelTemplatesLoaded(boolean fromNetwork, Callback<List<LabelPrintTemplate>> callback, ApiRespList<LabelPrintTemplate> apiRespList) {
        handleLabelTemplates(0, fromNetwork, apiRespList, callback);
    }

    /**
     * @param type 0：云端标签模板 1：本地标签模板
     */
    private void handleLabelTemplates(int type, boolean fromNetwork, ApiRespList<LabelPrintTemplate> apiRespList, Callback<List<LabelPrintTemplate>> callback) {
        // With fromNetwork false the list is only passed on. With it true, the stored cloud (type
        // 0) or local (type 1) selection is checked against the list and saved again, so the
        // stored copy matches the server's current version.
        if (fromNetwork) {
            LabelPrintTemplate labelPrintTemplate;
            if (type == 0) {
                labelPrintTemplate = loadLabelCloudTemplate();
            } else {
                labelPrintTemplate = loadLabelLocalTemplate();
            }

            // An empty or null list clears any stored selection, and the callback, if given, gets
            // the list as it arrived.
            if (apiRespList.data == null || apiRespList.data.isEmpty()) {

                if (labelPrintTemplate != null) {
                    if (type == 0) {
                        saveLabelCloudTemplate(null);
                    } else if (type == 1) {
                        saveLabelLocalTemplate(null);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(apiRespList.data);
                }
                return;
            }
            // 如果是从网络获取的标签模板，则在已选的模板中检测，是否已经删除，若已删除，则重新选取
            if (labelPrintTemplate == null) {
                // With no selection yet, the first template marked industryOption wins, otherwise
                // the first in the list. Example: from [A, B(industry), C] it picks B.
                List<LabelPrintTemplate> industryLabels = Stream.of(apiRespList.data)
                        .filter(o -> o.industryOption)
                        .toList();
                labelPrintTemplate = (industryLabels.isEmpty() ? apiRespList.data : industryLabels).get(0);
            } else {
                // 与选中的模板id 一致的模板
                LabelPrintTemplate oldTemplate = labelPrintTemplate;
                LabelPrintTemplate chosen = Stream.of(apiRespList.data)
                        .filter(o -> (o.templateId == oldTemplate.templateId))
                        .findFirst()
                        .orElse(null);
                boolean isDeleted = true;
                if (chosen != null) {
                    labelPrintTemplate = chosen;
                    isDeleted = false;
                }
                // The stored selection is no longer on the server, so the same industry-first rule
                // picks a replacement.
                if (isDeleted) {
                    // 未找到与选中的模板id 一致的模板，默认取第一个行业推荐标签模板，若没有，取第一个标签
                    List<LabelPrintTemplate> industryLabels = Stream.of(apiRespList.data)
                            .filter(o -> o.industryOption)
                            .toList();
                    labelPrintTemplate = (industryLabels.isEmpty() ? apiRespList.data : industryLabels).get(0);
                }
            }

            if (type == 0) {
                saveLabelCloudTemplate(labelPrintTemplate);
            } else if (type == 1) {
                saveLabelLocalTemplate(labelPrintTemplate);
            }
        }
        notifyCallback(callback, apiRespList.data);
    }

    /**
     * 根据设备编号获取打印机
     */
    public Disposable findCloudPrinter(String deviceNo, Callback<CloudPrinter> callback) {
        // Looks up a cloud printer by device number and passes the server's printer, possibly
        // null, to the callback.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceNo", deviceNo);
        return apiProvider.get().findCloudPrinter(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(apiRespPrinter -> {
                    onCloudPrinterFound(callback, apiRespPrinter);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onCloudPrinterFound(Callback<CloudPrinter> callback, ApiResp<CloudPrinter> apiRespPrinter) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiRespPrinter.data);
        }
    }

    /**
     * 解绑设备、打印机
     */
    public Disposable deleteRemoteDevice(long deviceId, Callback<ApiVoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        return apiProvider.get().deleteRemoteDevice(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onDeviceDeleted(deviceId, callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Clears each stored cloud printer and the in-memory service printer whose deviceId matches,
     * then calls the callback, which must not be null. getServicePrinter runs after storage is
     * cleared, so a reload cannot bring the deleted printer back.
     */
    private void onDeviceDeleted(long deviceId, Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) throws Exception {
        CloudPrinter servicePrinter = loadServicePrinter();
        if (servicePrinter != null && servicePrinter.deviceId == deviceId) {
            saveServicePrinter(null);
        }
        CloudPrinter cachedServicePrinter = getServicePrinter();
        if (cachedServicePrinter != null && cachedServicePrinter.deviceId == deviceId) {
            setServicePrinter(null);
        }
        CloudPrinter labelServicePrinter = loadLabelServicePrinter();
        if (labelServicePrinter != null && labelServicePrinter.deviceId == deviceId) {
            saveLabelServicePrinter(null);
        }
        CloudPrinter deliverCloudPrinter = loadDeliverCloudPrinter();
        if (deliverCloudPrinter != null && deliverCloudPrinter.deviceId == deviceId) {
            saveDeliverCloudPrinter(null);
        }
        callback.onSuccess(apiVoidResp);
    }

    /**
     * 绑定远程设备
     */
    public Disposable bindCloudPrinter(BindCloudPrinterReq req, Callback<Boolean> callback) {
        return apiProvider.get().bindRemoteDevice(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiResp -> {
                    onCloudPrinterBound(req, callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * deviceId comes from the response's extend map, and 0 skips the renames. Each stored printer
     * with that id takes the request's printerName and is saved again. The callback gets the
     * server's Boolean and must not be null.
     */
    private void onCloudPrinterBound(BindCloudPrinterReq req, Callback<Boolean> callback, ApiResp<Boolean> apiResp) throws Exception {
        long deviceId = NumberUtils.parseLong(apiResp.extend.get("deviceId"));
        if (deviceId != 0) {
            CloudPrinter servicePrinter = loadServicePrinter();
            if (servicePrinter != null && servicePrinter.deviceId == deviceId) {
                servicePrinter.printerName = req.printerName;
                saveServicePrinter(servicePrinter);
            }
            CloudPrinter deliverCloudPrinter = loadDeliverCloudPrinter();
            if (deliverCloudPrinter != null && deliverCloudPrinter.deviceId == deviceId) {
                deliverCloudPrinter.printerName = req.printerName;
                saveDeliverCloudPrinter(deliverCloudPrinter);
            }
            CloudPrinter labelServicePrinter = loadLabelServicePrinter();
            if (labelServicePrinter != null && labelServicePrinter.deviceId == deviceId) {
                labelServicePrinter.printerName = req.printerName;
                saveLabelServicePrinter(labelServicePrinter);
            }
        }
        callback.onSuccess(apiResp.data);
    }

    /**
     * 远程打印标签
     */
    public Disposable cloudPrintLabel(GenPrintLabelRequest req, Callback<ApiVoidResp> callback) {
        // Sends the label print request as given; the result handler shows the delCount notice.
        return apiProvider.get().cloudPrintLabel(req)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    onCloudLabelPrinted(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Like onLabelBatchPrinted: the delCount notice, then a new empty ApiVoidResp to
     * notifyCallback.
     */
    private void onCloudLabelPrinted(Callback<ApiVoidResp> callback, ApiResp apiResp) throws Exception {
        if (apiResp != null) {
            Map extend = apiResp.extend;
            if (extend != null) {
                showPrintChangeToast(String.valueOf(extend.get("delCount")));
            }
        }
        notifyCallback(callback, new ApiVoidResp());
    }

    /**
     * generate labels[打印] which could be used for print
     * return LabelPrintData List
     */
    public Disposable genProductLabels(GenPrintLabelRequest req, Callback<List<LabelPrintData>> callback) {
        // Four routes. A template id starting with "1035" uses customLabelPrint for printerType 2
        // and genProductLabel otherwise. Any other id uses genProductLabelV2 for printerType 2 and
        // genProductLabel otherwise. Both result handlers show the delCount notice and pass the
        // label data on.
        if (String.valueOf(req.templateId).startsWith("1035")) {
            Observable<ApiRespList<LabelPrintData>> asyncLabelObservable;
            if (req.printerType == 2) {
                asyncLabelObservable = apiProvider.get().customLabelPrint(req);
            } else {
                asyncLabelObservable = apiProvider.get().genProductLabel(req);
            }
            return asyncLabelObservable.subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiRespList -> {
                        onLabelListLoaded(callback, apiRespList);
                    }, new SimpleErrorConsumer(callback));
        }

        Observable<ApiRespList<LabelPrintData>> asyncLabelObservable;
        if (req.printerType == 2) {
            asyncLabelObservable = apiProvider.get().genProductLabelV2(req);
        } else {
            asyncLabelObservable = apiProvider.get().genProductLabel(req);
        }
        return asyncLabelObservable.subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiRespList -> {
                    onProductLabelsLoaded(callback, apiRespList);
                }, new SimpleErrorConsumer(callback));
    }

    private void onLabelListLoaded(Callback<List<LabelPrintData>> callback, ApiRespList<LabelPrintData> apiRespList) {
        if (apiRespList != null) {
            Map extend = apiRespList.extend;
            if (extend != null) {
                showPrintChangeToast(String.valueOf(extend.get("delCount")));
            }
        }
        if (callback != null) {
            callback.onSuccess(apiRespList.data);
        }
    }

    private void onProductLabelsLoaded(Callback<List<LabelPrintData>> callback, ApiRespList<LabelPrintData> apiRespList) {
        if (apiRespList != null) {
            Map extend = apiRespList.extend;
            if (extend != null) {
                showPrintChangeToast(String.valueOf(extend.get("delCount")));
            }
        }
        if (callback != null) {
            callback.onSuccess(apiRespList.data);
        }
    }

    /**
     * cloud print flow finance
     */
    public Disposable cloudPrintFlowFinance(CloudPrintOrderReq req, Callback<ApiVoidResp> callback) {
        // The cloudPrint* methods differ only in endpoint. Each sends the request as given, lets
        // applySchedulersTransformer set the threads, passes the reply to notifyCallback and sends
        // failures to SimpleErrorConsumer.
        return apiProvider.get().cloudPrintFlowFinance(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onFlowFinancePrinted(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    private void onFlowFinancePrinted(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) {
        notifyCallback(callback, apiVoidResp);
    }

    /**
     * cloud print pick order
     */
    public Disposable cloudPrintPickOrder(PrintPickOrderReq req, Callback<ApiVoidResp> callback) {
        return apiProvider.get().cloudPrintPrintPickOrder(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onPickOrderPrinted(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    private void onPickOrderPrinted(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) {
        notifyCallback(callback, apiVoidResp);
    }

    /**
     * cloud print stock inventory order
     */
    public Disposable cloudPrintStockInventoryOrder(CloudPrintOrderReq req, Callback<ApiVoidResp> callback) {
        return apiProvider.get().cloudPrintStockInventoryOrder(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onStockInventoryOrderSentRaw(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    private void onStockInventoryOrderSentRaw(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) throws Exception {
        notifyCallback(callback, apiVoidResp);
    }

    /**
     * cloud print accessory order
     */
    public Disposable cloudPrintAccessoryOrder(CloudPrintOrderReq req, Callback<ApiVoidResp> callback) {
        return apiProvider.get().cloudPrintAccessoryOrder(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onAccessoryOrderPrintedRaw(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    private void onAccessoryOrderPrintedRaw(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) throws Exception {
        notifyCallback(callback, apiVoidResp);
    }

    /**
     * cloud print delivery order
     */
    public Disposable cloudPrintDeliveryOrder(CloudPrintOrderReq req, Callback<ApiVoidResp> callback) {
        return apiProvider.get().cloudPrintDeliveryOrder(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onDeliveryOrderPrinted(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    private void onDeliveryOrderPrinted(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) throws Exception {
        notifyCallback(callback, apiVoidResp);
    }

    /**
     * send transfer order
     */
    public Disposable cloudPrintTransferOrder(CloudPrintOrderReq req, Callback<ApiVoidResp> callback) {
        return apiProvider.get().cloudPrintTransferOrder(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onTransferOrderSentRaw(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    private void onTransferOrderSentRaw(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) throws Exception {
        notifyCallback(callback, apiVoidResp);
    }

    /**
     * send stock order
     */
    public Disposable cloudPrintStockOrder(CloudPrintOrderReq req, Callback<ApiVoidResp> callback) {
        return apiProvider.get().cloudPrintStockOrder(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onStockOrderSent(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    private void onStockOrderSent(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) {
        notifyCallback(callback, apiVoidResp);
    }

    /**
     * cloud print repair order
     */
    public Disposable cloudPrintRepairOrder(CloudPrintOrderReq req, Callback<ApiVoidResp> callback) {
        return apiProvider.get().cloudPrintRepairOrder(req)
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onRepairOrderPrinted(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    private void onRepairOrderPrinted(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) {
        notifyCallback(callback, apiVoidResp);
    }

    /**
     * 获取工单标签打印信息
     */
    public Disposable getWorkOrderLabelPrintInfo(long orderId, long templateId, String deviceId, Callback<WorkOrderLabelPrintInfo> callback) {
        // deviceId is sent under the deviceNo key, next to the order and template ids.
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("templateId", templateId);
        paramsMap.put("deviceNo", deviceId);
        return apiProvider.get().getWorkOrderLabelPrintInfo(KpOperatorApiManager.create(paramsMap))
                .compose(applySchedulersTransformer())
                .subscribe(apiRespInfo -> {
                    onWorkOrderLabelInfoLoaded(callback, apiRespInfo);
                }, new SimpleErrorConsumer(callback));
    }

    private void onWorkOrderLabelInfoLoaded(Callback<WorkOrderLabelPrintInfo> callback, ApiResp<WorkOrderLabelPrintInfo> apiRespInfo) throws Exception {
        notifyCallback(callback, apiRespInfo.data);
    }

    /**
     * deliver label cloud print
     */
    public Disposable deliverCloudPrint(long orderId, int printNumber, long deviceId, long templateId, Callback<ApiVoidResp> callback) {
        // Starts from the map that paramsProvider supplies and adds the print count, order,
        // template and device; systemType is always 0.
        Map<String, Object> map = paramsProvider.get();
        map.put("printNumber", printNumber);
        map.put("orderId", orderId);
        map.put("templateId", templateId);
        map.put("deviceId", deviceId);
        map.put("systemType", 0);
        return apiProvider.get().deliverCloudPrint(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(apiVoidResp -> {
                    onDeliverPrintSent(callback, apiVoidResp);
                }, new SimpleErrorConsumer(callback));
    }

    private void onDeliverPrintSent(Callback<ApiVoidResp> callback, ApiVoidResp apiVoidResp) throws Exception {
        notifyCallback(callback, apiVoidResp);
    }

    /**
     * delete template
     */
    public Disposable deleteTemplate(PrintTemplate printTemplate, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("templateId", printTemplate.templateId);
        return apiProvider.get().delTemplate(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(apiResp -> {
                    onTemplateDeleted(printTemplate, callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Removes the id from the type's TemplateSetting, removes the cached template for its type and
     * size, and saves the setting, then reports VoidResp.DEFAULT. The callback must not be null.
     */
    private void onTemplateDeleted(PrintTemplate printTemplate, Callback<VoidResp> callback, ApiVoidResp apiResp) throws Exception {
        TemplateSetting templateSetting = loadTemplateSetting(printTemplate.type);
        templateSetting.delete(printTemplate.templateId);
        saveTemplateByKey(printTemplate.type, printTemplate.mediaSize, null);
        saveTemplateSetting(printTemplate.type, templateSetting);
        callback.onSuccess(VoidResp.DEFAULT);
    }

    /**
     * 根据id获取模板
     */
    public Disposable fetchTemplate(long templateId, Callback<PrintTemplate> callback) {
        // The callback must not be null and may receive null data; kp6SettingCallback checks for
        // that.
        Map<String, Object> map = new HashMap<>();
        map.put("templateId", templateId);
        return apiProvider.get().getTemplate(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(printTemplateApiResp -> {
                    onTemplateFetched(callback, printTemplateApiResp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onTemplateFetched(Callback<PrintTemplate> callback, ApiResp<PrintTemplate> printTemplateApiResp) throws Exception {
        callback.onSuccess(printTemplateApiResp.data);
    }

    /**
     * deleteCloudTemplate template
     */
    public Disposable deleteCloudTemplate(LabelPrintTemplate printTemplate, Callback<ApiVoidResp> callback) {
        // Deletes on the server only; the stored label selections are left for the next
        // reconciliation by handleLabelTemplates.
        Map<String, Object> params = new HashMap<>();
        params.put("templateId", printTemplate.templateId);
        return apiProvider.get().deleteCloudTemplate(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(apiResp -> {
                    onCloudTemplateDeleted(callback, apiResp);
                }, new SimpleErrorConsumer(callback));

    }

    private void onCloudTemplateDeleted(Callback<ApiVoidResp> callback, ApiVoidResp apiPrintTemplate) throws Exception {
        notifyCallback(callback, apiPrintTemplate);
    }


    /**
     * 保存云端标签模板
     */
    public Disposable addOrUpdateCloudTemplate(LabelPrintTemplate labelPrintTemplate, Callback<ApiVoidResp> callback) {
        return apiProvider.get().addOrUpdateCloudTemplate(labelPrintTemplate)
                .compose(applySchedulersTransformer())
                .subscribe(apiRespLTemplate -> {
                    onCloudTemplateSaved(callback, apiRespLTemplate);
                }, new SimpleErrorConsumer(callback));
    }

    private void onCloudTemplateSaved(Callback<ApiVoidResp> callback, ApiVoidResp apiRespLTemplate) throws Exception {
        notifyCallback(callback, apiRespLTemplate);
    }

    /**
     * 保存预览模板
     */
    public Disposable savePreviewTemplate(PrintTemplate printTemplate, Callback<Long> callback) {
        // Passes the saved template's id from the response to the callback, which must not be
        // null.
        return apiProvider.get().savePreviewTemplate(printTemplate)
                .compose(applySchedulersTransformer())
                .subscribe(apiRespLTemplateId -> {
                    onPreviewTemplateSaved(callback, apiRespLTemplateId);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onPreviewTemplateSaved(Callback<Long> callback, ApiResp<Long> apiRespLTemplateId) throws Exception {
        callback.onSuccess(apiRespLTemplateId.data);
    }

    /**
     * 更新远程设备名称
     */
    public Disposable updateRemoteDevicePrinterName(long deviceId, String printerName, Callback<ApiVoidResp> callback) {
        // The stored printers are renamed only after the server accepts the change, and the
        // callback must not be null.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("printerName", printerName);
        return apiProvider.get().updateRemoteDevice(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(apiResp -> {
                    onDeviceNameUpdated(deviceId, printerName, callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    private void onDeviceNameUpdated(long deviceId, String printerName, Callback<ApiVoidResp> callback, ApiVoidResp apiResp) throws Exception {
        updatePrinterNameLocally(deviceId, printerName);
        callback.onSuccess(apiResp);
    }

    /**
     * 更新远程小票机配置
     */
    public Disposable updateDdeShiConfig(final CloudPrinter printer, Callback<ApiVoidResp> callback) {
        return apiProvider.get().updateDdeShiConfig(printer)
                .compose(applySchedulersTransformer())
                .subscribe(apiResp -> {
                    onCloudDdeConfigUpdated(printer, callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Same local rename as updateRemoteDevicePrinterName, but here a null callback is allowed.
     */
    private void onCloudDdeConfigUpdated(CloudPrinter printer, Callback<ApiVoidResp> callback, ApiVoidResp apiResp) throws Exception {
        updatePrinterNameLocally(printer.deviceId, printer.printerName);
        if (callback != null) {
            callback.onSuccess(apiResp);
        }
    }

    /**
     * Renames each of the three stored cloud printers whose device id matches and saves each one
     * back; printers with other ids are untouched.
     */
    private void updatePrinterNameLocally(long deviceId, String printerName) {
        CloudPrinter servicePrinter = loadServicePrinter();
        if (servicePrinter != null && servicePrinter.deviceId == deviceId) {
            servicePrinter.printerName = printerName;
            saveServicePrinter(servicePrinter);
        }
        CloudPrinter deliverCloudPrinter = loadDeliverCloudPrinter();
        if (deliverCloudPrinter != null && deliverCloudPrinter.deviceId == deviceId) {
            deliverCloudPrinter.printerName = printerName;
            saveDeliverCloudPrinter(deliverCloudPrinter);
        }
        CloudPrinter labelServicePrinter = loadLabelServicePrinter();
        if (labelServicePrinter != null && labelServicePrinter.deviceId == deviceId) {
            labelServicePrinter.printerName = printerName;
            saveLabelServicePrinter(labelServicePrinter);
        }
    }

    /**
     * 更新迷你条码设置
     */
    public Disposable updateMiniBarcodeType(long miniBarcodeType, Callback<Boolean> callback) {
        // The reply's Boolean goes to the callback on the main thread when a callback is given.
        Map<String, Object> map = new HashMap<>();
        map.put("miniBarcodeType", miniBarcodeType);
        return apiProvider.get().updateXinyeTemplateMiniBarcodeType(KpOperatorApiManager.create(map))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResp -> {
                    onMiniBarcodeUpdated(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onMiniBarcodeUpdated(Callback<Boolean> callback, ApiResp<Boolean> apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    /**
     * Reads the setting from the offline profile when AppConfig is initialized and from the sale
     * manager otherwise.
     */
    public int loadMiniBarcodeType() {
        if (AppConfig.isInitialized()) {
            return OfflineManager.getInstance().getProfileComponent().getCorpSettingRead().getMiniBarcodeType();
        } else {
            return ManagerRegistry.getInstance().getSaleManager().getCorpSettingRead().getMiniBarcodeType();
        }
    }

    private static void onTemplateSaved(Callback<PrintTemplate> callback, ApiResp<PrintTemplate> apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    /**
     * saveTemplate
     */
    public Disposable saveTemplate(PrintTemplate printTemplate, Callback<PrintTemplate> callback) {
        return apiProvider.get().saveTemplate(printTemplate)
                .compose(applySchedulersTransformer())
                .subscribe(printTemplateApiResp -> {
                    onTemplateSaved(callback, printTemplateApiResp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * getCloudPrinterList
     */
    public Disposable getCloudPrinterList(Integer devicePrintType, Integer fromDevicePrintType, Callback<List<CloudPrinter>> callback) {
        // devicePrintType filters the server list. fromDevicePrintType is used only locally, by
        // removeMissingCloudPrinters, to choose which stored printers may be cleared.
        Map<String, Object> map = new HashMap<>();
        map.put("devicePrintType", devicePrintType);
        return apiProvider.get().getCloudPrinterList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(apiRespPrinters -> {
                    onCloudPrinterListLoaded(fromDevicePrintType, callback, apiRespPrinters);
                }, new SimpleErrorConsumer(callback));
    }

    private void onCloudPrinterListLoaded(Integer fromDevicePrintType, Callback<List<CloudPrinter>> callback, ApiRespList<CloudPrinter> apiRespPrinters) throws Exception {
        removeMissingCloudPrinters(fromDevicePrintType, apiRespPrinters.data);
        notifyCallback(callback, apiRespPrinters.data);
    }

    /**
     * 如果本地的服务打印机不存在于返回的数据中，则将本地设置的打印机设为空
     */
    private void removeMissingCloudPrinters(Integer fromDevicePrintType, List<CloudPrinter> cloudPrinters) {
        // Clears each stored cloud printer (service, label, delivery) whose deviceId is not in the
        // list. fromDevicePrintType limits which role may be cleared: null allows all three, 1
        // only the service printer, 2 only the label printer and 3 only the delivery printer. A
        // list fetched for one role therefore does not clear the others.
        CloudPrinter servicePrinter = loadServicePrinter();
        CloudPrinter labelServicePrinter = loadLabelServicePrinter();
        CloudPrinter deliverCloudPrinter = loadDeliverCloudPrinter();
        // With nothing stored there is nothing to compare, so the scan is skipped.
        boolean noLocalPrinters = servicePrinter == null && labelServicePrinter == null && deliverCloudPrinter == null;
        if (noLocalPrinters) {
            return;
        }

        boolean saleServiceExists = false;
        boolean labelExists = false;
        boolean deliverExists = false;
        for (int i = 0; i < cloudPrinters.size(); i++) {
            if (servicePrinter != null && servicePrinter.deviceId == cloudPrinters.get(i).deviceId) {
                saleServiceExists = true;
            }
            if (labelServicePrinter != null && labelServicePrinter.deviceId == cloudPrinters.get(i).deviceId) {
                labelExists = true;
            }
            if (deliverCloudPrinter != null && deliverCloudPrinter.deviceId == cloudPrinters.get(i).deviceId) {
                deliverExists = true;
            }
        }

        if (!saleServiceExists && servicePrinter != null && (fromDevicePrintType == null || fromDevicePrintType == 1)) {
            saveServicePrinter(null);
        }
        if (!labelExists && labelServicePrinter != null && (fromDevicePrintType == null || fromDevicePrintType == 2)) {
            saveLabelServicePrinter(null);
        }
        if (!deliverExists && deliverCloudPrinter != null && (fromDevicePrintType == null || fromDevicePrintType == 3)) {
            saveDeliverCloudPrinter(null);
        }
    }

    /**
     * 查询云端商城模板列表
     */
    public Disposable getCloudStoreTemplates(Callback<List<PrintTemplate>> callback) {
        Map<String, Object> map = new HashMap<>();
        return apiProvider.get().getCloudStoreTemplateList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(apiResp -> {
                    onCloudStoreTemplatesLoaded(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Each template of media size 4 becomes a4Template and every other one becomes smallTemplate,
     * so when several share a kind the last in the list wins. A null data list throws
     * NullPointerException in the loop.
     */
    private void onCloudStoreTemplatesLoaded(Callback<List<PrintTemplate>> callback, ApiRespList<PrintTemplate> apiResp) throws Exception {
        for (PrintTemplate printTemplate : apiResp.data) {
            if (printTemplate.mediaSize == 4) {
                a4Template = printTemplate;
            } else {
                smallTemplate = printTemplate;
            }
        }
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    /**
     * 获取本地标签模板
     */
    public Disposable getLocalLabelTemplates(boolean fromNetwork, Boolean customType, Callback<List<LabelPrintTemplate>> callback) {
        // A null customType leaves the filter out; true sends 1 and false sends 0.
        // getLocalLabelTemplatesAll passes null.
        Map<String, Object> map = new HashMap<>();
        if (customType != null) {
            map.put("customType", customType ? 1 : 0);
        }

        return apiProvider.get().getLocalLabelTemplateList(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(apiRespList -> {
                    onLocalLabelTemplatesLoaded(fromNetwork, callback, apiRespList);
                }, new SimpleErrorConsumer(callback));
    }

    private void onLocalLabelTemplatesLoaded(boolean fromNetwork, Callback<List<LabelPrintTemplate>> callback, ApiRespList<LabelPrintTemplate> apiRespList) throws Exception {
        handleLabelTemplates(1, fromNetwork, apiRespList, callback);
    }

    /**
     * 获取本地标签模板
     */
    public Disposable getLocalLabelTemplatesAll(boolean fromNetwork, Callback<List<LabelPrintTemplate>> callback) {
        return getLocalLabelTemplates(fromNetwork, null, callback);
    }

    /**
     * Resets the cancel flag and posts the search to handler. The callback is held weakly, so a
     * screen that goes away is not kept alive by the scan, and a cleared reference means no result
     * is delivered.
     */
    public void searchPrinters(boolean showDiscovering, Callback<List<Printer>> callback) {
        searchCancelled = false;
        WeakReference<Callback<List<Printer>>> ref = new WeakReference<>(callback);
        handler.post(() -> searchPrintersTask(ref, showDiscovering));
    }

    /**
     * Three stages, each ending the search on success: a UDP ping, a TCP probe of this device's
     * own address, then a sweep of the /24 subnet. At most one printer is ever returned, and an
     * empty list means none was found.
     */
    private void searchPrintersTask(WeakReference<Callback<List<Printer>>> ref, boolean showDiscovering) {
        final ArrayList<Printer> printers = new ArrayList<>();
        // First probe: a UDP ping to a fixed address on port 9000; any reply ends the search with
        // that printer.
        Printer printer = pingPrinter("239.100.100.1", 9000);
        if (printer != null) {
            printers.add(printer);
            notifyPrinterListDeferred(printers, ref);
            return;
        }
        // Second probe: a TCP connect to this device's own IP on port 10019, with a 1-second
        // timeout.
        printer = connectPrinter(NetworkManager.getInstance().getNetworkState().ipAddress, 10019, 1000);
        if (printer != null) {
            printers.add(printer);
            notifyPrinterListDeferred(printers, ref);
            return;
        }
        // With showDiscovering set, the search stops here and the callback gets onError(null) on
        // the main thread instead of starting the sweep.
        if (showDiscovering) {
            TaskDispatcher.getInstance().runOnMain(() -> notifySearchError(ref));
            return;
        }
        // ip must be dotted IPv4 text; only its last part is replaced for each candidate.
        String ip = NetworkManager.getInstance().getNetworkState().ipAddress;
        String[] parts = ip.split("\\.");
        // 先扫描 .188，再依次扫描 .2 至 .254（跳过已扫描的 .188）
        for (int i = 188; i < 255 && !searchCancelled; i++) {
            parts[3] = "" + i;
            String connectIp = TextUtils.join(".", parts);
            printer = connectPrinter(connectIp, defaultPort, 300);
            if (printer != null) {
                printers.add(printer);
                break;
            }
            // Jumps keep .188 from being probed twice: after .188, i becomes 1 and the loop's i++
            // makes it 2. After .187, i becomes 188 and the loop's i++ makes it 189. That gives
            // 253 probes of 300 ms each, about 76 seconds at worst, with cancellation checked
            // before each one.
            if (i == 188) {
                i = 1;
            }
            if (i == 187) {
                i++;
            }
        }
        notifyPrinterListDeferred(printers, ref);
    }

    public void cancelSearch() {
        searchCancelled = true;
    }

    /**
     * A connect that succeeds within timeout milliseconds counts as a printer. The socket is
     * closed at once and a type-2 Printer is returned with the IP in both string positions and the
     * probed port. Any failure, including a timeout, is logged and returns null.
     */
    private Printer connectPrinter(String ip, int port, int timeout) {
        Socket socket = new Socket();
        try {
            AppLog.logInfoArgs(TAG, "connect %s:%s start", ip, port);
            socket.connect(new InetSocketAddress(ip, port), timeout);
            socket.close();
            AppLog.logInfoArgs(TAG, "close %s:%s end", ip, port);
            return new Printer(2, ip, 1, ip, port);
        } catch (Exception e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * Always leaves the field null, even when close throws.
     */
    public void closeUdpSocket() {
        try {
            if (udpSocket != null && !udpSocket.isClosed()) {
                udpSocket.close();
            }
            udpSocket = null;
        } catch (Exception e) {
            udpSocket = null;
            AppLog.logException(e);
        }

    }

    /**
     * ping same network device
     */
    public Printer pingPrinter(final String ip, int port) {
        // Opens a new socket in the shared udpSocket field with a 2-second receive timeout, sends
        // a fixed payload encoded as UTF-8, and lets listenUdpPrinter wait for a reply. The socket
        // is closed on success and on failure.
        try {
            AppLog.logInfoArgs(TAG, "connect %s:%s start", ip, port);
            udpSocket = new DatagramSocket();
            udpSocket.setReuseAddress(true);
            udpSocket.setSoTimeout(2 * 1000);
            final InetAddress serverAddr = InetAddress.getByName(ip);
            byte[] data = "eyJjbWQiOiJQaW5nIn0=".getBytes(StandardCharsets.UTF_8);
            DatagramPacket packet = new DatagramPacket(data, data.length, serverAddr, port);
            udpSocket.send(packet);
            Printer printer = listenUdpPrinter(udpSocket);
            closeUdpSocket();
            AppLog.logInfoArgs(TAG, "close %s:%s end", ip, port);
            return printer;
        } catch (Exception e) {
            AppLog.logException(e);
            closeUdpSocket();
        }
        return null;
    }

    /**
     * 等待设备回复，收到非空消息后连接回复方
     */
    public Printer listenUdpPrinter(DatagramSocket socket) throws Exception {
        // Keeps receiving until a reply has text after trimming. A receive timeout throws
        // SocketTimeoutException, which is an InterruptedIOException, and returns null. The
        // replying host is then probed by TCP on port 10019.
        AppLog.logInfo(TAG, "UDPListen start");
        byte[] lMsg = new byte[1024];
        String tUDPMessage;
        String ipAddress;
        do {
            DatagramPacket packet = new DatagramPacket(lMsg, 1024);
            try {
                socket.receive(packet);
            } catch (InterruptedIOException e) {
                AppLog.logException(e);
                return null;
            }
            // The whole 1024-byte buffer is decoded; trim removes the unused trailing zero bytes
            // because String.trim strips every char at or below U+0020.
            tUDPMessage = new String(packet.getData()).trim();
            ipAddress = packet.getAddress().getHostAddress();
            AppLog.logInfoArgs(TAG, "UDP_message: %s", tUDPMessage);
            AppLog.logInfo(TAG, "UDP_ipAddress: %s" + ipAddress);
        } while (TextUtils.isEmpty(tUDPMessage));
        return connectPrinter(ipAddress, 10019, 1000);
    }

    /**
     * 保存订单模板设置
     */
    public void saveTemplateSetting(int templateType, TemplateSetting templateSetting) {
        // A type without a key here is ignored, so its setting is never saved.
        switch (templateType) {
            case 0:
                DataManager.getInstance().saveUserObject("local.order.template.setting", templateSetting);
                break;
            case 16:
                DataManager.getInstance().saveUserObject("local.ordertable.template.setting", templateSetting);
                break;
            case 3:
                DataManager.getInstance().saveUserObject("local.stockorder.template.setting", templateSetting);
                break;
            case 4:
                DataManager.getInstance().saveUserObject("local.transfer.template.setting", templateSetting);
                break;
            case 5:
                DataManager.getInstance().saveUserObject("local.delivery.template.setting", templateSetting);
                break;
            case 6:
                DataManager.getInstance().saveUserObject("local.pickorder.template.setting", templateSetting);
                break;
            case 9:
                DataManager.getInstance().saveUserObject("local.supplier.finance.template.setting", templateSetting);
                break;
            case 10:
                DataManager.getInstance().saveUserObject("local.finance.new.template.setting", templateSetting);
                break;
            case 11:
                DataManager.getInstance().saveUserObject("local.finance.order.template.setting", templateSetting);
                break;
            case 20:
                DataManager.getInstance().saveUserObject("local.workorder.template.setting", templateSetting);
                break;
            case 21:
                DataManager.getInstance().saveUserObject("local.materialorder.template.setting", templateSetting);
                break;
            case 22:
                DataManager.getInstance().saveUserObject("local.stockordertable.template.setting", templateSetting);
                break;
            case 23:
                DataManager.getInstance().saveUserObject("local.transfertable.template.setting", templateSetting);
                break;
            case 24:
                DataManager.getInstance().saveUserObject("local.repairorder.template.setting", templateSetting);
                break;
            default:
                break;
        }
    }

    /**
     * 获取订单模板设置
     */
    public TemplateSetting loadTemplateSetting(int templateType) {
        // A type without a key here, or with nothing stored, falls through to the null check below
        // and gets an empty TemplateSetting.
        TemplateSetting templateSetting = new TemplateSetting();
        switch (templateType) {
            case 0:
                templateSetting = DataManager.getInstance().loadUserObject("local.order.template.setting", TemplateSetting.class);
                break;
            case 16:
                templateSetting = DataManager.getInstance().loadUserObject("local.ordertable.template.setting", TemplateSetting.class);
                break;
            case 3:
                templateSetting = DataManager.getInstance().loadUserObject("local.stockorder.template.setting", TemplateSetting.class);
                break;
            case 4:
                templateSetting = DataManager.getInstance().loadUserObject("local.transfer.template.setting", TemplateSetting.class);
                break;
            case 5:
                templateSetting = DataManager.getInstance().loadUserObject("local.delivery.template.setting", TemplateSetting.class);
                break;
            case 6:
                templateSetting = DataManager.getInstance().loadUserObject("local.pickorder.template.setting", TemplateSetting.class);
                break;
            case 9:
                templateSetting = DataManager.getInstance().loadUserObject("local.supplier.finance.template.setting", TemplateSetting.class);
                break;
            case 10:
                templateSetting = DataManager.getInstance().loadUserObject("local.finance.new.template.setting", TemplateSetting.class);
                break;
            case 11:
                templateSetting = DataManager.getInstance().loadUserObject("local.finance.order.template.setting", TemplateSetting.class);
                break;
            case 20:
                templateSetting = DataManager.getInstance().loadUserObject("local.workorder.template.setting", TemplateSetting.class);
                break;
            case 21:
                templateSetting = DataManager.getInstance().loadUserObject("local.materialorder.template.setting", TemplateSetting.class);
                break;
            case 22:
                templateSetting = DataManager.getInstance().loadUserObject("local.stockordertable.template.setting", TemplateSetting.class);
                break;
            case 23:
                templateSetting = DataManager.getInstance().loadUserObject("local.transfertable.template.setting", TemplateSetting.class);
                break;
            case 24:
                templateSetting = DataManager.getInstance().loadUserObject("local.repairorder.template.setting", TemplateSetting.class);
                break;
            default:
                break;
        }

        if (templateSetting == null) {
            return new TemplateSetting();
        }
        return templateSetting;
    }

    /**
     * 按类型与尺寸缓存模板，模板为空时删除缓存
     */
    public void saveTemplateByKey(int type, int sizeType, PrintTemplate template) {
        // Example: type 3 at size 4 uses "Template_3_4"; a null template removes that entry.
        String key = "Template_" + type + "_" + sizeType;
        if (template != null) {
            DataManager.getInstance().saveUserObject(key, template);
        } else {
            DataManager.getInstance().removeUserCache(key);
        }
    }

    /**
     * 筛选指定类型、尺寸的模板，按创建时间倒序
     */
    public List<PrintTemplate> filterTemplates(List<PrintTemplate> templates, int type, int mediaSize) {
        List<PrintTemplate> result = new ArrayList<>();
        for (PrintTemplate template : templates) {
            // The type must match exactly. For a type where Template.Type.ignoresMediaSize is
            // true, templates of any media size are kept.
            if ((template.mediaSize == mediaSize || Template.Type.ignoresMediaSize(template.type)) && template.type == type) {
                result.add(template);
            }
        }
        Collections.sort(result, createTimeOrder);
        return result;
    }

    /**
     * 为尚未设置的类型、尺寸选取默认模板
     */
    public void initTemplateSettings(List<PrintTemplate> templates) {
        // Returns early when needsTemplateSetup finds the required slots filled. Otherwise, only
        // slots that still hold id 0 are filled, so choices already made are kept.
        if (!needsTemplateSetup()) {
            return;
        }
        // The seven media sizes are visited in this order; the loop bound of 7 matches the array's
        // length.
        int[] mediaSizes = {0, 1, 2, 5, 3, 6, 4};
        for (int type : orderTypeIndexes) {
            TemplateSetting setting = loadTemplateSetting(type);
            for (int index = 0; index < 7; index++) {
                int mediaSize = mediaSizes[index];
                if (setting.getTemplateId(mediaSize) == 0L) {
                    List<PrintTemplate> candidates = filterTemplates(templates, type, mediaSize);
                    if (candidates != null && !candidates.isEmpty()) {
                        // 优先选用行业推荐模板，否则取第一个
                        int chosen = 0;
                        // Candidates are sorted newest first, so the newest industryOption
                        // template wins, or the newest template when none is marked.
                        for (int i = 0; i < candidates.size(); i++) {
                            if (candidates.get(i).industryOption) {
                                chosen = i;
                                break;
                            }
                        }
                        PrintTemplate template = candidates.get(chosen);
                        setting.setTemplateId(mediaSize, template.templateId);
                        saveTemplateByKey(type, mediaSize, template);
                    }
                }
            }
            // Every type's setting is saved, even when none of its slots changed.
            saveTemplateSetting(type, setting);
        }
    }

    /**
     * Type 15 templates are left out before the setup runs.
     */
    public void initNonCloudTemplateSettings(List<PrintTemplate> templates) {
        initTemplateSettings(Stream.of(templates)
                .filter(PrintManager::isNotCloudTypeTemplate)
                .toList());
    }

    /**
     * 获取模板对应的 html 文件名
     */
    public String getTemplateHtmlName(PrintTemplate template) {
        // Types 0, 3, 4, 5 and 6 use a width-based name: media size 1 gives
        // "template_w80mm_v2.html", while a size without a case, such as 3, gives "_v2.html".
        // Types 9, 10 and 11 give "template_finance_list.html".
        int type = template.getType();
        String name = "template_finance_list";
        String sizeName = "";
        if (type == 0 || type == 3 || type == 4 || type == 5 || type == 6) {
            switch (template.getMediaSize()) {
                case 0:
                    sizeName = "template_w58mm";
                    break;
                case 1:
                    sizeName = "template_w80mm";
                    break;
                case 2:
                    sizeName = "template_w120mm";
                    break;
                case 4:
                    sizeName = "template_w241mm";
                    break;
                case 5:
                    sizeName = "template_w150mm";
                    break;
                default:
                    break;
            }
            name = sizeName + "_v2";
        } else if (type != 10 && type != 11 && type != 9) {
            // Type 7 and type 2 get the receipt names; any other type ends up as ".html".
            name = type == 7 ? "template_receipt_list" : type == 2 ? "template_receipt" : "";
        }
        return String.format("%s.html", name);
    }

    /**
     * 配货本地模板是否不含件数
     */
    public boolean isDeliverTemplateWithoutPieces() {
        // With no stored local delivery template, the answer is false.
        PrintTemplate template = loadDeliverTemplateType();
        if (template == null) {
            return false;
        }
        // Templates whose id starts with "1035" rely on containPieces: false gives true, and null
        // gives false.
        if (String.valueOf(template.templateId).startsWith("1035")) {
            Boolean containPieces = template.containPieces;
            if (containPieces != null) {
                return !containPieces;
            }
            return false;
        }
        PrintTemplate.Body body = template.body;
        if (body != null) {
            for (PrintTemplate.Field field : body.field) {
                if (field.type == 1620) {
                    return !field.show;
                }
            }
        }
        // A body without a field of type 1620, or no body at all, counts as having no pieces.
        return true;
    }

    /**
     * 打印机信息项
     */
    class PrinterItem {
        // 地址:端口
        public String a;
        // device name
        public String b;
        // print device type
        public int c;
    }

    /**
     * 配货打印参数设置
     */
    public void saveDeliverSettingType(int type) {
        DataManager.getInstance().saveObject("local.deliver.print.setting.type", type, false);
    }

    /**
     * Defaults to 1 when nothing is saved.
     */
    public int loadDeliverSettingType() {
        return Integer.parseInt(DataManager.getInstance().loadCurrentUserString("local.deliver.print.setting.type",
                false, String.valueOf(1)));
    }

    public void saveDeliverCloudTemplate(PrintTemplate printerTemplate) {
        DataManager.getInstance().saveObject("local.deliver.print.cloud.template", printerTemplate, false);
    }

    public PrintTemplate loadDeliverCloudTemplate() {
        return DataManager.getInstance().loadObject("local.deliver.print.cloud.template", PrintTemplate.class, false);
    }

    public void saveDeliverTemplateType(PrintTemplate printerTemplate) {
        DataManager.getInstance().saveObject("local.deliver.print.template.type", printerTemplate, false);
    }

    public PrintTemplate loadDeliverTemplateType() {
        return DataManager.getInstance().loadObject("local.deliver.print.template.type", PrintTemplate.class, false);
    }


    /**
     * 0 selects the cloud template; any other value selects the local one.
     */
    public PrintTemplate loadDeliverTemplate() {
        int type = loadDeliverSettingType();
        // 云打印
        if (type == 0) {
            return loadDeliverCloudTemplate();
        }
        // 默认打印类型
        return loadDeliverTemplateType();
    }

    public void saveDeliverCloudPrinter(CloudPrinter printer) {
        DataManager.getInstance().saveObject("local.deliver.cloud.printer", printer, false);
    }

    public CloudPrinter loadDeliverCloudPrinter() {
        return DataManager.getInstance().loadObject("local.deliver.cloud.printer", CloudPrinter.class, false);
    }

    /**
     * Only types 1 and 2 store the printer, but the type is recorded for any type, and
     * loadDeliverLocalPrinter then returns null.
     */
    public void saveDeliverLocalPrinter(Printer printer) {
        int type = printer.type;
        if (type == 1) {
            DataManager.getInstance().saveUserObject("local.deliver.local.bt.printer", printer);
        } else if (type == 2) {
            DataManager.getInstance().saveUserObject("local.deliver.local.wifi.printer", printer);
        }
        saveDeliverLocalPrintType(printer.type);
    }

    public void saveDeliverLocalPrintType(int type) {
        DataManager.getInstance().saveUserObject("local.deliver.local.print.type", type);
    }

    /**
     * Uses the stored type to pick the Bluetooth or Wi-Fi entry; any other type gives null.
     */
    public Printer loadDeliverLocalPrinter() {
        return loadDeliverLocalPrinterByType(loadDeliverLocalPrintType());
    }

    public Printer loadDeliverLocalPrinterByType(int type) {
        Printer printer = null;
        if (type == 1) {
            printer = DataManager.getInstance().loadUserObject("local.deliver.local.bt.printer", Printer.class);
        } else if (type == 2) {
            printer = DataManager.getInstance().loadUserObject("local.deliver.local.wifi.printer", Printer.class);
        }
        return printer;
    }

    public int loadDeliverLocalPrintType() {
        return Integer.parseInt(DataManager.getInstance().loadUserStringOrDefault("local.deliver.local.print.type", "1"));
    }


    public void saveLabelServicePrinter(CloudPrinter printer) {
        DataManager.getInstance().saveObject("local.label.service.printer", printer, false);
    }

    public CloudPrinter loadLabelServicePrinter() {
        return DataManager.getInstance().loadObject("local.label.service.printer", CloudPrinter.class, false);
    }

    /**
     * On the first read, with nothing stored, the type is 0 when a label service printer exists
     * and 1 otherwise. That value is saved, so it does not change later when the printer is added
     * or removed.
     */
    public int loadLabelSettingType() {
        int type = 0;
        String value = DataManager.getInstance().loadUserValue("local.label.print.setting.type", false);
        if (TextUtils.isEmpty(value)) {
            if (loadLabelServicePrinter() == null) {
                type = 1;
            }
            saveLabelSettingType(type);
        } else {
            type = Integer.parseInt(value);
        }
        return type;
    }

    public void saveLabelSettingType(int type) {
        DataManager.getInstance().saveObject("local.label.print.setting.type", type, false);
    }

    public void saveLabelCloudTemplate(LabelPrintTemplate printerTemplate) {
        DataManager.getInstance().saveUserObject("local.label.print.cloud.template", printerTemplate);
    }

    public LabelPrintTemplate loadLabelCloudTemplate() {
        return DataManager.getInstance().loadUserObject("local.label.print.cloud.template", LabelPrintTemplate.class);
    }

    public void saveLabelLocalTemplate(LabelPrintTemplate printerTemplate) {
        DataManager.getInstance().saveUserObject("local.label.print.local.template", printerTemplate);
    }

    public LabelPrintTemplate loadLabelLocalTemplate() {
        return DataManager.getInstance().loadUserObject("local.label.print.local.template", LabelPrintTemplate.class);
    }

    public void saveOldLabelTemplate(OldLabelPrintTemplate printerTemplate) {
        DataManager.getInstance().saveUserObject("local.label.print.template.type", printerTemplate);
    }

    public OldLabelPrintTemplate loadOldLabelTemplateType() {
        return DataManager.getInstance().loadUserObject("local.label.print.template.type", (OldLabelPrintTemplate.class));
    }

    public void setCloudTemplateSize(int cloudTemplateSize) {
        DataManager.getInstance().saveUserString("local.default.template.size.cloud", "" + cloudTemplateSize);
    }

    public void setTemplateSizeSetting(int templateSize) {
        DataManager.getInstance().saveUserString("local.default.template.size", "" + templateSize);
    }

    /**
     * Writes the same size to both the local and cloud keys, so loadTemplateSize returns it
     * whichever key it prefers.
     */
    public void saveTemplateSizes(int templateSize) {
        setTemplateSizeSetting(templateSize);
        setCloudTemplateSize(templateSize);
    }

    public boolean isUseCloudSize() {
        return useCloudSize;
    }

    public void setElectronicBillingSize(int size) {
        DataManager.getInstance().saveUserString("local.default.template.size.electronic.billing", "" + size);
    }

    /**
     * Falls back to the current template size when no billing size is saved.
     */
    public int loadElectronicBillingSize() {
        return Integer.parseInt(DataManager.getInstance().loadUserStringOrDefault("local.default.template.size.electronic.billing", "" + loadTemplateSize()));
    }

    /**
     * Tries the preferred key first and falls back to the other key when the preferred one is
     * empty. Example: useCloudSize true with no cloud value reads the local key. If both are
     * empty, the default from loadTemplateSizeByKey applies.
     */
    public int loadTemplateSize() {
        if (isUseCloudSize()) {
            if (TextUtils.isEmpty(DataManager.getInstance().loadUserStringOrDefault("local.default.template.size.cloud", ""))) {
                return loadTemplateSizeByKey("local.default.template.size");
            } else {
                return loadTemplateSizeByKey("local.default.template.size.cloud");
            }
        } else {
            if (TextUtils.isEmpty(DataManager.getInstance().loadUserStringOrDefault("local.default.template.size", ""))) {
                return loadTemplateSizeByKey("local.default.template.size.cloud");
            } else {
                return loadTemplateSizeByKey("local.default.template.size");
            }

        }
    }

    public int loadTemplateSizeByKey(String key) {
        // 快速版（非旧快速版）默认尺寸为 2，其余默认为 4
        CorporationManager saleManager = ManagerRegistry.getInstance().getSaleManager();

        // The version check runs only when AppConfig is not initialized and a sale manager exists;
        // otherwise the default is always 4.
        boolean isFastVersion = false;
        if (!AppConfig.isInitialized() && saleManager != null) {
            isFastVersion = saleManager.getCorporation2().isFastVersion();
            isFastVersion = isFastVersion && !saleManager.getCorporation2().isOldFastVersion();
        }

        return Integer.parseInt(isFastVersion ? DataManager.getInstance().loadUserStringOrDefault(key, "2") :
                DataManager.getInstance().loadUserStringOrDefault(key, "4"));
    }

    /**
     * The result is delivered on the main thread, and nothing happens if the callback has already
     * been collected.
     */
    private void notifyPrinterListDeferred(final ArrayList<Printer> printerArrayList, final WeakReference<Callback<List<Printer>>> ref) {
        TaskDispatcher.getInstance().runOnMain(() -> notifyPrinterList(ref, printerArrayList));
    }

    private static void notifySearchError(final WeakReference<Callback<List<Printer>>> ref) {
        final Callback<List<Printer>> callback = ref.get();
        if (callback != null) {
            callback.onError(null);
        }
    }

    private static void notifyPrinterList(WeakReference<Callback<List<Printer>>> ref, final ArrayList<Printer> printerArrayList) {
        final Callback<List<Printer>> callback = ref.get();
        if (callback != null) {
            callback.onSuccess(printerArrayList);
        }
    }

    /**
     * Reads the stored type, unlike getActivePrinter, which uses the cached printerType.
     */
    public Printer loadDefaultPrinter() {
        return loadDefaultPrinterByType(loadPrinterType());
    }

    /**
     * Types other than 1 and 2 give null.
     */
    public Printer loadDefaultPrinterByType(int printerType) {
        Printer printer = null;
        if (printerType == 1) {
            printer = DataManager.getInstance().loadUserObject("local.default.bt.printer", Printer.class);
        } else if (printerType == 2) {
            printer = DataManager.getInstance().loadUserObject("local.default.wifi.printer", Printer.class);
        }
        return printer;
    }

    /**
     * saveDevicePrintSetting treats a null result as having no label printer, while generateLabels
     * needs a non-null one.
     */
    public PrinterAddress loadBluetoothAddress() {
        return PrinterAddressHelper.getAddress(AppConfig.getInstance().getContext());
    }

    /**
     * 保存默认打印机
     */
    public void saveDefaultPrinter(Printer printer) {
        // Only types 1 and 2 are stored, but the type is made default for any type, and
        // loadDefaultPrinter then returns null.
        int type = printer.type;
        if (type == 1) {
            DataManager.getInstance().saveUserObject("local.default.bt.printer", printer);
        } else if (type == 2) {
            DataManager.getInstance().saveUserObject("local.default.wifi.printer", printer);
        }
        setDefaultPrinterType(printer.type);
    }

    public void saveServicePrinter(CloudPrinter cloudPrinter) {
        DataManager.getInstance().saveObject("local.service.printer", cloudPrinter, false);
    }

    public CloudPrinter loadServicePrinter() {
        return DataManager.getInstance().loadObject("local.service.printer", CloudPrinter.class, false);
    }

    public static class EmptyHolder {

    }

    /** Posted when the label print settings change, so screens showing the label entry refresh it. */
    public static class PrintSettingChangedEvent {
    }

    /**
     * Sale and stock orders must have every size set (allSet). Delivery, pick, transfer and the
     * three finance types need only size 4, and customer flow and customer order also need sizes 3
     * and 6. Other types in orderTypeIndexes are not checked.
     */
    private boolean needsTemplateSetup() {
        TemplateSetting settingOrder = loadTemplateSetting(0);
        TemplateSetting settingStockOrder = loadTemplateSetting(3);
        TemplateSetting settingDelivery = loadTemplateSetting(5);
        TemplateSetting settingPick = loadTemplateSetting(6);
        TemplateSetting settingTransfer = loadTemplateSetting(4);
        TemplateSetting settingCustomerFlow = loadTemplateSetting(10);
        TemplateSetting settingCustomerOrder = loadTemplateSetting(11);
        TemplateSetting settingFinanceSupplier = loadTemplateSetting(9);

        return !settingOrder.allSet() ||
                !settingStockOrder.allSet() ||
                settingDelivery.getTemplateId(4) == 0L ||
                settingPick.getTemplateId(4) == 0L ||
                settingTransfer.getTemplateId(4) == 0L ||
                settingFinanceSupplier.getTemplateId(4) == 0L ||
                settingCustomerFlow.getTemplateId(4) == 0L ||
                settingCustomerOrder.getTemplateId(4) == 0L ||

                settingCustomerFlow.getTemplateId(3) == 0L ||
                settingCustomerOrder.getTemplateId(3) == 0L ||
                settingCustomerFlow.getTemplateId(6) == 0L ||
                settingCustomerOrder.getTemplateId(6) == 0L;
    }

    /**
     * Called with null callbacks only to reconcile the stored label template selections with the
     * server.
     */
    private void loadAllTemplates() {
        getLabelPrintTemplateList(true, null);
        getCloudTemplateList(true, null);
        getLocalLabelTemplatesAll(true, null);
    }

    /**
     * Asks for the print settings stored for the current staff member.
     */
    private Disposable loadKp6PrintSetting(Callback<Kp6PrintSetting> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", SessionManager.getInstance().getStaffId());
        return apiProvider.get().getKp6PrintSetting(KpOperatorApiManager.create(map))
                .compose(applySchedulersTransformer())
                .subscribe(apiResp -> {
                    onKp6PrintSettingLoaded(callback, apiResp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void onKp6PrintSettingLoaded(Callback<Kp6PrintSetting> callback, ApiResp<Kp6PrintSetting> apiResp) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiResp.data);
        }
    }

    /**
     * 拉取模板列表并初始化模板设置，首次还会应用 kp6 打印设置
     */
    void loadRemoteTemplates() {
        // transform saves the template settings and cached templates before onSuccess runs.
        // onSuccess then asks for the kp6 setting until kp6SettingCallback sets the flag. Errors
        // are ignored.
        getTemplateList(new TransformCallback<List<PrintTemplate>>() {
            @Override
            public void onSuccess(List<PrintTemplate> list) {
                if (!Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.kp6.print.setting", "false"))) {
                    loadKp6PrintSetting(kp6SettingCallback);
                }
            }

            @Override
            public List<PrintTemplate> transform(List<PrintTemplate> list) {
                initNonCloudTemplateSettings(list);
                distributeTemplates(list);
                return list;
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void onStart() {
        // Binds the print service each time the presenter starts; the connection reports back
        // through serviceConnection.
        bindPrintService();
    }

    /**
     * Runs at each session start (ManagerRegistry.reinitialize hands every manager onPause there):
     * loads the company's templates. The print service is bound when a print starts
     * (PrintEntryActivity's bindIfNotBound).
     */
    @Override
    public void onPause() {
        loadRemoteTemplates();
        // When AppConfig is not initialized, it also refreshes all three label template selections
        // and checks every stored cloud printer against the server list, using null filters and no
        // callback.
        if (!AppConfig.isInitialized()) {
            loadAllTemplates();
            getCloudPrinterList(null, null, null);
        }
    }

    /**
     * 获取当前打印模板，类型变化时重新加载
     */
    public PrintTemplate getCurrentTemplate(int printType, int sizeType) {
        // The cache resets only when the type changes. A call with the same type and a different
        // sizeType returns the template cached for the earlier size until
        // setCurrentTemplate(null).
        if (currentTemplate != null && currentTemplate.type != printType) {
            currentTemplate = null;
        }
        if (currentTemplate == null) {
            currentTemplate = loadTemplateByType(printType, sizeType);
        }
        return currentTemplate;
    }

    /**
     * No-op listener to extend. shouldAbortPairing returns false, so pairing requests pass
     * through.
     */
    public static class SimpleBluetoothListener implements BluetoothListener {
        @Override
        public void onPairingRequest() {
        }

        @Override
        public void onStateChanged(boolean enabled) {
        }

        @Override
        public void onDeviceFound(BluetoothDevice device) {
        }

        @Override
        public void onBondStateChanged(BluetoothDevice device) {
        }

        @Override
        public void onDiscoveryStarted() {
        }

        @Override
        public boolean shouldAbortPairing() {
            return false;
        }

        @Override
        public void onDiscoveryFinished() {
        }
    }

    /**
     * Receives the broadcasts that BluetoothHelper forwards. shouldAbortPairing is asked on each
     * pairing request before onPairingRequest.
     */
    public interface BluetoothListener {
        void onPairingRequest();

        void onStateChanged(boolean enabled);

        void onDeviceFound(BluetoothDevice device);

        void onBondStateChanged(BluetoothDevice device);

        void onDiscoveryStarted();

        boolean shouldAbortPairing();

        void onDiscoveryFinished();
    }

    /**
     * Wraps the default BluetoothAdapter and one receiver that forwards discovery, bonding,
     * pairing and adapter-state broadcasts to one listener. Events arrive only between register
     * and unregister.
     */
    public static class BluetoothHelper {
        /**
         * Created eagerly, but the public constructor allows extra helpers, each with its own
         * receiver and device lists.
         */
        private static BluetoothHelper instance = new BluetoothHelper();
        private BluetoothListener listener;
        private BroadcastReceiver receiver;
        private Context registeredContext;
        private BluetoothAdapter adapter = null;
        private ArrayList<BluetoothDevice> foundDevices = new ArrayList<>();
        private ArrayList<BluetoothDevice> bondedDevices = new ArrayList<>();
        private boolean discovering = false;

        /**
         * getDefaultAdapter returns null on a device without Bluetooth. isSupported reports that,
         * and every other adapter call is either guarded by it or wrapped in a try.
         */
        public BluetoothHelper() {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }

        private void initReceiver() {
            if (receiver == null) {
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Broadcasts that arrive after unregister cleared the listener are
                        // ignored.
                        if (listener == null) {
                            return;
                        }
                        String action = intent.getAction();
                        // Adapter-level actions such as STATE_CHANGED carry no device, so device
                        // is null for them.
                        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        switch (action) {
                            case "android.bluetooth.adapter.action.DISCOVERY_FINISHED":
                                listener.onDiscoveryFinished();
                                break;
                            case "android.bluetooth.adapter.action.STATE_CHANGED": {
                                int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                                // 12：蓝牙已开启
                                listener.onStateChanged(state == 12);
                                break;
                            }
                            case "android.bluetooth.device.action.PAIRING_REQUEST":
                                // abortBroadcast is called only when the listener asks for it;
                                // onPairingRequest is called either way.
                                if (listener.shouldAbortPairing()) {
                                    abortBroadcast();
                                }
                                listener.onPairingRequest();
                                break;
                            case "android.bluetooth.adapter.action.DISCOVERY_STARTED":
                                listener.onDiscoveryStarted();
                                break;
                            case "android.bluetooth.device.action.FOUND":
                                // foundDevices drops repeat sightings within one discovery;
                                // startDiscovery clears it, so a new scan reports devices again.
                                if (!foundDevices.contains(device)) {
                                    listener.onDeviceFound(device);
                                    foundDevices.add(device);
                                }
                                break;
                            case "android.bluetooth.device.action.BOND_STATE_CHANGED":
                                listener.onBondStateChanged(device);
                                break;
                            default:
                                break;
                        }
                    }
                };
            }
        }

        /**
         * The permission result is not checked; the enable prompt opens from the top activity
         * whenever one exists.
         */
        private static void onPermissionResult(boolean allGranted, List grantedList, List deniedList) {
            Activity activity = KpActivityManager.getInstance().getTopActivity();
            if (activity != null) {
                activity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 6666);
            }
        }

        public void requestEnable(FragmentActivity activity) {
            if (!isEnabled()) {
                // From API 31, Bluetooth and location permissions are requested before the enable
                // prompt. Below 31 the prompt opens directly from the given activity. Nothing
                // happens when Bluetooth is already on.
                if (Build.VERSION.SDK_INT >= 31) {
                    PermissionRequester.with(activity)
                            .permissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADMIN",
                                    "android.permission.BLUETOOTH_SCAN", "android.permission.ACCESS_COARSE_LOCATION",
                                    "android.permission.ACCESS_FINE_LOCATION")
                            .request((allGranted, grantedList, deniedList) -> onPermissionResult(allGranted, grantedList, deniedList));
                } else {
                    activity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 6666);
                }
            }
        }

        /**
         * Refills and returns the same shared list on each call, so a caller holding an earlier
         * result sees it change.
         */
        public List<BluetoothDevice> getBondedDevices() {
            bondedDevices.clear();
            try {
                bondedDevices.addAll(adapter.getBondedDevices());
            } catch (Exception e) {
                AppLog.logException(e);
            }
            return bondedDevices;
        }

        /**
         * Cancels discovery before bonding; any exception, including one from a missing adapter,
         * gives false.
         */
        public boolean createBond(BluetoothDevice device) {
            try {
                adapter.cancelDiscovery();
                return device.createBond();
            } catch (Exception e) {
                AppLog.logException(e);
                return false;
            }
        }

        /**
         * An earlier receiver is unregistered first, from the context it was registered with, so
         * calling register twice does not leave two receivers. The context is kept for unregister.
         */
        public void register(Context context, BluetoothListener bluetoothListener) {
            if (receiver != null) {
                unregister(context);
            }
            initReceiver();
            listener = bluetoothListener;
            registeredContext = context;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.bluetooth.device.action.FOUND");
            filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
            filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
            // Priority 1000 orders this receiver ahead of lower-priority ones for ordered
            // broadcasts such as pairing requests.
            filter.setPriority(1000);
            if (Build.VERSION.SDK_INT >= 33) {
                // 2：Context.RECEIVER_EXPORTED
                context.registerReceiver(receiver, filter, 2);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }

        /**
         * Clears the seen list so a new scan reports every device again; any exception gives
         * false.
         */
        public boolean startDiscovery() {
            foundDevices.clear();
            try {
                return adapter.startDiscovery();
            } catch (Exception e) {
                AppLog.logException(e);
                return false;
            }
        }

        public void cancelDiscovery() {
            try {
                adapter.cancelDiscovery();
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }

        /**
         * Clears the listener first, so a late broadcast is ignored. An IllegalArgumentException
         * from a receiver that was not registered is logged, and the finally block forgets the
         * receiver and context in every case.
         */
        public void unregister(Context context) {
            BroadcastReceiver receiver = this.receiver;
            if (receiver == null) {
                return;
            }
            listener = null;
            // The context used in register takes precedence over the one passed here.
            Context targetContext = registeredContext != null ? registeredContext : context;
            try {
                if (targetContext != null) {
                    targetContext.unregisterReceiver(receiver);
                }
            } catch (IllegalArgumentException e) {
                AppLog.logException(e);
            } finally {
                this.receiver = null;
                registeredContext = null;
            }
        }

        public static BluetoothHelper getInstance() {
            return instance;
        }

        public boolean isSupported() {
            return adapter != null;
        }

        public boolean isEnabled() {
            return isSupported() && adapter.isEnabled();
        }
    }
}
