/*
 * Process-wide singleton that parks label lists and PrintInfo objects under a millisecond
 * timestamp key. One screen can then hand them to another by passing only that long. The class
 * also holds the checks run before printing. Each save returns its key, and each take removes the
 * entry, so a key can be redeemed once. The two check methods read the label setting type from the
 * shop's cash manager. When something is missing they show a dialog or toast and return true, and
 * callers treat true as a signal to stop.
 */
package com.cytatix.operator.biz.print.label;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ChooseDialog;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import printer.PrinterAddressHelper;

import device.DeviceNameChecker;

public class LabelPrintDataCache {
    private static volatile LabelPrintDataCache instance;
    private volatile ConcurrentHashMap<Long, List<ProductLabel>> labelListMap;
    private volatile ConcurrentHashMap<Long, PrintInfo> printInfoMap;

    /**
     * Double-checked locking on the class object; the volatile field keeps other threads from
     * seeing a partly built instance.
     */
    public static LabelPrintDataCache getInstance() {
        if (instance == null) {
            synchronized (LabelPrintDataCache.class) {
                if (instance == null) {
                    instance = new LabelPrintDataCache();
                }
            }
        }
        return instance;
    }

    /**
     * The maps are created on first use by any save or take, under the same class lock as the
     * singleton.
     */
    private void initLabelListMap() {
        if (labelListMap == null) {
            synchronized (LabelPrintDataCache.class) {
                if (labelListMap == null) {
                    labelListMap = new ConcurrentHashMap<>();
                }
            }
        }
    }

    private void initPrintInfoMap() {
        if (printInfoMap == null) {
            synchronized (LabelPrintDataCache.class) {
                if (printInfoMap == null) {
                    printInfoMap = new ConcurrentHashMap<>();
                }
            }
        }
    }

    public long saveLabels(List<ProductLabel> labels) {
        initLabelListMap();

        // The key is the current time in milliseconds. Two saves within the same millisecond share
        // a key, and the second put replaces the first.
        long ms = System.currentTimeMillis();
        labelListMap.put(ms, labels);
        return ms;
    }

    public List<ProductLabel> takeLabels(long time) {
        initLabelListMap();

        // Removes the entry as it returns it, so a second take with the same key, or an unknown
        // key, yields null.
        return labelListMap.remove(time);
    }

    public long savePrintInfo(PrintInfo info) {
        initPrintInfoMap();

        long ms = System.currentTimeMillis();
        printInfoMap.put(ms, info);
        return ms;
    }

    public int getMaxPrintCount() {
        // Setting type 0 allows up to 500 copies; any other type allows 100.
        return (DIProvider.getShopManager().getCashManager().loadLabelSettingType() == 0) ? 500 : 100;
    }

    public PrintInfo takePrintInfo(long time) {
        initPrintInfoMap();

        return printInfoMap.remove(time);
    }

    /**
     * Returns true when printing must not proceed. Type 0 needs a label service printer to be
     * stored. Other types need a local printer address whose shown name passes DeviceNameChecker.
     * Either gap opens the go-to-settings dialog.
     */
    public boolean checkPrinterReady(Context context) {
        PrintManager printManager = DIProvider.getShopManager().getCashManager();
        boolean toast = false;

        // 当前为云打印模式
        if (printManager.loadLabelSettingType() == 0) {
            if (printManager.loadLabelServicePrinter() == null) {
                toast = true;
            }
        }
        // 当前为本地打印模式
        else {
            PrinterAddress address = PrinterAddressHelper.getPrinterAddress(context);
            if (address == null
                    || !DeviceNameChecker.isValidName(address.shownName)
            ) {
                toast = true;
            }
        }

        if (toast) {
            showPrinterNotConfiguredDialog(context);
            return true;
        }

        return false;
    }

    /**
     * Also returns true to mean stop. Type 0 needs a cloud template, and other types need a local
     * template. For other types, a missing or invalidly named printer address returns true at
     * once, with no toast.
     */
    public boolean checkTemplateReady(Context context) {
        PrintManager printManager = DIProvider.getShopManager().getCashManager();

        boolean ready = true;

        // 当前为云打印模式
        if (printManager.loadLabelSettingType() == 0) {
            ready = printManager.loadLabelCloudTemplate() != null;
        }
        // 当前为本地打印模式
        else {
            PrinterAddress address = PrinterAddressHelper.getPrinterAddress(context);
            if (address == null || !DeviceNameChecker.isValidName(address.shownName)) {
                return true;
            }
            ready = printManager.loadLabelLocalTemplate() != null;
        }

        if (!ready) {
            ToastUtils.showShortToast(R.string.setting_label_template);
            return true;
        }

        return false;
    }

    /**
     * Not cancelable, so the user has to choose either cancel or go to settings.
     */
    private void showPrinterNotConfiguredDialog(Context context) {
        ChooseDialog.builder(context)
                .setMessage(context.getString(R.string.config_label_printer_first))
                .setLeftText(context.getString(R.string.dialog_cancel))
                .setRightText(context.getString(R.string.goto_setting))
                .setRightListener(dialog -> onSettingClick(context, dialog))
                .setCancelable(false)
                .show();
    }

    private static void onSettingClick(Context context, Dialog dialog) {
        // The settings screen opens only when common permission 2L is held; otherwise a toast is
        // shown instead.
        if (PermissionUtils.hasCommonPermission(2L)) {
            context.startActivity(new Intent(context, LabelPrintSettingActivity.class));
        } else {
            ToastUtils.showShortToastText(context.getString(R.string.no_print_setting_authority));
        }
    }

    /**
     * Private, so getInstance is the only way to obtain the cache.
     */
    private LabelPrintDataCache() {
    }
}
