/*
 * Background service that drives a label printer from start commands and mirrors job progress in a
 * floating status view and a foreground notification. Each command carries a handle_type: 0
 * connects, 3 closes, 2 prints a cached PrintInfo, and 1 prints cached ProductLabel data as one
 * batch job. Custom-quantity type-1 requests are first split into batches of five. The cash
 * manager turns each batch into printable labels, and when the printer reports the job ended, the
 * next batch starts until remainingLabels is empty. Printer callbacks arrive through
 * PrintStatusListener, and status and toast updates are posted to a main-looper handler.
 */
package com.cytatix.operator.biz.print.label;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.callback.Callback;
import app.config.AppConfig;
import app.logger.AppLog;

import com.cytatix.kpbtprinter.PrinterManager;
import com.cytatix.kpbtprinter.QueuedPrinter;
import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.floatwindow.PrintFloatView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import callback.PrintStatusListener;
import callback.PrinterConnection;

import printer.PrinterAddressHelper;

import device.DeviceNameChecker;

import io.reactivex.Observable;

/**
 * 标签打印服务
 */
public class LabelPrintService extends Service implements PrintStatusListener {

    /**
     * ==========================start============数据变量================================================
     */

    private Handler handler;
    /**
     * Created lazily by ensureFloatView, and a command is handled only once it exists. Its status
     * also decides whether a new custom job may start.
     */
    private PrintFloatView floatView;
    /**
     * Chosen from the saved printer's name in createPrinterConnection, and replaced in
     * ensurePrinterConnection when a different instance is returned.
     */
    private PrinterConnection printerConnection;

    /**
     * Re-read from the corp settings on every command and passed to each PrintInfo through
     * setRemaining.
     */
    private int labelPrintMode = 0;

    /**
     * 当前任务是否是自定义打印类型
     */
    private boolean customType = false;
    /**
     * Taken from the last type-1 command and sent with every batch to generateLabels; it is 0 when
     * the extra is absent.
     */
    private long warehouseId = 0L;

    /**
     * 表示已连接弹框是否已显示
     */
    private boolean connectSuccessShown = false;

    /**
     * 标签打印数据,用于缓存分批打印的数据
     */
    private List<ProductLabel> labelList = null;

    /**
     * 自定义数量打印时，未打印的标签
     */
    private List<ProductLabel> remainingLabels = null;

    /**
     * ==========================end=============数据变量================================================
     */


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service is used only through start commands.
        return null;
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate() {
        super.onCreate();
        // Only the main-looper handler is built here. printerConnection is still null at creation,
        // so the remove step in initPrinterConnection does nothing.
        initPrinterConnection();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (printerConnection != null) {
            printerConnection.remove();
        }
        // After releasing the connection, this terminates the whole process.
        System.exit(0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or a float view that could not be created, drops the command.
        if (intent != null && ensureFloatView()) {
            handleIntent(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        System.exit(0);
        return super.onUnbind(intent);
    }

    private void showToast(String content) {
        Toast.makeText(getApplicationContext(), content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the status update on the main looper whatever thread calls it, such as the Rx chain or
     * the printer callbacks below.
     */
    private void postJobStatus(final PrintJob.JobStatus status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateFloatViewStatus(status);
            }
        });
    }

    private void updateFloatViewStatus(PrintJob.JobStatus status) {
        try {
            // The update is skipped while the view is not attached to a window, and any exception
            // is only logged.
            if (floatView != null && floatView.isAttachedToWindow()) {
                floatView.setLabelPrintStatus(status);
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    private void updateProgressText() {
        if (floatView != null) {
            // Shows sent/total and counts the batch just removed from remainingLabels. With 12
            // labels the text reads 5/12, then 10/12, then 12/12.
            floatView.setStateText(String.format("%s：%s/%s", getString(R.string.being_sent),
                    labelList.size() - remainingLabels.size(), labelList.size()));
        }
    }

    private void resetFloatView() {
        try {
            if (floatView != null) {
                floatView.show();
            }
            // Every new job starts from RENDERING_WEB after the view is shown.
            postJobStatus(PrintJob.JobStatus.RENDERING_WEB);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    private void printNextBatch() {
        // 从剩余的标签中，取出 5 个标签进行打印
        List<ProductLabel> currentBatch = new ArrayList<>();
        // Takes up to five labels off the front of remainingLabels. With 12 left, the batches are
        // 5, 5 and 2. The under-five branch moves everything and clears the list.
        if (remainingLabels.size() < 5) {
            currentBatch.addAll(remainingLabels);
            remainingLabels.clear();
        } else {
            Iterator<ProductLabel> iterator = remainingLabels.iterator();
            while (iterator.hasNext() && currentBatch.size() != 5) {
                currentBatch.add(iterator.next());
                iterator.remove();
            }
        }
        // An empty batch returns before any request or status change.
        if (currentBatch.isEmpty()) {
            return;
        }

        if (floatView != null) {
            // Posted after the removal above, so the progress counts this batch as sent.
            handler.post(() -> updateProgressText());
        }
        // The cash manager turns the batch into printable labels for warehouseId. On success,
        // printLabels sends them as one batch job, and the end of that job triggers the next batch
        // through onPrintEnded.
        ManagerRegistry.getInstance().getCashManager().generateLabels(currentBatch, warehouseId, new Callback<List<ProductLabel>>() {
            @Override
            public void onSuccess(List<ProductLabel> labels) {
                printLabels(labels);
            }

            @Override
            public void onError(Throwable throwable) {
                // On a failed request, remainingLabels keeps the unsent labels and this handler
                // does not schedule another batch.
                postJobStatus(PrintJob.JobStatus.SEND_FAILED);
                showForegroundNotification(null, PrintJob.JobStatus.SEND_FAILED);
            }
        });
    }

    private void printLabels(List<ProductLabel> data) {
        // The address is read once on the calling thread and shared by every label. A null address
        // makes buildLabelPrintInfo throw, which reaches the error consumer.
        PrinterAddress address = PrinterAddressHelper.getPrinterAddress(LabelPrintService.this);
        // Each label becomes a PrintInfo on the io scheduler. The collected list goes to
        // buildBatchPrintInfo on the main thread, so each call produces one print job.
        Observable.fromIterable(data)
                .subscribeOn(Schedulers.io())
                .map(label -> buildLabelPrintInfo(address, label))
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(bmp -> {
                    // An error while building or sending the batch marks the job failed in both
                    // the float view and the notification.
                    try {
                        buildBatchPrintInfo(address, bmp);
                    } catch (Exception e) {
                        AppLog.logException(e);
                        postJobStatus(PrintJob.JobStatus.SEND_FAILED);
                        showForegroundNotification(null, PrintJob.JobStatus.SEND_FAILED);
                    }
                }, throwable -> {
                    postJobStatus(PrintJob.JobStatus.SEND_FAILED);
                    showForegroundNotification(null, PrintJob.JobStatus.SEND_FAILED);
                });
    }

    /**
     * 根据当前打印机连接类型创建对应的打印连接
     */
    private PrinterConnection createPrinterConnection() {
        // The connection is picked only from the saved printer's display name. With no saved
        // address or an unmatched name this returns null, which ensurePrinterConnection treats as
        // a connection failure.
        PrinterAddress address = PrinterAddressHelper.getPrinterAddress(this);
        if (address != null) {
            if (DeviceNameChecker.isQueuedPrinter(address.shownName)) {
                return QueuedPrinter.getInstance(this);
            } else if (DeviceNameChecker.isQueuedSeries(address.shownName) || DeviceNameChecker.isQueuedVariant(address.shownName)) {
                return QueuedPrinter.getInstance(this);
            } else if (DeviceNameChecker.isManagerPrinter(address.shownName)) {
                return PrinterManager.getInstance(this);
            }
        }
        return null;
    }

    private void handleIntent(Intent intent) {
        // Refreshed on each command, so a settings change applies to the next job.
        labelPrintMode = CorpSettingUtils.getCorpSettingRead().getProductLabelPrintMode();
        // Resetting the flag here lets onConnected show its success toast once per command.
        connectSuccessShown = false;
        Bundle bundle = intent.getExtras();
        // Without extras the type is 0 (connect). bundle is dereferenced only in types 1 and 2,
        // and those types require extras to exist.
        int handType = intent.getExtras() != null ? bundle.getInt("handle_type", 0) : 0;
        // Close requests also resolve a connection here, but a missing one is reported as a
        // failure only for types other than 3.
        if (!ensurePrinterConnection(handType)) {
            return;
        }
        if (handType == 0) {
            printerConnection.connect();
        } else if (handType == 3) {
            printerConnection.close();
        } else if (handType == 2) {
            long printInfoKey = bundle.getLong("print_info_key");
            PrintInfo printInfo = LabelPrintDataCache.getInstance().takePrintInfo(printInfoKey);
            // A key with no cached PrintInfo drops the command without any message.
            if (printInfo == null) {
                return;
            }
            resetFloatView();
            // ensurePrinterConnection has just succeeded, which required this same lookup to
            // return an address.
            printInfo.setAddress(PrinterAddressHelper.getPrinterAddress(this).shownName);
            printInfo.setRemaining(labelPrintMode);
            printerConnection.print(printInfo);
        } else if (handType == 1) {
            long printInfoKey = bundle.getLong("print_info_key");
            List<ProductLabel> labelList = LabelPrintDataCache.getInstance().takeLabels(printInfoKey);
            if (labelList == null || labelList.isEmpty()) {
                return;
            }
            // customType keeps this value until the next type-1 command, so callbacks for a later
            // type-2 print still follow it.
            customType = bundle.getBoolean("customType", false);
            warehouseId = bundle.getLong("warehouse_id", 0L);
            // CONNECT_FAILED is the only attached-view status that lets a new custom job start.
            if (customType) {
                // 自定义数量打印
                // 判断上次打印任务是否已完成
                if (floatView != null && floatView.isAttachedToWindow()
                        && floatView.getStatus() != PrintJob.JobStatus.CONNECT_FAILED) {
                    // 上次打印任务未完成，直接返回
                    ToastUtil.showShortToast(R.string.wait_until_last_order_finish);
                    return;
                }
                resetFloatView();
                // labelList keeps the whole job for the progress total. Batches are removed from
                // the separate, reused remainingLabels list, so labelList stays intact.
                this.labelList = labelList;
                if (this.remainingLabels == null) {
                    this.remainingLabels = new ArrayList<>();
                }
                this.remainingLabels.clear();
                this.remainingLabels.addAll(this.labelList);
                // Starts the chain: each printed batch leads to onPrintEnded, which calls back
                // into printNextBatch until remainingLabels is empty.
                printNextBatch();
            } else {
                resetFloatView();
                // Non-custom labels skip the cash manager and go straight to a single batch print.
                printLabels(labelList);
            }
        }
    }

    private void initPrinterConnection() {
        if (printerConnection != null) {
            printerConnection.remove();
        }
        handler = new Handler(Looper.getMainLooper());
    }

    private boolean ensureFloatView() {
        try {
            if (floatView == null) {
                // If construction throws, the user is told that float window permission is needed
                // and the command is dropped.
                floatView = new PrintFloatView(this);
            }
            return true;
        } catch (Exception e) {
            ToastUtil.showShortToast(R.string.need_float_window_authority);
            return false;
        }
    }

    private boolean ensurePrinterConnection(int handType) {
        PrinterConnection newConnection = createPrinterConnection();
        if (newConnection == null) {
            // A close request with no matching printer fails quietly. Every other type triggers
            // onConnectFailed with its toast and broadcast.
            if (handType != 3) {
                onConnectFailed();
            }
            return false;
        }
        // The same instance already has this service as its listener. A different instance
        // replaces the old connection after remove() is called on it.
        if (newConnection != printerConnection) {
            if (printerConnection != null) {
                printerConnection.remove();
            }
            printerConnection = newConnection;
            printerConnection.setListener(this);
        }
        return true;
    }

    private PrintInfo buildLabelPrintInfo(PrinterAddress address, ProductLabel label) throws Exception {
        // Builds one child PrintInfo per label from its product id, image, instructions and times,
        // and puts sleepTime into the timestamp.
        PrintInfo printInfo = new PrintInfo(String.valueOf(label.productId), label.labelImage, label.instructions, label.times);
        printInfo.setTimestamp(label.sleepTime);
        printInfo.setAddress(address.shownName);
        printInfo.setPrinted(true);
        printInfo.setRemaining(labelPrintMode);
        return printInfo;
    }

    /**
     * Wraps the per-label children in one batch PrintInfo, so the connection gets a single print
     * call.
     */
    private void buildBatchPrintInfo(PrinterAddress address, List bmp) throws Exception {
        PrintInfo info = new PrintInfo();
        info.setAddress(address.shownName);
        info.setBatch(true);
        info.setRemaining(labelPrintMode);
        info.setChildren(bmp);
        printerConnection.print(info);
    }

    public void showForegroundNotification(PrintInfo info, PrintJob.JobStatus status) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        String contentText = info == null ? "" : info.getTitle();
        Notification notification = new NotificationCompat.Builder(AppConfig.getInstance().getContext(), "default_channel_id")
                .setLargeIcon(bmp)
                .setContentTitle(PrintFloatView.getStatusText(status))
                .setSmallIcon(R.mipmap.t)
                .setContentText(contentText)
                .setSound(null)
                .build();
        // Every call reuses id 1122, so each status replaces the current notification instead of
        // adding a new one. A null info leaves the content text empty.
        startForeground(1122, notification);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Resources resolved by this service, including the getString calls below, go through the
        // context from LanguageUtils.
        super.attachBaseContext(LanguageUtils.wrapContext(context));
    }

    @Override
    public void showMessage(String content) {
        // The toast is posted to the main looper whatever thread calls this.
        handler.post(() -> showToast(content));
    }

    /**
     * =========================start=============== 打印机连接及打印结果状态回调处理======================================
     */

    @Override
    public void onConnecting() {
        // In custom jobs the float view status is left unchanged here, and the same holds for
        // PRINTING in onPrintStarted.
        if (!customType) {
            postJobStatus(PrintJob.JobStatus.CONNECTING);
        }
    }

    @Override
    public void onConnectFailed() {
        showMessage(getString(R.string.connect_printer_failed));
        // CONNECT_FAILED is also the status that lets handleIntent accept a new custom job while
        // the view is still attached.
        postJobStatus(PrintJob.JobStatus.CONNECT_FAILED);
        // 发了一个广播
        Intent intent = new Intent();
        // Broadcasts label_print_service_action with print_opt_key set to 1 so that receivers can
        // react to the failure.
        intent.setAction("label_print_service_action");
        Bundle bundle = new Bundle();
        bundle.putInt("print_opt_key", 1);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    @Override
    public void onPrintSuccess(PrintInfo printInfo) {
        // While batches remain, success for each batch is silent. The last batch finds
        // remainingLabels empty, because batches are removed before sending, so it shows the
        // message.
        if (customType && remainingLabels != null && !remainingLabels.isEmpty()) {
            // 自定义打印数量，msg 不显示
            return;
        }
        showMessage(getString(R.string.print_success));
        postJobStatus(PrintJob.JobStatus.COMPLETED);
        showForegroundNotification(printInfo, PrintJob.JobStatus.COMPLETED);
    }

    @Override
    public void onConnected() {
        // The toast appears once per command, while CONNECTED is posted on every callback.
        if (!connectSuccessShown) {
            connectSuccessShown = true;
            showMessage(getString(R.string.connect_printer_success));
        }
        postJobStatus(PrintJob.JobStatus.CONNECTED);
    }

    @Override
    public void onPrintFailed(final PrintInfo printInfo, int errType, Exception e) {
        // The failure text is followed directly by the error type and, if an exception is present,
        // its message.
        showMessage(getString(R.string.print_failed) + errType + (e == null ? "" : e.getMessage()));
        // This callback does not schedule another batch, so any custom labels still in
        // remainingLabels stay unsent.
        postJobStatus(PrintJob.JobStatus.SEND_FAILED);
        showForegroundNotification(printInfo, PrintJob.JobStatus.SEND_FAILED);
        if (e != null) {
            AppLog.logException(e);
        }
    }

    @Override
    public void onPrintEnded(final PrintInfo printInfo) {
        //自定义打印时，所有未打印的数据还没打印完，继续打印
        if (customType && remainingLabels != null && !remainingLabels.isEmpty()) {
            // The chain continues on the end callback rather than on success, so each batch is
            // requested only after the previous one has finished.
            printNextBatch();
            return;
        }
        // Non-custom jobs and the last custom batch finish here with COMPLETED in both the view
        // and the notification.
        postJobStatus(PrintJob.JobStatus.COMPLETED);
        showForegroundNotification(printInfo, PrintJob.JobStatus.COMPLETED);
    }

    @Override
    public void onDisconnected() {
        showMessage(getString(R.string.disconnect_printer));
        postJobStatus(PrintJob.JobStatus.DISCONNECTED);
    }

    @Override
    public void onPrintStarted(PrintInfo printInfo) {
        // The notification is updated for custom jobs as well; only the float view status is
        // skipped.
        if (!customType) {
            postJobStatus(PrintJob.JobStatus.PRINTING);
        }
        showForegroundNotification(printInfo, PrintJob.JobStatus.PRINTING);
    }
    /**
     * =========================end=============== 打印机连接及打印结果状态回调处理======================================
     */
}
