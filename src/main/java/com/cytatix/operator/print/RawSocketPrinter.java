/*
 * Streams a job's byte blocks over a plain TCP socket to a printer's address and port. connect2
 * opens a fresh socket each time, and sendData writes every copy's blocks. On a socket error,
 * sendData closes, reconnects and calls itself again, resuming from the copy and block stored in
 * fields. disconnect and cancelJob close the socket. ORDER jobs on media size 4 get per-block
 * sleeps that lengthen as the block index grows.
 */
package com.cytatix.operator.print;

import android.util.Log;

import com.cytatix.operator.manager.PrintJobQueue;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.Printer;
import app.logger.AppLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class RawSocketPrinter extends PrintJobQueue.PrinterDriver {
    private Socket socket;

    public RawSocketPrinter(Printer printer) {
        super(printer);
    }

    @Override
    public boolean disconnect() {
        boolean success = true;
        Exception exception = null;
        long t1 = System.currentTimeMillis();
        try {
            // If connect2 has never run, socket is null; the resulting exception is handled like a
            // close error and reported as CLOSE_CONNECT_FAILED.
            socket.close();

            AppLog.logInfoArgs("kpdev-PrintManager", "RAWPrinter close %s", printer.addr);
        } catch (Exception e) {
            success = false;
            exception = e;
        }
        long t2 = System.currentTimeMillis();
        if (!success) {
            String stackTrace = Log.getStackTraceString(exception);
            AppLog.logInfoArgs("kpdev-PrintManager", "RAWPrinter close error %s %d", printer.addr, t2 - t1);
            AppLog.logInfo("kpdev-PrintManager", stackTrace);
            PrintJobQueue.getInstance().setStatusLog(PrintJob.JobStatus.CLOSE_CONNECT_FAILED, stackTrace);
            PrintJobQueue.getInstance().recordPrintEvent(PrintJob.JobStatus.CLOSE_CONNECT_FAILED);
        }
        return success;
    }

    @Override
    protected boolean connect2() {
        boolean success = true;
        Exception exception = null;
        long t1 = System.currentTimeMillis();
        try {
            AppLog.logInfoArgs("kpdev-PrintManager", "RAWPrinter connect begin %s:%s", printer.addr, printer.port);
            // Creates a new socket on every call and sets the 10 s read timeout and 2048-byte send
            // buffer before the 3 s connect timeout applies.
            socket = new Socket();
            socket.setSoTimeout(10000);
            socket.setSendBufferSize(2048);
            // Port 0 in the printer record means the default 10019.
            socket.connect(new InetSocketAddress(printer.addr, printer.port == 0 ? 10019 : printer.port), 3000);
        } catch (Exception e) {
            success = false;
            exception = e;
        }

        long t2 = System.currentTimeMillis();
        if (!success) {
            String stackTrace = Log.getStackTraceString(exception);
            AppLog.logInfoArgs("kpdev-PrintManager", "RAWPrinter connect error %s %d", printer.addr, t2 - t1);
            AppLog.logInfo("kpdev-PrintManager", stackTrace);
            PrintJobQueue.getInstance().setStatusLog(PrintJob.JobStatus.CONNECT_FAILED, stackTrace);
        } else {
            AppLog.logInfoArgs("kpdev-PrintManager", "RAWPrinter connect end %s %d", printer.addr, t2 - t1);
        }
        return success;
    }

    /**
     * Resume position kept on the instance: the copy and block index reached when a send failed,
     * plus how many reconnect retries have run. sendData resets only dataIndex, and only after
     * each finished copy.
     */
    private int replicaIndex = 0;
    private int dataIndex = 0;
    private int retryCount = 0;

    @Override
    protected boolean sendData() {
        boolean success = true;
        Exception exception = null;
        long t1 = System.currentTimeMillis();
        try {

            AppLog.logInfoArgs("kpdev-PrintManager", "RAWPrinter send begin %s", printer.addr);
            AppLog.logInfoArgs("kpdev-PrintManager", "socket sendBuffer %d", socket.getSendBufferSize());
            AppLog.logInfoArgs("kpdev-PrintManager", "jobAttribute size: %d, printProgress: %d", task.data.length, dataIndex);

            OutputStream os = socket.getOutputStream();
            InputStream is = socket.getInputStream();

            int sleep = 50;
            // Paced sending applies only to ORDER jobs on media size 4; all other jobs write
            // blocks back to back.
            boolean autoAdapt = currentJob.template.getMediaSize() == 4
                    && currentJob.jobType == PrintJob.JobType.ORDER;

            int copies = currentJob.template.getReplica() > 0 ? currentJob.template.getReplica() : 1;

            // Resumes from the copy and block reached before a failed attempt
            for (int i = replicaIndex; i < copies; i++) {
                replicaIndex = i;
                task.sentChunks = i;
                for (int j = dataIndex; j < task.data.length; j++) {
                    // The index is stored before the write, so after a failure the retry writes
                    // the failed block again.
                    dataIndex = j;
                    task.sentBytes = j;
                    byte[] block = task.data[j];
                    os.write(block);
                    if (j % 5 == 0 || j == task.data.length - 1) {
                        if (autoAdapt) {
                            // The pause is recomputed only at checkpoint indices; each step index
                            // in nextSleepInterval is a multiple of 5, so every step is reached.
                            // sleep is local, so it starts at 50 ms on each call but carries its
                            // last value into the next copy.
                            sleep = nextSleepInterval(j, sleep);
                        }
                        AppLog.logInfoArgs("kpdev-PrintManager", "RAWPrinter file data %d %d", task.sentChunks, task.sentBytes);
                    }
                    if (autoAdapt) {
                        Thread.sleep(sleep);
                    }
                }
                // A finished copy resets the block index so the next copy starts at block 0.
                dataIndex = 0;
            }

            // Closing a socket's stream closes the socket itself, so a later disconnect acts on an
            // already closed socket.
            os.close();
            is.close();
        } catch (Exception e) {
            success = false;
            exception = e;
        }

        long t2 = System.currentTimeMillis();
        if (!success) {
            AppLog.logInfoArgs("kpdev-PrintManager", "RAWPrinter send error %s %d", printer.addr, t2 - t1);
            String stackTrace = Log.getStackTraceString(exception);
            AppLog.logInfo("kpdev-PrintManager", stackTrace);
            PrintJobQueue.getInstance().setStatusLog(PrintJob.JobStatus.SEND_FAILED, stackTrace);

            // Only a trace containing java.net.SocketException is retried, and at most three times
            // per instance, since retryCount is never lowered here.
            if (stackTrace.contains("java.net.SocketException") && retryCount < 3) {
                // A retry needs a successful close first. It then records SEND_FAILED, waits 1 s,
                // records RETRY_PRINT and CONNECTING, and reconnects. After that it records
                // SENDING and returns the result of a recursive sendData that resumes from
                // replicaIndex and dataIndex. If reconnecting fails, false is returned.
                if (disconnect()) {
                    retryCount++;

                    PrintJobQueue.getInstance().recordPrintEvent(PrintJob.JobStatus.SEND_FAILED);
                    try {
                        Thread.sleep(1000);
                        PrintJobQueue.getInstance().recordPrintEvent(PrintJob.JobStatus.RETRY_PRINT);

                        PrintJobQueue.getInstance().recordPrintEvent(PrintJob.JobStatus.CONNECTING);
                        if (connect2()) {
                            PrintJobQueue.getInstance().recordPrintEvent(PrintJob.JobStatus.SENDING);
                            return sendData();
                        }
                    } catch (InterruptedException ex) {
                        // The interrupt flag is restored and the failure reported, then the method
                        // returns false.
                        Thread.currentThread().interrupt();
                        ex.printStackTrace();
                        String s = Log.getStackTraceString(ex);
                        AppLog.logInfo("kpdev-PrintManager", s);
                        PrintJobQueue.getInstance().setStatusLog(PrintJob.JobStatus.SEND_FAILED, s);
                    }
                }
            }
        }
        return success;
    }

    /**
     * Steps the pause by block index: 80 ms at block 50, 100 ms at 100, then 120 to 180 ms at
     * blocks 120 to 180. Any other index keeps the current value, so blocks 50 to 99 each wait 80
     * ms.
     */
    private int nextSleepInterval(int blockIndex, int sleep) {
        int ret = sleep;

        switch (blockIndex) {
            case 50:
                ret = 80;
                break;
            case 100:
                ret = 100;
                break;
            case 120:
                ret = 120;
                break;
            case 140:
                ret = 140;
                break;
            case 160:
                ret = 160;
                break;
            case 180:
                ret = 180;
                break;
        }

        return ret;
    }

    @Override
    public boolean cancelJob(long timeDelay) {
        // Ignores the delay and closes the socket at once.
        return disconnect();
    }

}
