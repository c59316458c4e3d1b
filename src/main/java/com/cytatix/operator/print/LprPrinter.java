package com.cytatix.operator.print;

import android.util.Log;

import com.cytatix.operator.manager.PrintJobQueue;
import com.cytatix.operator.pojo.Printer;
import app.logger.AppLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Random;

public class LprPrinter extends PrintJobQueue.PrinterDriver {

    private Socket socket;

    public LprPrinter(Printer printer) {
        super(printer);
    }

    @Override
    protected boolean connect2() {
        boolean success = true;
        Exception exception = null;
        long t1 = System.currentTimeMillis();
        socket = new Socket();
        try {
            AppLog.logInfoArgs("kpdev-PrintManager", "LPRPrinter connect begin %s", printer.addr);
            socket.setSoTimeout(10000);
            socket.setSendBufferSize(2048);
            socket.connect(new InetSocketAddress(printer.addr, printer.port), 3000);
        } catch (Exception e) {
            success = false;
            exception = e;
        }

        long t2 = System.currentTimeMillis();
        if (!success) {
            AppLog.logInfoArgs("kpdev-PrintManager", "LPRPrinter connect error %s %d", printer.addr, t2 - t1);
            AppLog.logInfo("kpdev-PrintManager", Log.getStackTraceString(exception));
            // execute() calls no disconnect after a failed connect, so the socket is closed here.
            disconnect();
        } else {
            AppLog.logInfoArgs("kpdev-PrintManager", "LPRPrinter connect end %s %d", printer.addr, t2 - t1);
        }
        return success;
    }

    @Override
    public boolean disconnect() {
        AppLog.logInfoArgs("kpdev-PrintManager", "LPRPrinter close %s", printer.addr);
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            AppLog.logInfo("kpdev-PrintManager", Log.getStackTraceString(e));
        }
        return true;
    }

    @Override
    protected boolean sendData() {
        boolean success = true;
        Exception exception = null;
        long t1 = System.currentTimeMillis();
        try {
            AppLog.logInfoArgs("kpdev-PrintManager", "LPRPrinter send begin %s", printer.addr);
            OutputStream os = socket.getOutputStream();
            InputStream is = socket.getInputStream();

            String host = printer.addr;
            int r = new Random().nextInt(999);
            String rand = String.format("%03d", r);
            String orderno = task.orderNo;

            // to bytes
            byte[] CRLF = "\n".getBytes();
            byte[] LF = "\n".getBytes();
            byte[] NUL = "\u0000".getBytes();

            // open printer
            success = sendCommand(os, is, '\2' + "LPRServer" + new String(LF), "open printer");
            if (!success) {
                return success;
            }

            // send file - make ctrl Message
            String ctrlMsg = "H" + host + new String(LF);  // host name
            ctrlMsg += "PSampleCo" + new String(LF);         // user name
            ctrlMsg += "odfA" + rand + host + new String(LF);
            ctrlMsg += "UdfA" + rand + host + new String(LF);
            ctrlMsg += "N" + orderno + new String(LF);

            // send file - control file
            success = sendCommand(os, is, '\2' + "" + ctrlMsg.length() + " cfA" + rand + host + new String(LF), "send control header");
            if (!success) {
                return success;
            }

            success = sendCommand(os, is, ctrlMsg + new String(NUL), "send control data");
            if (!success) {
                return success;
            }

            int copies = currentJob.template.getReplica() > 0 ? currentJob.template.getReplica() : 1;

            // send file - data file
            success = sendCommand(os, is, '\3' + "" + (task.totalLength * copies) + " dfA" + rand + host + new String(CRLF), "send file header");
            if (!success) {
                return success;
            }

            for (int i = 0; i < copies; i++) {
                task.sentChunks = i;
                for (int j = 0; j < task.data.length; j++) {
                    task.sentBytes = j;
                    byte[] block = task.data[j];
                    os.write(block);
                    if (j % 5 == 0 || j == task.data.length - 1) {
                        os.flush();
                        AppLog.logInfoArgs("kpdev-PrintManager", "LPRPrinter file data %d %d", task.sentChunks, task.sentBytes);
                    }
                }
            }

            os.flush();
            success = sendCommand(os, is, new String(NUL), "send file end");
        } catch (Exception e) {
            success = false;
            exception = e;
        }
        long t2 = System.currentTimeMillis();
        if (!success) {
            AppLog.logInfoArgs("kpdev-PrintManager", "LPRPrinter send error %s %d", printer.addr, t2 - t1);
            AppLog.logInfo("kpdev-PrintManager", Log.getStackTraceString(exception));
        } else {
            AppLog.logInfoArgs("kpdev-PrintManager", "LPRPrinter send end %s %d", printer.addr, t2 - t1);
        }

        return success;
    }

    @Override
    public boolean cancelJob(long timeDelay) {
        return disconnect();
    }

    protected boolean sendCommand(OutputStream os, InputStream is, String command, String logKey) throws Exception {
        boolean success = true;
        long t1 = System.currentTimeMillis();
        AppLog.logInfoArgs("kpdev-PrintManager", "LPRPrinter execute %s begin", logKey);
        os.write(command.getBytes());
        os.flush();
        success = is.read() == 0;
        long t2 = System.currentTimeMillis();
        AppLog.logInfoArgs("kpdev-PrintManager", "LPRPrinter execute %s send %d", logKey, t2 - t1);
        return success;
    }
}
