/*
 * Runs delivery label printing as a started service that shows a floating status window and sends
 * jobs to a local printer driver. Each start command resets state and then takes one of two paths.
 * It either prints one prepared list of Base64 payloads, or takes a serialized request and fetches
 * and prints labels in ranges of five. Batch mode is driven by EventBus: a COMPLETED status event
 * calls printNextBatch, which fetches the next range and, through SendCallback, feeds it to
 * sendPrintJobs until the count is reached. Driver work runs on a background handler, while float
 * window updates go through the main handler.
 */
package com.cytatix.operator.biz.print.deliver

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.util.Base64
import app.callback.Callback
import app.logger.AppLog
import com.cytatix.operator.R
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.manager.ThreadManager
import com.cytatix.operator.pojo.DeliveryPrintInfoReq
import com.cytatix.operator.pojo.PrintJob
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.floatwindow.PrintFloatView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeliverPrintService : Service() {

    lateinit var handlerThread: HandlerThread
    lateinit var handler: Handler
    lateinit var mainHandler: Handler

    private var printedCount = 0
    private var floatView: PrintFloatView? = null
    private var printInfoReq: DeliveryPrintInfoReq? = null
    private var printConnection: PrintManager.PrinterDriver? = null // 打印机

    /**
     * Null until a driver has been created; null counts as neither device type.
     */
    private var isJbDevice: Boolean? = null
    private var isZicoxDevice: Boolean? = null

    private fun getDelayMillis(): Long {
        // Pacing starts once many labels are out: with isJbDevice, batches wait 10000 ms after
        // label 24, and with isZicoxDevice, 5000 ms after label 9. For example, isZicoxDevice with
        // printedCount 10 gives 5000.
        return when (isJbDevice == true) {
            true -> if (printedCount > 24) 10 * 10 * 100 else 0
            false -> if (isZicoxDevice == true && printedCount > 9) 5 * 10 * 100 else 0
            else -> 0
        }.toLong()
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return // 判断空
        // The window is shown and the state reset before branching, so each start command begins
        // clean; clearing the driver makes sendPrintJobs build a new one for the current printer.
        resetFloatView() // 重置状态
        printedCount = 0
        printInfoReq = null
        printConnection = null
        if (intent.hasExtra("print_info_req")) {
            val infoReq: DeliveryPrintInfoReq =
                SerializeUtils.deserialize(intent.getByteArrayExtra("print_info_req"))
                    ?: return
            printInfoReq = infoReq
            printNextBatch()
        } else {
            // In single-job mode, the long id looks up a prepared list of payloads held by
            // DeliverPrintUtils; a missing entry ends handling.
            val printInfos = DeliverPrintUtils.instance
                .takePrintInfo(intent.getLongExtra("print_info", 0))
                ?: return
            sendPrintJobs(printInfos, intent.getIntExtra("printReplica", 0))
        }
    }

    private fun showFloatWindow(): Boolean {
        return try {
            if (floatView == null) {
                floatView = PrintFloatView(this)
            }
            true
        } catch (exception: Exception) {
            ToastUtils.showShortToast(R.string.need_float_window_authority) // 弹出提示
            false
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event; events
     * without a job are ignored.
     */
    @Subscribe
    fun onPrintEvent(printEvent: PrintManager.PrintStatusEvent) {
        printEvent.job ?: return
        when (printEvent.status) {
            PrintJob.JobStatus.PENDING -> ToastUtils.showShortToast(R.string.enqueue_print_task)
            PrintJob.JobStatus.SENDING -> if (printInfoReq == null) ToastUtils.showShortToast(R.string.start_print)
            PrintJob.JobStatus.SEND_FAILED -> ToastUtils.showShortToast(R.string.print_data_send_failed)
            PrintJob.JobStatus.CONNECT_FAILED -> ToastUtils.showShortToast(R.string.connect_printer_failed)
            PrintJob.JobStatus.PRINTER_NOTFOUND -> ToastUtils.showShortToast(R.string.need_reconfig_printer)
            // In batch mode, each finished job starts the next batch, and statuses are not
            // forwarded to the window (see the check below).
            PrintJob.JobStatus.COMPLETED -> printInfoReq?.also { printNextBatch() }
            else -> {
            }
        }
        if (printInfoReq == null) postJobStatus(printEvent.status)
    }

    internal class SendCallback(private val service: DeliverPrintService) :
        Callback<List<String>> {

        override fun onSuccess(response: List<String>) {
            service.sendPrintJobs(response, startIndex = true)
        }

        override fun onError(e: Throwable) {
            service.postJobStatus(PrintJob.JobStatus.SEND_FAILED)
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        handlerThread = ThreadManager.getInstance().createHandlerThread(DeliverPrintService::class.java.simpleName)
        handler = Handler(handlerThread.looper)
        mainHandler = Handler(Looper.getMainLooper())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // quitSafely still runs messages that are already due but drops delayed ones.
        handlerThread.quitSafely()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showFloatWindow()
        handleIntent(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Called with the total label count. For example, 30 labels with isJbDevice gives 15000 ms, 30
     * labels otherwise gives 12000, and 12 labels gives 10000.
     */
    private fun getRetryDelay(i: Int): Long {
        return when {
            i < 6 -> 5000
            i < 21 -> 10000
            isJbDevice == true -> 15000
            else -> 12000
        }.toLong()
    }

    private fun sendPrintJobs(printInfo: List<String>, replica: Int=0, startIndex: Boolean? = null) {
        handler.post {
            val printManager = DIProvider.getShopManager().getCashManager()
            val printer = printManager.loadDeliverLocalPrinter()
            val job =
                PrintJob(
                    System.currentTimeMillis(),
                    printManager.loadDeliverTemplateType().apply {
                        this.replica = replica
                    },
                    printer,
                    PrintJob.JobStatus.PENDING,
                    null,
                    false,
                    0L
                ).apply {
                    jobType = PrintJob.JobType.DELIVER_SURFACE
                    isContinue = startIndex
                }

            // Each string is Base64-decoded into the matching slot; a malformed string makes
            // decode throw inside the posted runnable.
            val dataArray = Array(printInfo.size) { ByteArray(0) }
            printInfo.forEachIndexed { i, s ->
                dataArray[i] = Base64.decode(s, Base64.DEFAULT)
            }
            val task = PrintManager.PrintTask("null").apply {
                this.printer = printer
                data = dataArray
            }

            // The driver is made once per start command, and its device flags are cached for
            // getDelayMillis and getRetryDelay.
            if (printConnection == null) {
                printConnection = PrintManager.PrinterDriverFactory.createDriver(printer)
                isJbDevice = printConnection?.printer?.isJBDevices ?: false
                isZicoxDevice = printConnection?.printer?.isZICOXDevices ?: false
            }

            printConnection?.execute(job, task)
        }
    }

    private fun printNextBatch() {
        printInfoReq?.also {
            // Once all labels are sent, completion is reported and cancelJob is given a delay from
            // getRetryDelay based on the total.
            if (printedCount >= it.printNumber) {
                postJobStatus(PrintJob.JobStatus.COMPLETED)
                handler.post { printConnection?.cancelJob(getRetryDelay(it.printNumber)) }
            } else {
                // Ranges advance by five and clamp to the total. With printNumber 12, the calls
                // request 1–5, 6–10 and 11–12, and the fourth call completes.
                val quantity =
                    if (printedCount + 5 > it.printNumber) it.printNumber else printedCount + 5
                it.startPrintNumber = printedCount + 1
                it.endPrintNumber = quantity

                printedCount = quantity
                // getDelayMillis is evaluated after printedCount is updated, so with isZicoxDevice
                // the second batch (printedCount 10) already waits 5000 ms.
                mainHandler.postDelayed({
                    floatView?.setStateText(
                        String.format(
                            "%s：%s/%s",
                            getString(R.string.being_sent),
                            printedCount,
                            it.printNumber
                        )
                    )
                    // The same request object, now holding the new range, is sent for the fetch;
                    // the results arrive in SendCallback.
                    DIProvider.getShopManager().getCashManager().getDeliverPrintInfo(printInfoReq, SendCallback(this))
                }, getDelayMillis())
            }
        }
    }

    private fun resetFloatView() {
        try {
            floatView?.show()
            postJobStatus(PrintJob.JobStatus.RENDERING_WEB)
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    /**
     * Updates run on the main handler and are dropped when there is no float view or it is not
     * attached to a window.
     */
    private fun postJobStatus(status: PrintJob.JobStatus) {
        mainHandler.post {
            try {
                floatView?.run {
                    if (isAttachedToWindow) {
                        setLabelPrintStatus(status)
                    }
                }
            } catch (e: Exception) {
                AppLog.logException(e)
            }
        }
    }

    companion object
}
