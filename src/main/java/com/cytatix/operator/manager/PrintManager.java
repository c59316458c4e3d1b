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
import com.cytatix.operator.print.RawSocketPrinter;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.PrintPickOrderReq;
import com.cytatix.operator.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import reactive.RxScheduler;
import selection.OrderInfo;

/**
 * Singleton that turns documents into printer bytes and sends them in two stages, each on its own
 * HandlerThread. documentHandler builds the bytes and printHandler drives the printer. Each looper
 * runs one message at a time in post order, so jobs are built and sent in the order they were
 * submitted.
 */
public class PrintManager
{
    private static PrintManager instance;

    private PrintManager()
    {
        init();
        workerThread = ThreadManager.getInstance().createHandlerThread(getClass().getSimpleName());
        printHandler = new Handler(workerThread.getLooper());
        documentThread = ThreadManager.getInstance().createHandlerThread(getClass().getSimpleName());
        documentHandler = new Handler(documentThread.getLooper());
        // ioScheduler runs on the print worker looper, so a network subscription made with it
        // waits until any print job already running there has finished.
        ioScheduler = AndroidSchedulers.from(workerThread.getLooper());
    }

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
     * Status change for one job; the job reference lets listeners tell which print it belongs to.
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

    private RxScheduler ioScheduler;
    private HandlerThread documentThread;
    private Handler documentHandler;
    private HandlerThread workerThread;
    private Handler printHandler;
    private final LongSparseArray<String> jobLogs = new LongSparseArray<>();

    public void init()
    {

    }

    /**
     * Encoded output for one print: chunks of printer bytes plus progress counters.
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
         * Replaces the chunks and resets the progress counters, so a task can be refilled.
         * totalLength is the sum of the chunk lengths: chunks of 100 and 28 bytes give 128. A null
         * array or a null chunk throws.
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

    public long printBitmaps(long orderId, PrintTemplate template, List<Bitmap> bitmaps,
                      Printer printer)
    {

        // The job id is the creation time in milliseconds.
        long jobId = System.currentTimeMillis();
        AppLog.logInfoArgs("kpdev-PrintManager", "printDocument orderID: %s %s", orderId, template.getName());
        PrintJob job = new PrintJob(jobId, template, printer, PrintJob.JobStatus.PENDING, null, false, 0L);
        PrintTask task = new PrintTask(String.valueOf(orderId));

        task.printer = printer;
        // The printing flag only decides whether the UI hears about queueing. The job is posted
        // either way and runs after the current one.
        if (printing)
        {
            // 前面还有任务没打印完，这里只发送一个事件通知UI，该次打印进入排队状态
            TaskDispatcher.getInstance().post(new PrintStatusEvent(job, PrintJob.JobStatus.PENDING));
        }
        // A new wake lock is made per job. It is held while the bytes are built and taken again
        // while they are sent.
        PowerManager powerManager = (PowerManager) AppConfig.getInstance().getContext().getSystemService(Context.POWER_SERVICE);
        final PowerManager.WakeLock printServiceWl = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "kp7operator:printServiceTag");
            // Unlike the single-bitmap path, these bitmaps are not recycled after encoding.
            documentHandler.post(() -> printDocumentList(jobId, printServiceWl, printer, bitmaps, task, job));
        return job.jobId;
    }

    public long printOrderDocument(OrderInfo order, PrintTemplate template, Object pdfData,
                                   Printer printer, boolean isContinue, long jobId) {
        return printDocument(order, template, pdfData, printer, isContinue, jobId, false);
    }

    /**
     * Volatile because it is written on the print worker thread and read on the calling thread.
     */
    volatile boolean printing = false;

    public long printDocument(OrderInfo order, PrintTemplate template, Object pdfData,
                              Printer printer, boolean isContinue, long jobId, boolean batch) {
        // The new job's id is its creation time. The jobId argument is stored in the PrintJob
        // separately and is not this job's id.
        long jobId1 = System.currentTimeMillis();
        // A missing order gives the literal "null", so logging and the task still get a non-null
        // order number.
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

    private Disposable requestOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp -> {
            deliverOrderPic(callback, apiResp);
        }, new SimpleErrorConsumer(callback));
    }

    private Disposable requestTransferOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getTransferOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp -> {
            deliverTransferOrderPic(callback, apiResp);
        }, new SimpleErrorConsumer(callback));
    }

    private static void deliverTransferOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private Disposable requestOrderPdf(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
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
        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getStockOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverStockOrderPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverStockOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private Disposable requestStockInventoryPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getStockInventoryPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverStockInventoryPic(callback, apiResp), new SimpleErrorConsumer(callback));

    }

    private static void deliverStockInventoryPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private Disposable requestWorkOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getWorkOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverWorkOrderPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverWorkOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private Disposable requestRepairOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getRepairOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverRepairOrderPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverRepairOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private Disposable requestAccessoryOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getAccessoryOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverAccessoryOrderPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverAccessoryOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    private Disposable requestDeliveryOrderPic(WebPrinter webPrinter, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getDeliveryOrderPicJson(webPrinter).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverDeliveryOrderPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverDeliveryOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    /**
     * Chooses the render endpoint by document type. Type 0 goes to the PDF endpoint only when
     * startPage is above 0. An unknown type returns null without calling the callback, so callers
     * must handle a null Disposable.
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
                // Type 17 changes the caller's object: orderId moves into partOrderId and is set
                // to 0 before the stock-order request is made.
                if (type == 17) {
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

    public Disposable requestPickOrderPic(PrintPickOrderReq data, Callback<WebPrintBase64Res> callback) {
        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getPickOrderPicJson(data).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverPickOrderPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverPickOrderPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    /**
     * Type 9 sends supplier fields to the supplier endpoint. Every other type sends customerId to
     * the customer endpoint.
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
        // flowType 0 gives 2 with counteractDetail and 1 without. Any other flowType gives 4 with
        // includeDetail and 3 without. For example, flowType 1 without includeDetail sends 3.
        map.put("type", request.flowType == 0 ? request.counteractDetail ? 2 : 1 : request.includeDetail ? 4 : 3);
        AppLog.logInfoArgs("kpdev-PrintManager", "--> %s", map.toString());
        if (type == 9) {
            KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
            return operatorApi.getSupplierFinancePicJson(KpOperatorApiManager.create(map)).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                    deliverSupplierFinancePic(callback, apiResp), new SimpleErrorConsumer(callback));
        }
        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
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
        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.getReceiptFlowPicJson(data).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                deliverReceiptFlowPic(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    private static void deliverReceiptFlowPic(Callback callback, ApiResp apiResp) throws Exception {
        callback.onSuccess((WebPrintBase64Res) apiResp.data);
    }

    /**
     * Sets up the API on first use. The stored build_type is read and defaults to "release".
     */
    public KpOperatorApiManager getApiManager()
    {
        KpOperatorApiManager apiManager = KpOperatorApiManager.getInstance();
        if (apiManager.getKpApi() == null)
        {
            apiManager.init(PreferenceUtils.getDefaultPreferences().getString("build_type", "release"));
        }
        return apiManager;
    }

    /**
     * Static forwarder to the private printDocumentContent, so code outside this class can run the
     * build stage.
     */
    public static void runPrintDocument(PrintManager manager, long jobId, PowerManager.WakeLock wl, Object data, PrintJob job, Printer printer, PrintTask task, OrderInfo orderInfo, PrintTemplate template) {
        manager.printDocumentContent(jobId, wl, data, job, printer, task, orderInfo, template);
    }

    /**
     * Build stage, run on the document thread. Any data that is not a Bitmap must be a String, or
     * the cast throws.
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
        // The bitmap is recycled once it is encoded, so the caller must not draw or reuse it after
        // handing it in.
        if (bitmap) {
            ((Bitmap) data).recycle();
        }
        // The lock is released before the handoff because the send stage acquires it again on the
        // print thread.
        wl.release();
        printHandler.post(() -> executeSingleJob(wl, printer, job, task, jobId));
    }
    private void printDocumentList(long jobId, PowerManager.WakeLock wl, Printer printer, List<Bitmap> data, PrintTask task, PrintJob job) {
        AppLog.logInfoArgs("kpdev-PrintManager", "print job %s start", jobId);
        wl.acquire();
        ESCPBuilder.getInstance().setPrinter(printer);
        task.setData(ESCPBuilder.getInstance().buildBitmapList(data));
        wl.release();
        printHandler.post(() -> executeListJob(wl, printer, job, task, jobId));
    }
    /**
     * Send stage for a bitmap list, run on the print thread. The printing flag covers exactly the
     * span of the driver call.
     */
    private void executeListJob(PowerManager.WakeLock wl, Printer printer, PrintJob job, PrintTask task, long jobId)
    {
        printing = true;
        wl.acquire();
        // A new driver is created for every job. An unsupported printer type yields null and the
        // job is reported as PRINTER_NOTFOUND.
        PrinterDriver driver = PrinterDriverFactory.createDriver(printer);
        if (driver != null)
        {
            driver.execute(job, task);
        }
        else
        {
            task.status = PrintJob.JobStatus.PRINTER_NOTFOUND;
            // This status goes through TaskDispatcher, while driver status changes go through
            // updateStatus.
            TaskDispatcher.getInstance().post(new PrintStatusEvent(job, PrintJob.JobStatus.PRINTER_NOTFOUND));
        }
        wl.release();
        printing = false;
        AppLog.logInfoArgs("kpdev-PrintManager", "print job %s end", jobId);
    }

    /**
     * Send stage for a single document. It works the same way as executeListJob.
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
     * Base for transport drivers. Subclasses supply connect, send and disconnect, and execute()
     * orders them.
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
         * Status moves CONNECTING, then SENDING, then COMPLETED, SEND_FAILED or CONNECT_FAILED.
         * Returns true only for COMPLETED.
         */
        public boolean execute(PrintJob job, PrintTask task) {
            currentJob = job;
            this.task = task;
            updateStatus(PrintJob.JobStatus.CONNECTING);
            if (connect2()) {
                updateStatus(PrintJob.JobStatus.SENDING);
                if (sendData()) {
                    // A null isContinue counts as false, so the connection is closed unless
                    // continuous printing was asked for.
                    if(job.isContinue == null || !job.isContinue){
                        //不持续打印时断开连接
                        disconnect();
                    }
                    updateStatus(PrintJob.JobStatus.COMPLETED);
                    return true;
                } else {
                    // The connection is closed before SEND_FAILED is posted. After a failed
                    // connect, disconnect is not called.
                    disconnect();
                    updateStatus(PrintJob.JobStatus.SEND_FAILED);
                }
            } else {
                updateStatus(PrintJob.JobStatus.CONNECT_FAILED);
            }
            return false;
        }

        /**
         * Requires execute() to have set task and currentJob, or this throws. task.status is
         * updated before the event is built.
         */
        protected void updateStatus(PrintJob.JobStatus status) {
            task.status = status;
            EventBus.c().k(new PrintStatusEvent(currentJob, status));
        }

        public Printer getPrinter() {
            return printer;
        }

    }

    public static class PrinterDriverFactory {

        /**
         * Type 1 is Bluetooth. Type 2 is network: port 515 uses LPR and any other port uses a raw
         * socket. Any other type returns null. A null printer throws.
         */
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
     * The token is always reconfigured. The base URL is replaced only when it differs from the
     * current one.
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
     * Uploads the recorded print events for one order. The result is discarded. wifiSsid is left
     * out when the name is null or empty.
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
        // The map holds the printEvents list itself, not a copy.
        map.put("events", printEvents);

        KpOperatorApi operatorApi = (KpOperatorApi) KpOperatorApiManager.getInstance().getKpApi();
        return operatorApi.saveOrderPrintEvent(KpOperatorApiManager.create(map))
                .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(apiResp ->
                ignoreSaveResult(apiResp), new SimpleErrorConsumer(null, null));
    }

    private static void ignoreSaveResult(ApiVoidResp apiResp) throws Exception {
    }

    private final List<OrderPrintEventItem> printEvents = new ArrayList<>();

    /**
     * Appends one timestamped event. The enum ordinal is the event type sent to the server, so
     * reordering JobStatus changes the values that are uploaded.
     */
    public void recordPrintEvent(PrintJob.JobStatus status) {
        int id = status.ordinal();
        OrderPrintEventItem item = new OrderPrintEventItem();
        item.eventType = id;
        item.eventTime = System.currentTimeMillis();
        // A message set by setStatusLog for this status stays until clearLogs and is attached to
        // every later event with the same status.
        String log = jobLogs.get(id);
        if (!TextUtils.isEmpty(log))
        {
            item.log = log;
        }
        printEvents.add(item);
    }

    /**
     * Overwrites any earlier message for the same status.
     */
    public void setStatusLog(PrintJob.JobStatus status, String msg) {
        int id = status.ordinal();
        jobLogs.put(id, msg);
    }

    /**
     * Empties both the per-status messages and the recorded events. Call it between orders so
     * events do not carry over.
     */
    public void clearLogs() {
        jobLogs.clear();
        printEvents.clear();
    }

    public Handler getDocumentHandler() {
        return documentHandler;
    }

    public Handler getPrintHandler() {
        return printHandler;
    }
}
