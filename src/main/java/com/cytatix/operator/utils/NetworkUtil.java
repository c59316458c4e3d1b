/*
 * Answers connectivity questions through the ConnectivityManager from the AppConfig context, and
 * checks reachability by running the ping binary as a child process. isNetworkConnected needs an
 * active network that reports connected. ping decides from the exit code, falling back to the
 * packet-loss text of the output.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.config.AppConfig;
import app.logger.AppLog;

public class NetworkUtil {

    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) AppConfig.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(null != cm) {
            return cm.getActiveNetworkInfo();
        }
        return null;
    }

    public static boolean isNetworkConnected(){
        ConnectivityManager cm = (ConnectivityManager) AppConfig.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(null != cm){
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            // A null active network means no connection, so false is returned without calling
            // isConnected.
            return !(null == activeNetInfo) && activeNetInfo.isConnected();
        }
        return false;
    }

    public static boolean ping(int pingCount, int waitSecond, String ip) {
        String pingIp = "223.5.5.5";
        // A null or empty ip falls back to the fixed default address.
        if(null != ip && ip.length() > 0) {
            pingIp = ip;
        }
        // pass arguments separately so the host can't add extra options
        String[] command = {"ping", "-c", String.valueOf(pingCount), "-W", String.valueOf(waitSecond), pingIp};
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try {
            process = runtime.exec(command);
            InputStream inputStream = process.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String str = null;
            // Output is read to the end before waitFor, so the child cannot stall on a full output
            // pipe and the text is ready for the packet-loss check.
            while ((str = bufferedReader.readLine()) != null) {
                builder.append(str);
            }
            int exitVal = process.waitFor();
            // On a nonzero exit, output containing "75% packet loss" returns true and "100% packet
            // loss" returns false.
            if(exitVal == 0) {
                return true;
            }
            else {
                // A nonzero exit still counts as reachable when the output reports packet loss
                // statistics below 100%.
                return builder.indexOf("packet loss") != -1 && builder.indexOf("100% packet loss") == -1;
            }
        } catch (IOException | InterruptedException e) {
            AppLog.logException(e);
            return false;
        } finally {
            if(null != process) {
                // Runs on every path, including after an exception, so the child process is ended.
                process.destroy();
            }
            runtime.gc();
        }
    }

}
