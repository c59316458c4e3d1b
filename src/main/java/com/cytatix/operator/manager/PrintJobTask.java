/*
 * A Runnable that holds every argument of one print job and, when run, passes them all to
 * PrintManager.runPrintDocument, so the whole job can be handed to a thread or executor as a
 * single object.
 */
package com.cytatix.operator.manager;

import android.os.PowerManager;

import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;

import selection.OrderInfo;

public final class PrintJobTask implements Runnable {

    public final long jobId;
    public final PrintManager printManager;
    public final Printer printer;
    public final OrderInfo progressListener;
    public final Object lock;
    public final PrintTemplate printTemplate;
    public final PrintManager.PrintTask onCompleteCallback;
    public final PowerManager.WakeLock wakeLock;
    public final PrintJob printJob;

    /**
     * The printTask argument is kept as onCompleteCallback and orderInfo as progressListener. run
     * passes both back in the same positions they arrived in, so the argument order of this
     * constructor and of runPrintDocument must stay in step.
     */
    public PrintJobTask(PrintManager printManager, long jobId, PowerManager.WakeLock wakeLock, Object lock, PrintJob printJob, Printer printer, PrintManager.PrintTask printTask, OrderInfo orderInfo, PrintTemplate printTemplate) {
        this.printManager = printManager;
        this.jobId = jobId;
        this.wakeLock = wakeLock;
        this.lock = lock;
        this.printJob = printJob;
        this.printer = printer;
        this.onCompleteCallback = printTask;
        this.progressListener = orderInfo;
        this.printTemplate = printTemplate;
    }

    /**
     * Forwards the captured fields unchanged, in the parameter order runPrintDocument
     * declares.
     */
    @Override
    public final void run() {
        PrintManager.runPrintDocument(this.printManager, this.jobId, this.wakeLock, this.lock, this.printJob, this.printer, this.onCompleteCallback, this.progressListener, this.printTemplate);
    }
}
