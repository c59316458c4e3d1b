/*
 * Prints labels for a batch of work order ids, one order after another. onStartCommand builds the
 * float view, then startPrinting loads the default printer and template, reads the ids and calls
 * printNext. printNext fetches the print instructions for the next order. postInstructions decodes
 * them on the background handler thread and runs a PrintJob through the printer driver. The driver
 * reports back as PrintStatusEvent over EventBus, and each COMPLETED event starts the next order,
 * so the batch advances one job at a time. Status and progress text go to the float view through
 * mainHandler.
 */
package com.cytatix.operator.biz.print.label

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
import com.cytatix.operator.pojo.PrintJob
import com.cytatix.operator.pojo.PrintTemplate
import com.cytatix.operator.pojo.Printer
import com.cytatix.operator.pojo.WorkOrderLabelPrintInfo
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.ToastUtil
import com.cytatix.operator.widget.floatwindow.PrintFloatView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList

class WorkOrderLabelPrintService : Service() {
    private var workOrderIds: MutableList<Long> = ArrayList()
    private var printer: Printer? = null
    private var printJobSender: PrintManager.PrinterDriver? = null
    private var template: PrintTemplate? = null
    /**
     * Counts orders already started, not finished; it is raised before the fetch, so the current
     * order is workOrderIds[printedCount - 1].
     */
    private var printedCount: Int = 0
    private var totalCount: Int = 0

    lateinit var handlerThread: HandlerThread
    /**
     * Runs driver work on handlerThread, while mainHandler carries every float view update.
     */
    lateinit var handler: Handler
    lateinit var mainHandler: Handler
    private var floatView: PrintFloatView? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    /**
     * Builds the float view once and reuses it. If construction throws, a toast is shown and
     * floatView stays null, so the later floatView?. calls and postStatus do nothing.
     */
    private fun ensureFloatView(): Boolean {
        try {
            if (floatView == null) {
                floatView = PrintFloatView(this)
            }
        } catch (e: Exception) {
            ToastUtil.showShortToast(R.string.need_float_window_authority)
            return false
        }
        return true
    }

    private fun startPrinting(intent: Intent?) {
        if (intent == null) {
            return
        }

        resetFloatView()

        val printManager = DIProvider.getShopManager().getCashManager()
        // Resets per-batch state, so a new start command replaces any batch already in progress.
        printedCount = 0
        workOrderIds.clear()
        printer = printManager.loadDefaultPrinter()
        template =
            printManager.loadTemplateByType(20, printManager.loadTemplateSize())
        // Both a template and a printer are required, and the template is checked first. Either
        // missing ends the batch with a toast before any order is sent.
        if (template == null) {
            ToastUtil.showShortToast(R.string.config_template_first)
            return
        }

        if (printer == null) {
            ToastUtil.showShortToast(R.string.config_printer_first)
            return
        }

        // If deserialization gives null, the method returns with the list left empty and nothing
        // is sent.
        workOrderIds = SerializeUtils.deserialize(intent.getByteArrayExtra("workOrderIds")) ?: return

        totalCount = workOrderIds.size
        printNext()
    }

    private fun printNext() {
        // Reached after the last order's job completes. It posts COMPLETED and passes the driver a
        // timeout from calcTimeout on the handler thread.
        if (printedCount >= totalCount) {
            postStatus(PrintJob.JobStatus.COMPLETED)
            handler.post {
                printJobSender?.cancelJob(calcTimeout(totalCount))
            }
            return
        }

        // Example with 3 ids: the first call raises printedCount from 0 to 1, fetches
        // workOrderIds[0] and shows "1/3".
        printedCount++
        mainHandler.post {
            floatView?.setStateText(
                if (totalCount > 1) "${getString(R.string.being_sent)}：${printedCount}/${totalCount}" else getString(
                    R.string.to_prepare_data
                )
            )
        }
        val printManager = DIProvider.getShopManager().getCashManager()
        // The !! operators hold because startPrinting returns before printNext whenever the
        // template or printer is null.
        printManager.getWorkOrderLabelPrintInfo(workOrderIds[printedCount - 1], template!!.templateId,
            printer!!.name, object : Callback<WorkOrderLabelPrintInfo> {
                override fun onSuccess(response: WorkOrderLabelPrintInfo) {
                    postInstructions(response.instructions, true)
                }

                override fun onError(e: Throwable) {
                    // The next order goes first, so after the last order this failure, not
                    // COMPLETED, is the status left shown.
                    printNext()
                    postStatus(PrintJob.JobStatus.SEND_FAILED)
                }
            })
    }

    private fun postInstructions(instructions: MutableList<String>, isContinue: Boolean?) {
        handler.post {
            DIProvider.getShopManager().getCashManager()
            val printJob =
                PrintJob(System.currentTimeMillis(), template, printer, PrintJob.JobStatus.PENDING, null, false, 0)
            printJob.jobType = PrintJob.JobType.DELIVER_SURFACE
            printJob.isContinue = isContinue

            // Each instruction string is Base64-decoded into raw bytes, keeping the order of the
            // list.
            val dataArray = Array(instructions.size) {
                Base64.decode(instructions[it], Base64.DEFAULT)
            }
            val request = PrintManager.PrintTask("null")
            request.printer = printer
            request.setData(dataArray)
            // The driver is created from the printer on the first job and then reused for every
            // later job.
            if (printJobSender == null) {
                printJobSender = PrintManager.PrinterDriverFactory.createDriver(printer)
            }
            printJobSender?.execute(printJob, request)
        }
    }

    // timeout in milliseconds, longer for larger batches
    private fun calcTimeout(count: Int): Long {
        // Worked values: a batch of 5 orders gives 5000, 6 to 20 orders give 10000, and 21 or more
        // give 12000.
        return when {
            count < 6 -> 5000
            count < 21 -> 10000
            else -> 12000
        }
    }

    private fun resetFloatView() {
        try {
            floatView?.show()
            postStatus(PrintJob.JobStatus.RENDERING_WEB)
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    private fun postStatus(status: PrintJob.JobStatus) {
        mainHandler.post {
            try {
                val view = floatView
                // Status is applied only while the view is attached; exceptions are logged, not
                // thrown.
                if (view != null && view.isAttachedToWindow) {
                    view.setLabelPrintStatus(status)
                }
            } catch (e: Exception) {
                AppLog.logException(e)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registration is needed for onPrintEvent to receive the driver's status events, which
        // drive the batch.
        EventBus.getDefault().register(this)
        handlerThread = ThreadManager.getInstance().createHandlerThread(WorkOrderLabelPrintService::class.java.simpleName)
        handler = Handler(handlerThread.looper)
        mainHandler = Handler(Looper.getMainLooper())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // quitSafely lets tasks already queued on the handler thread finish before the thread
        // stops.
        handlerThread.quitSafely()
    }

    @Subscribe
    fun onPrintEvent(printEvent: PrintManager.PrintStatusEvent) {
        // Events without a job are ignored.
        if (printEvent.job == null) {
            return
        }

        when (printEvent.status) {
            PrintJob.JobStatus.PENDING -> {
                ToastUtil.showShortToast(R.string.enqueue_print_task)
            }
            PrintJob.JobStatus.SENDING -> {
                // The start toast is shown only for single-order batches, so a longer batch does
                // not toast once per order.
                if (workOrderIds.size == 1) {
                    ToastUtil.showShortToast(R.string.start_print)
                }
            }
            PrintJob.JobStatus.SEND_FAILED -> {
                ToastUtil.showShortToast(R.string.print_data_send_failed)
            }
            PrintJob.JobStatus.CONNECT_FAILED -> {
                ToastUtil.showShortToast(R.string.connect_printer_failed)
            }
            PrintJob.JobStatus.PRINTER_NOTFOUND -> {
                ToastUtil.showShortToast(R.string.need_reconfig_printer)
            }
            PrintJob.JobStatus.COMPLETED -> {
                if (workOrderIds.isNotEmpty()) {
                    // Each completed job starts the fetch for the next order; after the last one,
                    // printNext posts the final COMPLETED status.
                    printNext()
                }
            }
            else -> {
            }
        }

        // Single-order batches mirror every driver status on the float view. Larger batches show
        // only the statuses that printNext and its error path post.
        if (workOrderIds.size == 1) {
            postStatus(printEvent.status)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command begins a new batch with this intent; the return value is the default
        // from Service.
        ensureFloatView()
        startPrinting(intent)
        return super.onStartCommand(intent, flags, startId)
    }
}
