/*
 * Sends a print job's pre-split byte blocks to a bonded Bluetooth printer over an RFCOMM socket.
 * connect2 opens or reuses the socket, and sendData writes each copy's blocks through writeBlock.
 * writeBlock picks a pacing scheme from the job's media size and type and from substrings of the
 * printer name. disconnect and cancelJob close the socket after a delay, and only for some jobs
 * and printers. The socket and device fields persist across calls, and every failure is logged and
 * reported to the PrintJobQueue singleton as a job status.
 */
package com.cytatix.operator.print;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;
import android.util.Log;

import com.cytatix.operator.manager.PrintJobQueue;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.Printer;
import app.logger.AppLog;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

public class BluetoothPrinter extends PrintJobQueue.PrinterDriver {

    /**
     * Kept between calls so connect2 can reuse a socket that is still connected; closeDelayed and
     * sendData both work on this field.
     */
    private BluetoothSocket socket;
    /**
     * Set from the bonded-device list in connect2; if no bonded address matches, the value from an
     * earlier call stays in place.
     */
    private BluetoothDevice device;

    public BluetoothPrinter(Printer printer) {
        super(printer);
    }

    /***
     * 按条件延时后关闭蓝牙连接
     */
    private boolean closeDelayed(long delayTime) {
        boolean success = true;
        Exception exception = null;
        long t1 = System.currentTimeMillis();
        try {
            // Because && binds tighter than ||, this reads as (media size 0, 1 or 2 and an ORDER
            // job) or any DELIVER_SURFACE job or a KP03 printer. In every other case the method
            // returns true without sleeping or closing. Example: an ORDER job on media size 4 with
            // a non-KP03 printer leaves the socket open.
            if ((currentJob.template.getMediaSize() == 0
                    || currentJob.template.getMediaSize() == 1
                    || currentJob.template.getMediaSize() == 2)
                    && currentJob.jobType == PrintJob.JobType.ORDER
                    || currentJob.jobType == PrintJob.JobType.DELIVER_SURFACE
                    || isKp03Printer()) {
                // The sleep comes before the close, so a disconnect() call blocks for the full
                // 2000 ms it passes.
                Thread.sleep(delayTime);
                socket.close();
                AppLog.logInfoArgs("kpdev-PrintManager", "BTPrinter close %s", printer.addr);
            }
        } catch (Exception e) {
            success = false;
            exception = e;
        }
        long t2 = System.currentTimeMillis();
        // On failure, the elapsed time and stack trace are logged, and CLOSE_CONNECT_FAILED is
        // sent to the queue both as a status text and as an event.
        if (!success) {
            String stackTrace = Log.getStackTraceString(exception);
            AppLog.logInfoArgs("kpdev-PrintManager", "BTPrinter close error %s %d", printer.addr, t2 - t1);
            AppLog.logInfo("kpdev-PrintManager", stackTrace);
            PrintJobQueue.getInstance().setStatusLog(PrintJob.JobStatus.CLOSE_CONNECT_FAILED, stackTrace);
            PrintJobQueue.getInstance().recordPrintEvent(PrintJob.JobStatus.CLOSE_CONNECT_FAILED);
        }
        return success;
    }

    /**
     * Each model check is a substring test on printer.name and gives false when the name is null
     * or empty.
     */
    private boolean isHdt334aPrinter() {
        return !TextUtils.isEmpty(printer.name) && printer.name.contains("HDT334A");
    }

    private boolean isPt5xPrinter() {
        return !TextUtils.isEmpty(printer.name)
                && (printer.name.contains("PT-51DC")
                || printer.name.contains("PT-54DC")
                || printer.name.contains("PT-50DC"));
    }

    private boolean isPrinterPrefixed() {
        return !TextUtils.isEmpty(printer.name) && printer.name.contains("Printer_");
    }

    private boolean isKp03Printer() {
        return !TextUtils.isEmpty(printer.name) && printer.name.contains("KP03");
    }

    private boolean isCsPrinter() {
        return !TextUtils.isEmpty(printer.name)
                && (printer.name.contains("CS4")
                || printer.name.contains("CC4_")
                || printer.name.contains("KP02-01"));
    }

    private boolean needsSlowWrite() {
        return isCsPrinter() || isHdt334aPrinter();
    }

    // Segmented send for HDT334A and CS4 / CC4_ / KP02-01 printers
    private void writeLarge(OutputStream os, byte[] bytes) throws IOException, InterruptedException {
        // Writes 150000-byte slices while the offset is below 3600000, then 100000-byte slices,
        // sleeping 2 s after each. Example: a 1,000,000-byte block goes out as six 150000-byte
        // slices and one 100000-byte slice, with about 14 s of sleep.
        int offset = 0;
        while (offset < bytes.length) {
            int blockSize = offset < 3600000 ? 150000 : 100000;
            int copySize = Math.min(blockSize, bytes.length - offset);
            os.write(bytes, offset, copySize);
            offset += copySize;
            AppLog.logInfo("kpdev-PrintManager", "--->分包数据位置" + offset);
            Thread.sleep(2000);
        }
    }

    // Printer_ brand: send in 5000-byte segments with 2s sleep
    private void writeSegmented(OutputStream os, byte[] bytes) throws IOException, InterruptedException {
        AppLog.logInfo("kpdev-PrintManager", "--->昇界数据包总大小" + bytes.length);
        // A block under 5000 bytes goes out in one write with only a 50 ms pause. Larger blocks go
        // in 5000-byte slices with 2 s after each, so 12000 bytes become 5000, 5000 and 2000 and
        // take about 6 s.
        if (bytes.length < 5000) {
            os.write(bytes);
            Thread.sleep(50);
            return;
        }
        int offset = 0;
        while (offset < bytes.length) {
            int copySize = Math.min(5000, bytes.length - offset);
            os.write(bytes, offset, copySize);
            offset += copySize;
            AppLog.logInfo("kpdev-PrintManager", "--->昇界分包数据位置" + offset);
            Thread.sleep(2000);
        }
    }

    // Picks the write strategy for the job and printer model
    private void writeBlock(OutputStream os, byte[] block) throws IOException, InterruptedException {
        AppLog.logInfo("kpdev-PrintManager", "--->每行数据包总大小" + block.length);

        // Checks run in this order and the first match wins: media size 3, 4 or 6 for any job
        // except DELIVER_SURFACE; then PT-5x names with blocks of at least 4000 bytes; then CS or
        // HDT334A names with blocks of at least 1,000,000 bytes; then names containing Printer_;
        // else one plain write.
        if (currentJob.jobType != PrintJob.JobType.DELIVER_SURFACE
                && (currentJob.template.getMediaSize() == 4
                || currentJob.template.getMediaSize() == 3
                || currentJob.template.getMediaSize() == 6)) {
            int offset = 0;
            while (offset < block.length) {
                // Writes 432-byte slices; a 1000-byte block goes out as 432, 432 and 136 bytes.
                // The pause is 50 ms only when the job's printer has speed 4 and this driver's
                // printer has mode 1, otherwise 120 ms.
                int copySize = Math.min(432, block.length - offset);
                os.write(block, offset, copySize);
                offset += copySize;
                if (currentJob.printer.speed == 4 && printer.mode == 1) {
                    Thread.sleep(50);
                } else {
                    Thread.sleep(120);
                }
            }
            // PT-5x series printers
        } else if (block.length >= 4000 && isPt5xPrinter()) {
            writeChunks(os, block);
        } else if (block.length >= 1000000 && needsSlowWrite()) {
            writeLarge(os, block);
        } else if (isPrinterPrefixed()) {
            // Shengjie brand
            writeSegmented(os, block);
        } else {
            os.write(block);
            Thread.sleep(50);
        }
    }

    /**
     * pt-5x系列
     */
    private void writeChunks(OutputStream x, byte[] block) throws IOException, InterruptedException {
        // Uses 500-byte chunks with 1500 ms after each, so a 4000-byte block takes eight writes
        // and about 12 s.
        int chunkSize = 500;
        for (int offset = 0; offset < block.length; ) {
            int copySize = Math.min(chunkSize, block.length - offset);
            x.write(block, offset, copySize);
            offset += copySize;
            Thread.sleep(1500);
        }
    }

    /**
     * Close errors are dropped so a failed connect attempt can clean up before the next try.
     */
    private void closeSocketQuietly() {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    protected boolean connect2() {
        // An open socket is reused, so the bonded-device lookup runs only when there is no socket
        // or it has dropped.
        if (socket != null && socket.isConnected()) {
            return true;
        }

        boolean success = true;
        long t1 = System.currentTimeMillis();
        try {
            AppLog.logInfoArgs("kpdev-PrintManager", "BTPrinter connect begin %s", printer.addr);

            for (BluetoothDevice bluetoothDevice : PrintManager.BluetoothHelper.getInstance().getBondedDevices()) {
                if (bluetoothDevice.getAddress().equals(printer.addr)) {
                    device = bluetoothDevice;
                }
            }

            // The first attempt resolves the RFCOMM channel from the service record with this
            // UUID.
            socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
            socket.connect();
        } catch (Exception e1) {
            closeSocketQuietly();
            try {
                // The fallback calls the non-public createRfcommSocket method by reflection to
                // connect on channel 1. If device is null, this throws as well and the connect
                // fails.
                Method m = device.getClass().getMethod("createRfcommSocket", int.class);
                socket = (BluetoothSocket) m.invoke(device, 1);
                socket.connect();
            } catch (Exception e2) {
                success = false;
                closeSocketQuietly();

                // The trace logged and reported comes from the first attempt (e1); the fallback's
                // exception is not recorded.
                String stackTrace = Log.getStackTraceString(e1);

                long t2 = System.currentTimeMillis();
                AppLog.logInfoArgs("kpdev-PrintManager", "BTPrinter connect error %s %d", printer.addr, t2 - t1);
                AppLog.logInfo("kpdev-PrintManager", stackTrace);
                PrintJobQueue.getInstance().setStatusLog(PrintJob.JobStatus.CONNECT_FAILED, stackTrace);
            }
        }

        long t2 = System.currentTimeMillis();
        if (success) {
            AppLog.logInfoArgs("kpdev-PrintManager", "BTPrinter connect end %s %d", printer.addr, t2 - t1);
        }

        return success;
    }

    @Override
    public boolean disconnect() {
        // Waits 2000 ms before closing, and closes only for the job and printer kinds that
        // closeDelayed accepts.
        return closeDelayed(2000L);
    }

    @Override
    protected boolean sendData() {
        boolean success = true;
        Exception exception = null;
        long t1 = System.currentTimeMillis();

        try {
            AppLog.logInfoArgs("kpdev-PrintManager", "BTPrinter send begin %s", printer.addr);
            OutputStream stream = socket.getOutputStream();

            // A replica count of zero or less still prints one copy.
            int copies = currentJob.template.getReplica() > 0 ? currentJob.template.getReplica() : 1;

            AppLog.logInfoArgs("kpdev-PrintManager", "打印次数 %s", copies);
            for (int i = 0; i < copies; i++) {
                // sentChunks receives the current copy index and sentBytes the current block index
                // as sending progresses.
                task.sentChunks = i;

                // From the seventh copy on (index 6), a 2 s pause runs before each copy.
                if (i > 5) {
                    AppLog.logInfoArgs("kpdev-PrintManager", "第%s次休眠，保证打印机缓存", i);
                    Thread.sleep(2000);
                }

                AppLog.logInfoArgs("kpdev-PrintManager", "BTPrinter file length %d", task.data.length);
                for (int j = 0; j < task.data.length; j++) {
                    task.sentBytes = j;
                    byte[] block = task.data[j];
                    writeBlock(stream, block);

                    // Flushes on every fifth block and on the last: with 12 blocks, that is after
                    // blocks 0, 5, 10 and 11.
                    if (j % 5 == 0 || j == task.data.length - 1) {
                        stream.flush();
                        AppLog.logInfoArgs("kpdev-PrintManager", "BTPrinter file data %d %d", task.sentChunks, task.sentBytes);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, including an interrupt during a sleep, abandons all remaining blocks
            // and copies and reports SEND_FAILED.
            success = false;
            exception = e;
        }

        long t2 = System.currentTimeMillis();
        if (!success) {
            String stackTrace = Log.getStackTraceString(exception);
            AppLog.logInfoArgs("kpdev-PrintManager", "BTPrinter send error %s %d", printer.addr, t2 - t1);
            AppLog.logInfo("kpdev-PrintManager", stackTrace);
            PrintJobQueue.getInstance().setStatusLog(PrintJob.JobStatus.SEND_FAILED, stackTrace);
        } else {
            AppLog.logInfoArgs("kpdev-PrintManager", "BTPrinter send end %s %d", printer.addr, t2 - t1);
        }
        return success;
    }

    @Override
    public boolean cancelJob(long timeDelay) {
        // Uses the caller's delay in place of the fixed 2000 ms, under the same job and printer
        // conditions.
        return closeDelayed(timeDelay);
    }
}
