/*
 * Resolves device identifiers (IMEI, serial number, MEID, model and display name) from Android
 * system APIs, falling back to an MDM protocol service when telephony gives nothing. The IMEI and
 * serial are cached in static fields shared by the getters, loadMdmInfo and ScannerResultReceiver,
 * so a value loaded once or pushed by a broadcast is returned by later calls without a new lookup.
 * sendMdmRequest asks for data by broadcast, and the receiver fills the cache when the reply
 * arrives. The identifier getters return an empty string or a default name instead of null.
 */
package com.cytatix.operator.utils;

import app.protocol.BaseProtocol;
import app.mdm.protocol.MdmProtocolManager;
import app.protocol.ProtocolFactory;
import app.config.AppConfig;
import app.logger.AppLog;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.PermissionChecker;

import java.util.Date;

public class DeviceInfo {
    /**
     * Cached IMEI, filled by loadMdmInfo or the receiver and returned as is by getImei2 once
     * non-empty.
     */
    static String imei;
    /**
     * Cached serial number with the same sources; getSnNo trims it on return.
     */
    static String snNo;
    /**
     * Defaults to true; only the two accessors below touch it.
     */
    static boolean enabled = true;


    /**
     * Accepts only ASCII digits; an empty string passes because the loop never runs, so callers
     * check emptiness first.
     */
    private static boolean isNumeric(String s) {
        for (char c : s.toCharArray()) {
            if (c < '0' || c > '9')
                return false;
        }
        return true;
    }

    public static String getImei2() {
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        // This local shadows the static field, so an IMEI read from telephony is returned but not
        // cached; only the MDM load and the receiver fill DeviceInfo.imei.
        String imei = "";
        int sdkInt = Build.VERSION.SDK_INT;
        // Telephony is queried only up to API 28; on newer versions the MDM fallback is the only
        // source.
        if (sdkInt <= Build.VERSION_CODES.P) {
            try {
                TelephonyManager telephonyManager = getTelephonyManager();
                imei = telephonyManager.getDeviceId();
                // A non-numeric device id is replaced by getImei on API 26 and later, and kept as
                // is on older versions.
                if (!TextUtils.isEmpty(imei) && !isNumeric(imei)) {
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        imei = telephonyManager.getImei();
                        AppLog.logInfoArgs("DeviceInfo", "imei from getImei %s", imei);
                    } else {
                        AppLog.logInfoArgs("DeviceInfo", "imei from getDeviceId %s not all number", imei);
                    }
                } else {
                    AppLog.logInfoArgs("DeviceInfo", "imei from getDeviceId %s", imei);
                }
            } catch (Exception e) {
                // A missing READ_PHONE_STATE permission or a null TelephonyManager lands here, and
                // the MDM fallback below runs if imei is still empty.
                AppLog.logInfo("DeviceInfo", "imei get error");
                AppLog.logException(e);
            }
        } else {
            AppLog.logInfo("DeviceInfo", "imei build version > android 9");
        }

        if (TextUtils.isEmpty(imei)) {//为空便尝试mdm获取
            loadMdmInfo();
            // Reads the static field back, since loadMdmInfo writes there rather than returning a
            // value.
            imei = DeviceInfo.imei;
        }
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        return imei;
    }

    public static String getModel() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            model = "android";
        }
        return model;
    }

    /**
     * Joins brand and model when either is present, e.g. an empty brand with model X gives " X";
     * only when both are empty does it try the Bluetooth adapter name, and any exception yields
     * "android".
     */
    public static String getDeviceName() {
        try {
            String deviceName = "android";
            String brand = Build.BRAND;
            if (TextUtils.isEmpty(brand) && TextUtils.isEmpty(Build.MODEL)) {
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                if (defaultAdapter != null && !TextUtils.isEmpty(defaultAdapter.getName())) {
                    deviceName = defaultAdapter.getName();
                }
            } else {
                deviceName = brand + " " + Build.MODEL;
            }
            return deviceName;
        } catch (Exception e) {
            AppLog.logException(e);
            return "android";
        }
    }


    /**
     * Returns the cached serial trimmed; on a miss it loads once from MDM and returns an empty
     * string if that also yields nothing.
     */
    public static String getSnNo() {
        if (!TextUtils.isEmpty(snNo)) {
            AppLog.logInfoArgs("DeviceInfo", "snNo is %s", snNo);
            return snNo.trim();
        }
        AppLog.logInfo("DeviceInfo", "snNo null");
        loadMdmInfo();
        if (!TextUtils.isEmpty(snNo)) {
            return snNo.trim();
        } else {
            return "";
        }
    }

    /**
     * Fire-and-forget request whose reply arrives as an extra.mdm.respone broadcast handled by
     * ScannerResultReceiver, so the cache fills later, not before this method returns.
     */
    public static void sendMdmRequest(Context context, int option) {
        try {
            Intent i = new Intent("extra.mdm.request");
            i.putExtra("Timestamp", new Date().getTime());
            i.putExtra("Cmd", 3);
            i.putExtra("Option", option);
            context.sendBroadcast(i);
        } catch (Exception e) {
            AppLog.logException(e);
            AppLog.logInfo("DeviceInfo", "system error, get snNo failed");
        }
    }


    /**
     * Needs READ_PHONE_STATE granted and API 26 or later for getMeid(0), the first slot;
     * otherwise, or on any exception, it returns an empty string.
     */
    public static String getMeid() {
        try {
            TelephonyManager tm = getTelephonyManager();
            if (tm != null) {
                if (PermissionChecker.checkSelfPermission(AppConfig.getInstance().getContext(), Manifest.permission
                        .READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                    String meid = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        meid = tm.getMeid(0);
                    }

                    if (meid != null) {
                        return meid;
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }


        return "";
    }

    /**
     * Does nothing unless the MDM feature flag is on; otherwise it overwrites both cached fields
     * from the protocol command, even with null values.
     */
    public static void loadMdmInfo() {
        if (!DeviceUtils.FeatureFlags.isMdmSupported()) {
            return;
        }
        try {
            BaseProtocol mMdm = (MdmProtocolManager) ProtocolFactory.create(AppConfig.getInstance().getContext(),
                    MdmProtocolManager.class, null);
            if (mMdm != null) {
                AppLog.logInfo("DeviceInfo", "mMdm=" + mMdm);
                snNo = mMdm.getProtocolCommand().secondaryText();
                imei = mMdm.getProtocolCommand().primaryText();
            }
        } catch (Exception | NoSuchMethodError e) {
            // NoSuchMethodError is caught as well, so a device whose MDM library lacks these
            // methods only logs the error.
            e.printStackTrace();
            AppLog.logException(e);
        }
    }


    /**
     * Uses the context held by AppConfig, so no caller-supplied Context is needed; it returns null
     * for an unknown service name.
     */
    public static Object getSystemService2(String name) {
        return AppConfig.getInstance().getContext().getSystemService(name);
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) getSystemService2(Context.TELEPHONY_SERVICE);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        DeviceInfo.enabled = enabled;
    }


    /**
     * Handles MDM replies: Type 0 data longer than 12 characters is taken as the IMEI and shorter
     * data as the serial, e.g. a 15-character value goes to imei and a 10-character one to snNo,
     * while Type 1 sets the serial. Null data is ignored.
     */
    public static class ScannerResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("extra.mdm.respone".equals(intent.getAction())) {
                int dataType = intent.getExtras().getInt("Type");
                String received = intent.getStringExtra("Data");
                if (received != null) {
                    AppLog.logInfoArgs("DeviceInfo", "mdmData received type %s data %s", dataType, received);
                    if (dataType == 0) {
                        if (received.length() > 12) {
                            DeviceInfo.imei = received;
                        } else {
                            DeviceInfo.snNo = received;
                        }
                    }
                    if (dataType == 1) {
                        DeviceInfo.snNo = received;
                    }
                }
            }
        }
    }
}
