/*
 * Runs one print job for each start command. onStartCommand copies the intent extras into fields
 * through parseIntent, then startPrintJob shows a floating window and picks one of two paths.
 * Without isWebPrint, an off-screen WebView loads an HTML template, and the page calls back
 * through the "wx" JavaScript bridge so that rendered text or a drawn bitmap can be handed to
 * PrintManager. With isWebPrint, an image or PDF is requested through PrintManager and printed.
 * PrintManager reports status through EventBus to onPrintEvent, which updates the window, advances
 * batch queues one item at a time, and sends result bundles to the bound client through a
 * Messenger.
 */
package com.cytatix.operator.print;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.PrintManager.PrintStatusEvent;
import com.cytatix.operator.pojo.DvyCustomerExtend;
import com.cytatix.operator.pojo.PickOrder;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.PrintJob.JobStatus;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.request.MergeDeliveryTaskCustomerInfo;
import com.cytatix.operator.remote.model.request.PrintPickOrderReq;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.PrintUrlUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.floatwindow.PrintFloatView;
import com.tencent.mars.xlog.Log;

import app.callback.Callback;
import app.config.AppConfig;
import app.logger.AppLog;
import io.reactivex.Observable;
import resources.ImageResourceIds;
import app.resource.StringResourceIds;
import selection.OrderInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.cytatix.operator.utils.SerializeUtils.deserialize;
import static com.cytatix.operator.utils.SerializeUtils.serialize;

public class PrintService extends Service {
    private static final String TAG = "kpdev-PrintManager";

    /**
     * Created while the service is constructed on the main thread, so it posts to the main looper.
     * JsBridge methods use it to move work off the WebView's JavaScript thread.
     */
    private final Handler handler = new Handler();
    /**
     * 用户信息
     */
    private String uuid;
    /**
     * The fields down to staffId are overwritten from same-named extras on every accepted start.
     * The longs default to 0 when an extra is missing.
     */
    private String ssid;
    private String staffName;
    private String token;
    private String language;
    private String baseUrl;
    private long corpId;
    private long staffId;

    /**
     * 打印参数
     */
    private long orderId;
    /**
     * When true, startPrintJob skips clearing logs and updating PrintManager's API config, and
     * reportJobDone returns without saving print events.
     */
    private boolean offline;
    private long taskId;

    //是否是跨店打印
    private boolean isRemote;
    //是否是文本打印
    private boolean isTextMode;
    private boolean isWebPrint;
    private boolean isNewLocalPrint;
    //拣货单数量
    private int pickOrderCount;
    /**
     * The size of workOrderIds when the job was parsed. The list shrinks as items complete, so
     * count minus remaining size plus one gives the current position. For example, count 5 with 3
     * left shows 3/5.
     */
    private int workOrderCount;
    //配送单排序key
    private String sortKey;
    //拣货单显示销售单价
    private boolean showPrice;
    //拣货单数据
    private List<DvyCustomerExtend> dvyCustomerExtends;
    /**
     * Consumed from the head: each COMPLETED event removes index 0 and prints the next head, if
     * there is one.
     */
    private List<Long> workOrderIds;

    /**
     * Selects the dispatch in loadPickJson and the batch handling in onPrintEvent. Only 2, 6 and
     * 20 have branches of their own; any other value prints the single order in orderId.
     */
    private int printType;

    //打印页码范围
    private int startPage;
    /**
     * printWorkOrder sends endPage only when startPage is also positive. A positive startPage also
     * makes the response be handled as PDF data instead of an image.
     */
    private int endPage;

    /**
     * Deserialized from extras in parseIntent. template is dereferenced by the result and status
     * helpers, so a job must not reach them without it.
     */
    private Printer printer;
    private PrintTemplate template;
    private OrderInfo order;
    //原生打印地址
    private String newPrintResourcePath;
    //财务对账单
    private FinanceFlowPageRequest financePageRequest;
    //云打印参数
    private CloudPrintOrderReq cloudPrintOrderReq;

    /**
     * Start time of the last accepted job. A start within 1000 ms of it is ignored by
     * startPrintJob.
     */
    private long lastPrintTime;
    /**
     * Created in onCreate and acquired with a 60-second timeout for each accepted job, so it
     * lapses on its own after a minute.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Set from msg.replyTo of a message with what 1. Until then sendToClient drops every bundle.
     */
    private Messenger clientMessenger;
    /**
     * Created once and reused for later jobs. parseIntent reads its attached state and status to
     * refuse overlapping jobs.
     */
    private PrintFloatView floatWindow;

    /**
     * Shared singleton. It performs the network requests and printing, and publishes the
     * PrintStatusEvent objects that onPrintEvent receives.
     */
    private final PrintManager printManager = PrintManager.getInstance();

    /** HTML to bitmap **/
    private WebView webView;
    /**
     * Written by JsBridge.callback and read by the delayed printBitmap call. They are
     * package-private so the inner class can set them.
     */
    int renderWidth;
    int renderHeight;
    private String htmlTemplateName;
    /**
     * Holds the text read from the file print_json in the app data directory. startRender splices
     * it verbatim into the page's render call, so it must be a valid JavaScript expression, such
     * as a JSON object.
     */
    private String printJsonDir;

    /**
     * Binder returned from onBind. Every incoming client message goes to MessageHandler.
     */
    private final Messenger messenger = new Messenger(new MessageHandler(this));

    /**
     * Static and holding only a WeakReference, so queued messages do not keep the service strongly
     * reachable.
     */
    static class MessageHandler extends Handler {
        private final WeakReference<PrintService> serviceRef;

        MessageHandler(PrintService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            // what 1 registers the client's reply Messenger used by sendToClient. what 3 stops the
            // service and ends the whole process. Other codes fall through to the base Handler.
            switch (msg.what) {
                case 1:
                    serviceRef.get().clientMessenger = msg.replyTo;
                    break;
                case 3:
                    serviceRef.get().stopSelf();
                    System.exit(0);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Clients talk to the service only through Messages on this binder. Starting jobs goes through
     * onStartCommand, not through binding.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    /**
     * 构建返回结果
     */
    private Bundle buildResultBundle(OrderInfo result, PrintTemplate template, boolean isSucceed) {
        // When result is null, the order id falls back to the orderId field. The extra task_ids
        // entry depends on template.type, not printType.
        Bundle result_bundle = new Bundle();
        result_bundle.putLong("order_id", result != null ? result.getOrderId() : orderId);
        result_bundle.putInt("template_type", template.type);
        result_bundle.putBoolean("is_succeed", isSucceed);
        result_bundle.putBoolean("isWebPrint", isWebPrint);
        result_bundle.putBoolean("isNewLocalPrint", isNewLocalPrint);
        result_bundle.putLong("task_id", taskId);
        switch (template.type) {
            case 6: {
                if (result != null) {
                    PickOrder order = (PickOrder) result;
                    result_bundle.putByteArray("task_ids", serialize(order.taskIds));
                } else if (!dvyCustomerExtends.isEmpty()) {
                    DvyCustomerExtend order = dvyCustomerExtends.get(0);
                    result_bundle.putByteArray("task_ids", serialize(order.taskIds));
                }
                break;
            }
            case 20: {
                if (result != null) {
                    PickOrder order = (PickOrder) result;
                    result_bundle.putByteArray("task_ids", serialize(order.taskIds));
                } else if (!workOrderIds.isEmpty()) {
                    Long workOrderId = workOrderIds.get(0);
                    result_bundle.putByteArray("task_ids", serialize(workOrderId));
                } else {
                    result_bundle.putByteArray("task_ids", serialize(workOrderIds));
                }
                break;
            }
        }
        return result_bundle;
    }

    /**
     * Registers for EventBus so onPrintEvent receives PrintManager status. It creates, but does
     * not acquire, a partial wake lock that keeps the CPU running while the screen may turn off.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.logInfo(TAG, "PrintService onCreate");
        EventBus.getDefault().register(this);
        PowerManager manager = (PowerManager) AppConfig.getInstance().getContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PrintService");
    }

    /**
     * Only a successful parse starts work. If startPrintJob throws, the foreground notification is
     * never posted, a failure is sent to the client, and text-mode callers get error type 6.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.logInfo(TAG, "PrintService onStartCommand");
        boolean parseSucceed = parseIntent(intent);
        if (parseSucceed) {
            try {
                startPrintJob();
                startForegroundNotification();
            } catch (Exception exception) {
                notifyPrintFailed();
                ToastUtils.showShortToast(StringResourceIds.need_float_window_authority);
                notifyTextModeError(intent, 6);
                AppLog.logException(exception);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns true only when the fields needed by the chosen path are ready. On false, nothing is
     * started and onStartCommand just returns.
     */
    private boolean parseIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            // An attached window means a job is still showing. A window left in CONNECT_FAILED
            // does not block a new start.
            if (floatWindow != null && floatWindow.isAttachedToWindow() && floatWindow.getStatus() != JobStatus.CONNECT_FAILED) {
                //尚有任务未完成，通知失败
                notifyPrintFailed();
                ToastUtils.showShortToast(StringResourceIds.wait_until_last_order_finish);
                // The rejection is reported from this intent's own extras, because the fields
                // still hold the previous job.
                notifyTextModeError(intent, 11);
                return false;
            }

            ssid = extras.getString("ssid");
            uuid = extras.getString("uuid");
            token = extras.getString("token");
            staffName = extras.getString("staffName");
            language = extras.getString("language");
            baseUrl = extras.getString("baseUrl");
            corpId = extras.getLong("corpId", 0);
            staffId = extras.getLong("staffId", 0);
            orderId = extras.getLong("orderId", 0);
            offline = extras.getBoolean("offline", false);
            isWebPrint = extras.getBoolean("isWebPrint", false);
            taskId = extras.getLong("taskId", 0);
            isRemote = extras.getBoolean("isRemote", false);
            isTextMode = extras.getBoolean("isTextMode", false);
            startPage = extras.getInt("pageNumber", 0);
            endPage = extras.getInt("pageNumberEnd", 0);
            printType = extras.getInt("printType", 0);
            isNewLocalPrint = extras.getBoolean("isNewLocalPrint", false);
            if (isNewLocalPrint) {
                newPrintResourcePath = extras.getString("newPrintResourcePath", "");
            }

            // 原生打印和web打印
            if (isWebPrint || isNewLocalPrint) {
                try {
                    financePageRequest = (FinanceFlowPageRequest) deserialize(extras.getByteArray("financePageRequest"));
                    printer = (Printer) deserialize(extras.getByteArray("printer"));
                    template = (PrintTemplate) deserialize(extras.getByteArray("template"));
                    // Batch modes need a non-empty queue, and the starting size is saved as the
                    // count. For example, three entries give pickOrderCount 3.
                    if (printType == 6) {
                        sortKey = extras.getString("sortKey", "");
                        showPrice = extras.getBoolean("showPrice", false);
                        dvyCustomerExtends = (List<DvyCustomerExtend>) deserialize(extras.getByteArray("dvyCustomerExtends"));
                        if (dvyCustomerExtends != null) pickOrderCount = dvyCustomerExtends.size();
                        return dvyCustomerExtends != null && !dvyCustomerExtends.isEmpty();
                    } else if (printType == 20) {
                        workOrderIds = (List<Long>) deserialize(extras.getByteArray("workOrderIds"));
                        if (workOrderIds != null) workOrderCount = workOrderIds.size();
                        return workOrderIds != null && !workOrderIds.isEmpty();
                    } else if (printType == 2) {
                        // May end up null. printCloudOrder then returns without sending a request.
                        cloudPrintOrderReq = (CloudPrintOrderReq) deserialize(extras.getByteArray("cloudPrintOrderReq"));
                    }
                    return true;
                } catch (Exception e) {
                    AppLog.logException(e);
                    return false;
                }
            }

            htmlTemplateName = extras.getString("htmlTemplateName");
            // Re-read on every template start, so each job renders with the current file contents.
            printJsonDir = FileManager.readUtf8File(FileManager.getAppDataDir() + "/print_json");
            try {
                printer = (Printer) deserialize(extras.getByteArray("printer"));
                template = (PrintTemplate) deserialize(extras.getByteArray("template"));
                order = (OrderInfo) deserialize(extras.getByteArray("orderData"));
            } catch (Exception e) {
                AppLog.logException(e);
                return false;
            }
            return true;
        }

        // A null intent, or one without extras, starts nothing.
        return false;
    }

    /**
     * Ignores rapid repeats, keeps the CPU awake, prepares the window and PrintManager config,
     * then starts either WebView rendering or the server-image path.
     */
    private void startPrintJob() {
        long time = System.currentTimeMillis();
        if (time - lastPrintTime < 1000) {
            AppLog.logInfo(TAG, "两次打印时间间隔小于1S");
            return;
        }
        // Only accepted starts move the timestamp. For example, starts at 0 ms, 800 ms and 1500 ms
        // give the second ignored and the third accepted, because 1500 − 0 ≥ 1000.
        lastPrintTime = time;
        //申请 WakeLock（唤醒锁），防止CPU在执行打印任务时休眠
        wakeLock.acquire(60 * 1000L /*1 min*/);

        if (floatWindow == null) {
            floatWindow = new PrintFloatView(this);
        }

        //提前更新PrintManager中的ApiConfig
        if (!offline) {
            printManager.clearLogs();
            printManager.updateApiConfig(baseUrl, language, token, uuid, corpId);
        }
        floatWindow.setStatus(JobStatus.RENDERING_WEB);

        // Both asset templates and new local URLs go through the WebView. Web prints skip it and
        // fetch an image from the server.
        if (!isWebPrint) {
            initWebView();
        } else {
            loadPickJson();
        }

        // Shown after the WebView, if any, has been set as its content.
        floatWindow.show();
    }

    /**
     * Ends the process right after the base teardown, so nothing outlives the service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.logInfo(TAG, "PrintService onDestroy");
        System.exit(0);
    }

    /**
     * Checks are ordered: template types 9, 10 and 11 win over any printType, then printType 2, 6
     * and 20, and anything else prints orderId singly. For example, template type 10 with
     * printType 6 takes the finance branch.
     */
    private void loadPickJson() {
        AppLog.logInfo(TAG, "load PicJson start");
        updateStatus(JobStatus.RENDERING_WEB);
        //云对账单
        if (template.getType() == 10 ||
                template.getType() == 11 ||
                template.getType() == 9) {
            // On success the decoded image is printed with no order object, and later status
            // arrives as EventBus events. On failure the status is set directly and print events
            // are reported.
            printManager.requestFinancePic(template.getType(), language, corpId, template.templateId, financePageRequest, new Callback<WebPrintBase64Res>() {
                @Override
                public void onSuccess(WebPrintBase64Res result) {
                    AppLog.logInfoArgs(TAG, "load PicJson end  response: %s", !TextUtils.isEmpty(result.data) ? result.data.length() : 0);
                    Bitmap bitmap = FileManager.decodeBase64ToBitmap(result.data);
                    printManager.printOrderDocument(null, template, bitmap, printer, isRemote, taskId);
                }

                @Override
                public void onError(Throwable ex) {
                    AppLog.logInfo(TAG, "load PicJson failed");
                    updateStatus(JobStatus.RENDER_FAILED);
                    reportJobDone();
                }
            });
        } else if (printType == 2) {
            printCloudOrder();
        } else if (printType == 6) {
            AppLog.logInfo(TAG, "拣货单批量打印开始：");
            // Only the first entry is started here. Later entries are started from onPrintEvent as
            // each one completes.
            printPickOrder(dvyCustomerExtends.get(0));
        } else if (printType == 20) {
            AppLog.logInfo(TAG, "工作单批量打印开始：");
            // The batch flag is true only when more than one id was queued.
            printWorkOrder(workOrderIds.get(0), workOrderCount > 1);
        } else {
            printWorkOrder(orderId, false);
        }
    }

    /**
     * Always uses id 1122, so repeated calls replace one notification. The text is the order
     * number, or empty for paths that do not deserialize an order.
     */
    public void startForegroundNotification() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), ImageResourceIds.ic_launcher);
        String orderNo = order == null ? "" : order.getOrderNo();
        Notification notification = new NotificationCompat.Builder(AppConfig.getInstance().getContext(), "default_channel_id")
                .setLargeIcon(bitmap)
                .setContentTitle(getString(StringResourceIds.printing))
                .setSmallIcon(ImageResourceIds.text_logo_notification)
                .setContentText(orderNo)
                .setSound(null)
                .build();
        startForeground(1122, notification);
    }

    /**
     * Wraps the base context with the app locale, so getString calls here resolve in the app's
     * language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageUtils.wrapWithAppLocale(base));
    }

    /**
     * Runs on the main thread. It first updates the window status, then handles the status case by
     * case with toasts, queue advancing and result reporting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintEvent(PrintStatusEvent event) {
        AppLog.logInfoArgs(TAG, "onPrintEvent status: %s  orderId: %s", event.status.ordinal(), orderId);
        boolean allTaskFinished = false;
        // For batch printTypes, CONNECTING updates the window only while the queue is still full,
        // so only the first item's connection is shown. For example, once 2 of 3 entries remain,
        // CONNECTING is skipped.
        if (printType == 6 || printType == 20) {
            allTaskFinished = event.status != JobStatus.CONNECTING;
            if (!allTaskFinished) {
                if (printType == 6) {
                    allTaskFinished = dvyCustomerExtends == null || dvyCustomerExtends.size() == pickOrderCount;
                } else {
                    allTaskFinished = workOrderIds == null || workOrderIds.size() == workOrderCount;
                }
            }
            if (allTaskFinished) {
                //批量任务在发送中和完成时不结束悬浮窗状态
                allTaskFinished = event.job == null || !event.job.batch
                        || (event.status != JobStatus.SENDING && event.status != JobStatus.COMPLETED);
                // For batch jobs, SENDING and COMPLETED are passed as not complete, so the window
                // keeps its progress state between items.
                updateFloatStatus(event.status, allTaskFinished);
            }
        } else {
            updateStatus(event.status);
        }
        // On failure the queue is not advanced, so the remaining batch entries are not started.
        switch (event.status) {
            case PENDING: {
                ToastUtils.showShortToast(StringResourceIds.enqueue_print_task);
                break;
            }
            case SENDING: {
                ToastUtils.showShortToast(StringResourceIds.start_print);
                if (printType == 6
                        && pickOrderCount > 1) {
                    // Example: pickOrderCount 3 with 2 entries left shows "printing：2/3".
                    updateFloatTitle(String.format("%s：%s/%s", getString(StringResourceIds.printing), (pickOrderCount - dvyCustomerExtends.size() + 1), pickOrderCount));
                } else if (printType == 20
                        && workOrderCount > 1) {
                    updateFloatTitle(String.format("%s：%s/%s", getString(StringResourceIds.printing), (workOrderCount - workOrderIds.size() + 1), workOrderCount));
                }
                break;
            }
            // Each failure status stops the foreground state and reports its own error type: 7, 8,
            // 9 and 10 for these four cases.
            case SEND_FAILED: {
                ToastUtils.showShortToast(StringResourceIds.print_data_send_failed);
                stopForeground(true);
                finishJob(event, false, 7);
                reportJobDone();
                break;
            }
            case CONNECT_FAILED: {
                ToastUtils.showShortToast(StringResourceIds.connect_printer_failed);
                stopForeground(true);
                finishJob(event, false, 8);
                reportJobDone();
                break;
            }
            case PRINTER_NOTFOUND: {
                ToastUtils.showShortToast(StringResourceIds.need_reconfig_printer);
                stopForeground(true);
                finishJob(event, false, 9);
                reportJobDone();
                break;
            }
            // Also raised by JsBridge.onRenderFailed with a null job. finishJob then returns
            // without notifying the client.
            case RENDER_FAILED: {
                stopForeground(true);
                finishJob(event, false, 10);
                reportJobDone();
                break;
            }
            case COMPLETED: {
                // Example: the queue [A, B] completes A, which is removed, and B is printed. B
                // then completes, the queue is empty, and the batch finishes.
                if (printType == 6) {
                    if (dvyCustomerExtends != null && !dvyCustomerExtends.isEmpty()) {
                        dvyCustomerExtends.remove(0);
                    }
                    if (dvyCustomerExtends != null && !dvyCustomerExtends.isEmpty()) {
                        printPickOrder(dvyCustomerExtends.get(0));
                    } else {
                        AppLog.logInfo(TAG, "拣货单批量打印完成！");
                        updateFloatTitle(getString(StringResourceIds.finished_printing));
                        // Sent with complete set to true, replacing the not-complete state used
                        // between batch items.
                        updateStatus(event.status);
                        stopForeground(true);
                        finishJob(event, true, 0);
                        reportJobDone();
                    }
                } else if (printType == 20) {
                    if (workOrderIds != null && !workOrderIds.isEmpty()) {
                        workOrderIds.remove(0);
                    }
                    if (workOrderIds != null && !workOrderIds.isEmpty()) {
                        printWorkOrder(workOrderIds.get(0), workOrderCount > 1);
                    } else {
                        AppLog.logInfo(TAG, "工单批量打印完成！");
                        updateFloatTitle(getString(StringResourceIds.finished_printing));
                        updateStatus(event.status);
                        stopForeground(true);
                        finishJob(event, true, 0);
                        reportJobDone();
                    }
                } else {
                    stopForeground(true);
                    finishJob(event, true, 0);
                    reportJobDone();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Ends the process as soon as a client unbinds.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        AppLog.logInfo(TAG, "PrintService onUnbind");
        System.exit(0);
        return super.onUnbind(intent);
    }

    /**
     * Exposed to pages as the global "wx". WebView calls these methods on a background thread, so
     * each one posts its work to handler to touch the WebView on the main thread.
     */
    public class JsBridge {
        /**
         * Parses the page's reported size, so non-integer strings throw here. The delay grows with
         * height: 2000 ms base, +2000 above 20000 and +3000 more above 30000. For example, 25000
         * gives 4000 ms and 35000 gives 7000 ms.
         */
        @JavascriptInterface
        public void callback(String width, String height, Object value) {
            renderWidth = Integer.parseInt(width);
            renderHeight = Integer.parseInt(height);

            // 内容越长，预留的绘制时间越长
            int delayMillis = 2000;
            if (renderHeight > 20000) {
                delayMillis += 2000;
            }
            if (renderHeight > 30000) {
                delayMillis += 3000;
            }
            handler.postDelayed(this::onCallbackDelayed, delayMillis);
        }

        @JavascriptInterface
        public void printLog(String msg) {
            AppLog.logInfo(TAG, msg);
        }

        /***
         * 当模板加载完毕之后，调用js渲染方法进行渲染
         */
        @JavascriptInterface
        public void loadEnd() {
            // Runs once the template page signals that it has loaded. render is called only after
            // this.
            AppLog.logInfo(TAG, "load template End");
            handler.post(this::startRender);
        }

        /**
         * Turns a page-side error into the same RENDER_FAILED handling used for PrintManager
         * events.
         */
        @JavascriptInterface
        public void onJsError(String message) {
            Log.e(TAG, message);
            ToastUtils.showShortToastText(message);
            handler.post(this::onRenderFailed);
        }

        /**
         * Receives the page's render output and hands it to onRenderResult on the main thread.
         */
        @JavascriptInterface
        public void renderEnd(String data) {
            AppLog.logInfo(TAG, "render template end");
            handler.post(() -> onRenderResult(data));
        }

        /**
         * A null WebView means the job was already released, so error type 12 is reported instead.
         */
        private void startRender() {
            if (webView == null) {
                ToastUtils.showShortToast(StringResourceIds.generate_raw_data_failed);
                notifyRenderError(12);
                return;
            }
            AppLog.logInfo(TAG, "render template start");
            webView.evaluateJavascript("javascript:render(" + printJsonDir + ")", null);
        }

        /**
         * Captures the WebView with the size the page last reported.
         */
        private void onCallbackDelayed() {
            printBitmap(renderWidth, renderHeight);
        }

        /**
         * Text mode prints the string as is. Otherwise the markup is loaded back into the same
         * WebView, and a bitmap is captured only when that page later calls callback.
         */
        private void onRenderResult(String data) {
            try {
                if (isTextMode) {
                    printManager.printOrderDocument(order, template, data, printer, isRemote, taskId);
                } else {
                    // Marker tokens are removed before the data is loaded as HTML. For example,
                    // "@title@Shop@/title@" becomes "Shop".
                    data = data.replace("@title@", "")
                            .replace("@/title@", "")
                            .replace("@center@", "")
                            .replace("@/center@", "")
                            .replace("@page@", "");

                    if (webView == null) {
                        ToastUtils.showShortToast(StringResourceIds.generate_raw_data_failed);
                        notifyRenderError(12);
                        return;
                    }
                    AppLog.logInfo(TAG, "load html start");
                    // The asset base URL lets relative references in the generated HTML resolve to
                    // app assets.
                    webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);
                }
            } catch (Exception e) {
                AppLog.logException(e);
                notifyRenderError(12);
                ToastUtils.showShortToast(StringResourceIds.generate_raw_data_failed);
            }
        }

        private void onRenderFailed() {
            onPrintEvent(new PrintStatusEvent(null, JobStatus.RENDER_FAILED));
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Puts the WebView into the float window, which gives it a place to lay out. loadTemplate
        // is posted 20 ms later rather than being run immediately.
        webView = new WebView(this);
        AppLog.logInfo(TAG, "initWebView");
        // 设置页面缩放百分比
        webView.setInitialScale(100);
        // 设置不显示垂直滚动条
        webView.setVerticalScrollBarEnabled(false);
        // 设置不显示水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        // "wx" is the name template pages use to reach JsBridge.
        webView.addJavascriptInterface(new JsBridge(), "wx");
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(false);
        settings.setDefaultTextEncodingName("utf-8");
        // 支持javascript
        settings.setJavaScriptEnabled(true);

        settings.setUseWideViewPort(true);
        // 设置Webview是否支持文件访问,Assets和resources文件
        settings.setAllowFileAccess(true);
        // 设置Webview是否支持缩放
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // 隐藏缩放控件
        settings.setDisplayZoomControls(false);
        floatWindow.setContent(webView);
        handler.postDelayed(this::loadTemplate, 20);
    }

    /**
     * New local non-text prints load a URL built from the resource path, credentials and job
     * parameters. Every other case loads the named asset template.
     */
    private void loadTemplate() {
        AppLog.logInfoArgs(TAG, "load template start isTextMode: %s", isTextMode);
        if (isNewLocalPrint && !isTextMode) {
            webView.loadUrl(PrintUrlUtils.buildPrintUrlFull(newPrintResourcePath, printType, uuid, token, corpId, staffId, orderId, template, financePageRequest));
            return;
        }
        webView.loadUrl("file:///android_asset/" + htmlTemplateName);
    }

    /**
     * 生成图片
     */
    @SuppressLint("CheckResult")
    private void printBitmap(int width, int height) {
        // Draws the WebView into an ARGB_4444 bitmap, which uses 2 bytes per pixel. For example,
        // 576×30000 needs about 34.6 MB. A width or height of 0 makes createBitmap throw.
        AppLog.logInfo(TAG, "printBitmap start");
        if (webView == null) return;

        // 构建一个Bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        // 创建一个画布
        Canvas canvas = new Canvas(bitmap);
        // 将画面加载至画布
        webView.draw(canvas);

        // printOrderDocument runs on an IO thread, and the outcome is handled on the main thread.
        // Both outcomes call release.
        Observable.just(bitmap)
                .subscribeOn(Schedulers.io())
                .map(this::saveBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBitmapSaved, this::onBitmapFailed);
    }

    /**
     * Marks the send as failed, drops foreground state, and tells the client before releasing the
     * WebView.
     */
    private void onBitmapFailed(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable));
        updateStatus(JobStatus.SEND_FAILED);
        stopForeground(true);
        notifyPrintFailed();
        release();
    }

    /**
     * Every call writes to the same temp.pdf, then posts page printing to PrintManager's print
     * handler.
     */
    private void renderPdf(String pdf) {
        String pdfPath = FileManager.getSubDir("data/print") + "/temp.pdf";
        FileManager.decodeBase64ToFile(pdf, pdfPath);
        List<Bitmap> pdfBitmaps = FileManager.pdfToBitmaps(AppConfig.getInstance().getContext(), pdfPath);
        printManager.getPrintHandler().post(() -> printPdfPages(pdfBitmaps));
    }

    /**
     * Does the actual printing on the IO thread. onBitmapSaved only releases the WebView
     * afterwards.
     */
    private Object saveBitmap(Bitmap bitmap) throws Exception {
        return printManager.printOrderDocument(order, template, bitmap, printer, isRemote, taskId);
    }

    private void onBitmapSaved(Object file) throws Exception {
        release();
    }

    /**
     * Uses the orderId field, not the id passed to printWorkOrder.
     */
    private void printPdfPages(List<Bitmap> pdfBitmaps) {
        printManager.printBitmaps(orderId, template, pdfBitmaps, printer);
    }

    /**
     * Requires both floatWindow and webView to be set. Nulling webView makes later bridge steps
     * report error 12, and makes printBitmap return early.
     */
    public void release() {
        floatWindow.hide();
        webView.destroy();
        webView = null;
    }

    /**
     * Sends what 2 with only the basic fields. Web prints send nothing from here.
     */
    private void notifyPrintFailed() {
        if (!isWebPrint) {
            Bundle result_bundle = new Bundle();
            result_bundle.putBoolean("is_succeed", false);
            result_bundle.putBoolean("isWebPrint", isWebPrint);
            result_bundle.putBoolean("isNewLocalPrint", isNewLocalPrint);
            result_bundle.putInt("template_type", template.type);
            result_bundle.putLong("order_id", order != null ? order.getOrderId() : orderId);
            sendToClient(result_bundle, 2);
        }
    }

    /**
     * Bundles are dropped silently until a client registers with what 1. Send failures are only
     * printed.
     */
    private void sendToClient(Bundle result_bundle, int what) {
        if (clientMessenger != null) {
            Message message = Message.obtain(null, what);
            message.setData(result_bundle);
            try {
                clientMessenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * what 2 carries full result bundles, including the task_ids extras.
     */
    private void sendResultBundle(OrderInfo result, PrintTemplate template, int what, boolean isSucceed) {
        Bundle result_bundle = buildResultBundle(result, template, isSucceed);
        sendToClient(result_bundle, what);
    }

    /**
     * 通知跨店采用文本方式时，发生错误
     */
    private void notifyTextModeError(Intent intent, int errorType) {
        // Reads isTextMode and taskId from the intent itself, so it works even when the fields
        // were not parsed from this intent.
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            if (extras.getBoolean("isTextMode", false)) {
                sendStatusBundle(false, errorType, extras.getLong("taskId", 0), 4);
            }
        }
    }

    /**
     * 通知渲染失败
     */
    private void notifyRenderError(int errorType) {
        //非跨店调用客户端不需要处理
        if (!isRemote) {
            return;
        }
        sendStatusBundle(false, errorType, taskId, 4);
    }

    /**
     * Uses the job's own isRemote and taskId rather than the service fields. The job must be
     * non-null, which finishJob checks first.
     */
    private void notifyPrintStatus(PrintStatusEvent event, boolean isSucceed, int errorType) {
        PrintJob printJob = event.job;
        boolean isRemote = printJob.isRemote;
        if (!isRemote) return;
        sendStatusBundle(isSucceed, errorType, printJob.taskId, 4);
    }

    /**
     * what 4 carries status bundles with an error type. isWebPrint and isNewLocalPrint come from
     * the current fields.
     */
    private void sendStatusBundle(boolean isSucceed, int errorType, long taskId, int what) {
        Bundle resultBundle = new Bundle();
        resultBundle.putBoolean("is_succeed", isSucceed);
        resultBundle.putInt("error_type", errorType);
        resultBundle.putLong("task_id", taskId);
        resultBundle.putBoolean("isWebPrint", isWebPrint);
        resultBundle.putBoolean("isNewLocalPrint", isNewLocalPrint);
        sendToClient(resultBundle, what);
    }

    /**
     * Marks the status as complete in the window.
     */
    private void updateStatus(JobStatus status) {
        updateFloatStatus(status, true);
    }

    /**
     * The event is recorded in PrintManager even when no window is attached.
     */
    private void updateFloatStatus(JobStatus status, boolean complete) {
        printManager.recordPrintEvent(status);
        boolean hasFloatWindow = floatWindow != null && floatWindow.isAttachedToWindow();
        if (hasFloatWindow) floatWindow.updateStatus(status, complete);
    }

    private void updateFloatTitle(String text) {
        boolean hasFloatWindow = floatWindow != null && floatWindow.isAttachedToWindow();
        if (hasFloatWindow) floatWindow.setStateText(text);
    }

    /**
     * Saves events under the orderId field, even for batch jobs.
     */
    private void reportJobDone() {
        if (offline) return;
        printManager.saveOrderPrintEvents(orderId, staffId, template.type, ssid, staffName);
    }

    /**
     * A null job skips both messages. Otherwise a status bundle goes to remote callers, then a
     * result bundle with what 2.
     */
    private void finishJob(PrintStatusEvent event, boolean isSucceed, int errorType) {
        PrintJob printJob = event.job;
        if (printJob == null) return;
        notifyPrintStatus(event, isSucceed, errorType);
        sendResultBundle(printJob.printObject, printJob.template, 2, isSucceed);
    }

    /**
     * sortKey is sent only when non-empty, and customer info only when customerId is present and
     * non-zero. The null check must come first, because comparing the Long with 0L unboxes it.
     */
    private void printPickOrder(DvyCustomerExtend dvyCustomerExtend) {
        AppLog.logInfoArgs(TAG, "printPickOrder %s", dvyCustomerExtend.customerName);
        MergeDeliveryPageRequest request = new MergeDeliveryPageRequest();
        request.printStatus = 1;
        request.corpId = corpId;
        request.staffId = staffId;
        request.showPrice = showPrice;
        request.taskIds = dvyCustomerExtend.taskIds;
        if (!TextUtils.isEmpty(sortKey)) request.sortKey = sortKey;

        PrintPickOrderReq printPickOrderReq = new PrintPickOrderReq();
        printPickOrderReq.corpId = corpId;
        printPickOrderReq.staffId = staffId;
        printPickOrderReq.templateId = template.templateId;
        printPickOrderReq.mergeDeliveryTaskReq = request;
        printPickOrderReq.showPrice = showPrice;

        if (dvyCustomerExtend.customerId != null && dvyCustomerExtend.customerId != 0L) {
            MergeDeliveryTaskCustomerInfo customerInfo = new MergeDeliveryTaskCustomerInfo();
            customerInfo.customerId = dvyCustomerExtend.customerId;
            customerInfo.customerName = dvyCustomerExtend.customerName;
            customerInfo.customerAddress = dvyCustomerExtend.customerAddress;
            customerInfo.customerCompany = dvyCustomerExtend.customerCompany;
            customerInfo.customerPhone = dvyCustomerExtend.customerPhone;
            printPickOrderReq.mergeDeliveryTaskCustomerInfo = customerInfo;
        }

        printManager.requestPickOrderPic(printPickOrderReq, new Callback<WebPrintBase64Res>() {
            @Override
            public void onSuccess(WebPrintBase64Res result) {
                AppLog.logInfo(TAG, "load pickOrderPicJson end");
                Bitmap bitmap = FileManager.decodeBase64ToBitmap(result.data);
                // The batch flag follows the original count, so a single entry prints as
                // non-batch.
                printManager.printDocument(null, template, bitmap, printer, isRemote, taskId, pickOrderCount > 1);
            }

            @Override
            public void onError(Throwable ex) {
                AppLog.logInfo(TAG, "load pickOrderPicJson failed");
                updateStatus(JobStatus.RENDER_FAILED);
                if (isRemote) sendStatusBundle(false, 10, taskId, 4);
                reportJobDone();
            }
        });
    }

    /**
     * The parameter orderId shadows the field. The request carries taskId only for remote jobs.
     */
    private void printWorkOrder(long orderId, boolean batch) {
        WebPrinter webPrinter = new WebPrinter();
        webPrinter.corpId = corpId;
        webPrinter.staffId = staffId;
        webPrinter.orderId = orderId;
        webPrinter.language = language;
        webPrinter.templateId = template.templateId;

        if (this.isRemote) {
            webPrinter.taskId = taskId;
        }

        //指定打印页码范围
        if (startPage > 0) {
            // Example: startPage 3 with endPage 0 sends only startPage 3, and the response is
            // treated as PDF.
            webPrinter.startPage = startPage;
            if (endPage > 0) {
                webPrinter.endPage = endPage;
            }
        }

        printManager.requestPicByType(printType, webPrinter, new Callback<WebPrintBase64Res>() {
            @Override
            public void onSuccess(WebPrintBase64Res result) {
                if (startPage <= 0) {
                    AppLog.logInfo(TAG, "load PicJson end");
                    Bitmap bitmap = FileManager.decodeBase64ToBitmap(result.data);
                    printManager.printDocument(null, template, bitmap, printer, isRemote, taskId, batch);
                } else {
                    AppLog.logInfo(TAG, "load PdfJson end");
                    printPdfData(result.data);
                }
            }

            @Override
            public void onError(Throwable ex) {
                AppLog.logInfo(TAG, "load PicJson failed");
                updateStatus(JobStatus.RENDER_FAILED);
                if (isRemote) sendStatusBundle(false, 10, taskId, 4);
                reportJobDone();
            }
        });
    }

    /**
     * Below API 21 it returns without printing or status. Otherwise decoding runs on the document
     * handler, and page printing follows on the print handler.
     */
    private void printPdfData(String pdf) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        printManager.getDocumentHandler().post(() -> renderPdf(pdf));
    }

    /**
     * 云打印单据，单独请求，单独处理
     */
    private void printCloudOrder() {
        // Without a request, the method returns before any network call or status update.
        if (cloudPrintOrderReq == null) return;
        printManager.requestReceiptFlowPic(cloudPrintOrderReq, new Callback<WebPrintBase64Res>() {
            @Override
            public void onSuccess(WebPrintBase64Res result) {
                AppLog.logInfoArgs(TAG, "load PicJson end  response: %s", !TextUtils.isEmpty(result.data) ? result.data.length() : 0);
                Bitmap bitmap = FileManager.decodeBase64ToBitmap(result.data);
                printManager.printOrderDocument(null, template, bitmap, printer, isRemote, taskId);
            }

            @Override
            public void onError(Throwable ex) {
                AppLog.logInfo(TAG, "load PicJson failed");
                updateStatus(JobStatus.RENDER_FAILED);
                reportJobDone();
            }
        });
    }

}
