/*
 * Title-less entry activity that sends a print job for a delivery order and then closes. start
 * reads the saved deliver setting type and puts it in the intent with the order id, number and
 * showLoading. initContent finishes at once if the order id or number is zero. Otherwise it takes
 * the cloud path (type 0: cloud template and cloud printer) or the local path (local template,
 * printer and a derived device type). If either piece is missing, a dialog offers settings or
 * cancel. With showLoading, printCallback finishes the activity; without it, the activity finishes
 * right after sending.
 */
package com.cytatix.operator.biz.print;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.Nullable;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintUtils;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.widget.ChooseDialog;

import javax.inject.Inject;

/**
 * <p>
 * 描述 打印配送单入口
 */

public class DeliveryPrintEntryActivity extends DeliveryPrintEntryHiltBase {
    @Inject
    PrintManager printManager;

    // 0 = cloud printer, otherwise local printer
    int printType = 0;

    /**
     * The print type is read from the shop's cash manager here, and initContent then uses only the
     * intent copy.
     */
    public static void start(Context context, long orderId, int number, boolean showLoading) {
        context.startActivity(createIntent(context, orderId, number, DIProvider.getShopManager().getCashManager().loadDeliverSettingType(), showLoading));
    }

    private static Intent createIntent(Context context, long orderId, int number, int printType, boolean showLoading) {
        Intent intent = new Intent(context, DeliveryPrintEntryActivity.class);
        intent.putExtra("local.deliver.print.setting.type", printType);
        intent.putExtra("order_id", orderId);
        intent.putExtra("number", number);
        intent.putExtra("show_loading", showLoading);
        return intent;
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_print_entry);
        // An outside tap cannot dismiss the window while the print request is being set up.
        setFinishOnTouchOutside(false);

        // A missing extra falls back to 0, which selects the cloud path for printType and trips
        // the guard below for orderId and number.
        printType = getIntent().getIntExtra("local.deliver.print.setting.type", 0);
        long orderId = getIntent().getLongExtra("order_id", 0);
        int number = getIntent().getIntExtra("number", 0);
        boolean showLoading = getIntent().getBooleanExtra("show_loading", false);

        // Either value at zero ends the activity without printing; for example, an intent built
        // without order_id yields orderId 0.
        if (orderId == 0 || number == 0) {
            finish();
            return;
        }
        if (printType == 0) {
            PrintTemplate template = printManager.loadDeliverCloudTemplate();
            CloudPrinter printer = printManager.loadDeliverCloudPrinter();
            // A missing cloud template or printer stops here, and the dialog's buttons decide how
            // the activity finishes.
            if (printer == null || template == null) {
                showConfigDialog();
                return;
            }
            showToast("");
            // printCallback is passed only when showLoading is true; otherwise null is passed and
            // the activity finishes immediately below.
            DeliverPrintUtils.requestDeliveryPrint(orderId, number, template.templateId, printer.deviceId, showLoading ? printCallback : null);
            if (!showLoading) {
                hideKeyboard();
                finish();
            }
        } else {
            PrintTemplate template = printManager.loadDeliverTemplateType();
            Printer printer = printManager.loadDeliverLocalPrinter();
            if (printer == null || template == null) {
                showConfigDialog();
                return;
            }
            // 1 = default device, 2 = Q053C, 3 = KP02
            int deviceType = 1;
            // Name matching is skipped when the local print type is 2 or the printer has no name,
            // leaving 1. For example, a name containing KP02 under another print type gives 3, and
            // a name containing both model strings gives 2 because Q053C is tested first.
            if (printManager.loadDeliverLocalPrintType() != 2 && !TextUtils.isEmpty(printer.name)) {
                if (printer.name.contains("Q053C")) {
                    deviceType = 2;
                } else if (printer.name.contains("KP02")) {
                    deviceType = 3;
                }
            }
            showToast("");
            // The callback rule matches the cloud path: printCallback only with showLoading,
            // otherwise null followed by an immediate finish.
            DeliverPrintUtils.requestDeliveryPrintByDevice(orderId, number, template.templateId, deviceType, printer.name, showLoading ? printCallback : null);
            if (!showLoading) {
                hideKeyboard();
                finish();
            }
        }
    }

    /**
     * Non-cancelable, so the user must choose settings or cancel, and both choices finish this
     * activity.
     */
    private void showConfigDialog() {
        ChooseDialog.builder(this)
                .setMessage(getString(R.string.config_delivery_printer_first))
                .setCancelText(getString(R.string.dialog_cancel))
                .setConfirmText(getString(R.string.goto_setting))
                .setOnConfirmListener(this::onGoToSettingClick)
                .setOnCancelListener(this::onCancelClick)
                .setCancelable(false)
                .show();
    }

    /**
     * Opens the delivery print settings and closes this screen, so coming back does not retry the
     * print.
     */
    private void onGoToSettingClick(Dialog dialog) {
        DeliverPrintSettingActivity.start(this);
        finish();
    }

    private void onCancelClick(Dialog dialog) {
        finish();
    }

    /**
     * Reached only when showLoading was true. Success and error both hide the keyboard and finish;
     * only the cloud path (printType 0) shows the start hint on success.
     */
    private final Callback<ApiVoidResp> printCallback = new Callback<ApiVoidResp>() {
        @Override
        public void onSuccess(ApiVoidResp value) {
            if (printType == 0) {
                showToastRes(R.string.cloud_printer_start_hint);
            }
            hideKeyboard();
            finish();
        }

        @Override
        public void onError(Throwable e) {
            hideKeyboard();
            finish();
        }
    };
}
