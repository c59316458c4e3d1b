/*
 * Lets the user print either an offline sales order or a receipt, passed in by one of the static
 * start methods, by building a JSON payload and handing it to PrintService. initContent starts a
 * background HandlerThread and calls initAndPrint, which reads the intent extras, loads the
 * printer and template and checks them in checkPrintPrerequisites. For orders, printByType first
 * loads the order asynchronously; receipts come already serialized in the intent. prepareAndPrint
 * then builds the JSON on the print thread and posts startPrintService back to the main thread.
 * The fields filled during these checks and loads are shared state that every later step reads, so
 * the steps must run in this order.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import app.callback.Callback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.utils.AppFileUtil;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.json.NullStringToEmptyAdapterFactory;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import app.logger.AppLog;

import permission.PermissionRequester;

public class OfflinePrintEntryActivity extends OfflinePrintEntryHiltBase {


    /**
     * Supplies the template, printer, size and barcode settings; it is bound in initContent before
     * initAndPrint reads any of them.
     */
    @Inject
    @Named("offline")
    PrintManager printSettings;

    @Inject
    OfflineOrderManager offlineOrderManager;

    /**
     * Only set for receipt prints (printType 2); it is deserialized from the "receipt" intent
     * extra.
     */
    private PrintReceipt receipt;
    /**
     * Computed in checkPrintPrerequisites, then read by buildExtraParams and passed to
     * PrintService.
     */
    private boolean isTextMode;
    private Printer printer;
    /**
     * 0 prints an offline order and 2 prints a receipt, matching the values the start methods put
     * in the intent.
     */
    private int printType;
    private PrintTemplate template;

    /**
     * Loaded from loadMiniBarcodeType; it picks the QR caption in buildDictStrings and controls
     * the text-mode QR warning.
     */
    private int printMode;
    /**
     * Stays -1 for receipt launches, because startWithReceipt puts no "order_id" extra.
     */
    private long orderId;
    private String htmlTemplateName;

    private String printData;
    /**
     * Filled only by loadOfflineOrder, so it stays null for receipts and startPrintService then
     * omits "orderData".
     */
    private Order order;

    /**
     * Filled in the order-load callback before printRunnable is posted, so the print thread reads
     * the complete list.
     */
    private final List<ProductExtend> products = new ArrayList<>();

    private final List<SaleOrderExt.ReceiveFlow> receiveFlows = new ArrayList<>();
    /**
     * Posted to printHandler for both print types, so the JSON is built off the main thread.
     */
    private final Runnable printRunnable = this::prepareAndPrint;

    private HandlerThread printThread;
    private Handler printHandler;
    /**
     * Created without a Looper during activity construction, so it is bound to the main thread and
     * carries startPrintService back there.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Built in initAndPrint before any print work is posted. It writes nulls explicitly and
     * serializes longs as strings, so an id of 123 becomes "123".
     */
    private Gson gson;

    /**
     * Localized labels that the template reads under "dict". When printMode is 2 the QR caption
     * says to scan and view the order; any other mode says to scan and purchase.
     */
    private Map<String, Object> buildDictStrings() {
        Map<String, Object> dict = new HashMap<>();
        dict.put("product_attr", getString(R.string.prod_attr));
        dict.put("draft_order", getString(R.string.order_draft));
        dict.put("powered_by_kp", getString(R.string.powered_by_kp));
        dict.put("scan_qrcode", getString(printMode == 2 ? R.string.scan_to_view_order : R.string.scan_to_purchase));
        dict.put("total_qty", getString(R.string.total_qty));
        dict.put("total_amount", getString(R.string.total_amount));
        return dict;
    }

    /**
     * Runs on the print thread. Any exception while building the payload shows its message, closes
     * the activity and returns false, so prepareAndPrint never starts the service.
     */
    private boolean generatePrintData() {
        try {
            this.htmlTemplateName = printSettings.getTemplateHtmlName(this.template);
            if (this.printType == 0) {
                this.printData = buildRawOrderData();
            } else if (this.printType == 2) {
                this.printData = buildRawTransferOrderData();
            }
            // Every "%" becomes "%25" in the final JSON; for example, a remark of "10% off" is
            // sent as "10%25 off".
            this.printData = this.printData.replace("%", "%25");
        } catch (Exception e) {
            showToastMessage(e.getMessage());
            finish();
            AppLog.logInfo("appdev-PrintManager", "generate print data error");
            AppLog.logException(e);
            return false;
        }
        return true;
    }

    /**
     * Builds the JSON root with the keys order, products, template, dict and extra. Newlines in
     * the customer name become spaces, so "A\nB" prints as "A B". The QR list comes from footer
     * fields that checkPrintPrerequisites has already filtered.
     */
    private String buildRawOrderData() {
        AppLog.logInfo("appdev-PrintManager", "getRawOrderData start");
        if (!TextUtils.isEmpty(order.customerName)) {
            order.customerName = order.customerName.replace("\n", " ");
        }
        Map<String, Object> extra = buildExtraParams();
        extra.put("print_qrcode", false);
        extra.put("qrcode_list", PrintSettingHelper.getThumbnailBase64s(template.foot.field));
        extra.put("receive_flows", receiveFlows);

        Map<String, Object> strings = buildDictStrings();
        strings.put("freight", getString(R.string.freight));
        strings.put("product_money", getString(R.string.product_money));
        strings.put("order_preferential", getString(R.string.order_preferential));
        Map<String, Object> root = new HashMap<>();
        root.put("order", order);
        root.put("products", products);
        root.put("template", template);
        root.put("dict", strings);
        root.put("extra", extra);
        String rawData = gson.toJson(root);
        AppLog.logInfo("appdev-PrintManager", "getRawOrderData end");
        return rawData;

    }


    /**
     * Builds the receipt payload, which has no order or product list. It adds receipt-specific
     * labels such as amount, payment method and signature on top of the shared ones.
     */
    private String buildRawTransferOrderData() {
        AppLog.logInfo("appdev-PrintManager", "getRawTransferOrderData start");
        Map<String, Object> extra = buildExtraParams();
        extra.put("print_qrcode", false);
        Map<String, Object> strings = buildDictStrings();
        strings.put("receipt_type_name", getString(R.string.receipt_type_name));
        strings.put("customer_info", getString(R.string.customer_info));
        strings.put("pay_time", getString(R.string.receive_date));
        strings.put("pay_amount", getString(R.string.receive_amount));
        strings.put("chinese_amount", getString(R.string.chinese_amount));
        strings.put("pay_type", getString(R.string.receive_money_way));
        strings.put("remark", getString(R.string.remark));
        strings.put("corporation_sign", getString(R.string.print_corp_sign));
        strings.put("creator", getString(R.string.print_creator));
        Map<String, Object> root = new HashMap<>();
        root.put("receipt", receipt);
        root.put("template", template);
        root.put("dict", strings);
        root.put("extra", extra);
        String rawData = gson.toJson(root);
        AppLog.logInfo("appdev-PrintManager", "getRawTransferOrderData end");
        return rawData;
    }


    /**
     * The Gson instance has to exist before any print work is posted, because generatePrintData
     * uses it on the print thread.
     */
    private void initAndPrint() {
        gson = new GsonBuilder().serializeNulls()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .setLongSerializationPolicy(LongSerializationPolicy.STRING).create();

        if (!checkPrintPrerequisites()) {
            // Logs which of the printer or template was found, as name and type, to explain why
            // printing stopped.
            AppLog.logInfoArgs("appdev-PrintManager", "printer %s template %s", printer == null ? "null" : printer.name + "/" + printer.type, template == null ? "null" : template.getName() + "/" + template.getType());
            return;
        }
        printByType();
    }


    /**
     * Runs on printThread. Starting the service and finishing the activity are posted to the main
     * thread, and only when the payload was built.
     */
    private void prepareAndPrint() {
        if (generatePrintData()) {
            mainHandler.post(this::startPrintService);
        }
    }


    /**
     * Closing the printer-setup dialog in any way also closes this activity.
     */
    private void onDialogDismiss(DialogInterface dialogInterface) {
        finish();
        dialogInterface.dismiss();
    }

    /**
     * Orders must be loaded from local storage first, and loadOfflineOrder posts printRunnable
     * when that load finishes. Receipts already hold all their data, so printRunnable is posted
     * straight away.
     */
    private void printByType() {
        if (printType == 0) {
            loadOfflineOrder();
        } else if (printType == 2) {
            printHandler.post(printRunnable);
        }
    }


    /**
     * Reads the intent and settings, then checks them in order. A missing or size-mismatched
     * template shows a toast. A missing printer opens the setup dialog. A receipt with a media
     * size other than 4 is rejected. A Bluetooth printer (type 1) with Bluetooth off triggers an
     * enable request. Each failure returns false. The table-style warning only informs the user
     * and does not stop printing.
     */
    private boolean checkPrintPrerequisites() {
        printType = getIntent().getIntExtra("print_type", 0);
        orderId = getIntent().getLongExtra("order_id", -1L);
        byte[] receiptData = getIntent().getByteArrayExtra("receipt");
        receipt = (PrintReceipt) SerializeUtils.deserialize(receiptData);


        int mediaSize = printSettings.loadTemplateSize();
        this.printMode = printSettings.loadMiniBarcodeType();
        printer = printSettings.loadDefaultPrinter();
        // get template
        template = printSettings.loadTemplateByType(printType, mediaSize);
        if (template == null || template.mediaSize != mediaSize) {
            ToastUtils.showShortToast(R.string.config_template_first);
            return false;
        }
        if (printer == null) {
            showPrinterSetupDialog(R.string.config_printer_first);
            return false;
        }

        if (printType == 2 && mediaSize != 4) {
            showToastRes(R.string.print_size_not_support);
            finish();
            return false;
        }
        if (printer.type == 1 && !PrintManager.BluetoothHelper.getInstance().isEnabled()) {
            PrintManager.BluetoothHelper.getInstance().requestEnable(this);
            finish();
            return false;
        }

        if (template.body.specsStyle == 3 && printer.mode == 0) {
            showToastMessage(getString(R.string.table_print_not_support_text));
        }
        // text mode is used only for non-table templates on text-mode printers.
        isTextMode = template.body.specsStyle != 3 && printer.mode == 0 && Build.VERSION.SDK_INT >= 21;
        //text mode does not support qr code.
        if (printMode != 3 && (template.getType() == 0 || template.getType() == 5) && isTextMode) {
            showToastRes(R.string.text_mode_not_supoort_qrcode);
        }

        // drop the footer fields of types 1065, 1066 and 1070.
        Iterator<PrintTemplate.Field> iterator = template.foot.field.iterator();
        while (iterator.hasNext()) {
            int fieldType = iterator.next().type;
            if (fieldType == 1065 || fieldType == 1066 || fieldType == 1070) {
                iterator.remove();
            }
        }

        return true;
    }

    /**
     * Confirming needs common permission 2; without it the user only sees a toast and the dialog
     * stays open. The title decides the target screen: config_printer_first opens the printer
     * device list and any other title opens print settings.
     */
    private void showPrinterSetupDialog(final int titleId) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder().setTitle(getString(titleId)).setConfirmText(getString(R.string.goto_setting)).setCancelText(getString(R.string.cancel)).build(this);
        twoButtonDialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                if (PermissionUtils.hasCommonPermission(2L)) {
                    if (titleId == R.string.config_printer_first) {
                        startActivity(new Intent(OfflinePrintEntryActivity.this, PrintDeviceActivity.class));
                    } else {
                        startActivity(new Intent(OfflinePrintEntryActivity.this, PrintSettingActivity.class));
                    }
                    finish();
                } else {
                    showToastRes(R.string.no_print_setting_authority);
                }
            }

            @Override
            public void onCancel(View v) {
                finish();
            }
        });
        twoButtonDialog.setOnDismissListener(OfflinePrintEntryActivity.this::onDialogDismiss);
        twoButtonDialog.show();
    }


    /**
     * Uses taskId 0, so no "is_remote" flag is added.
     */
    public static void start(Context context, long orderId) {
        start(context, orderId, 0L);
    }

    /**
     * "task_id" is always put, but "is_remote" only when taskId is non-zero.
     */
    public static void start(Context context, long orderId, long taskId) {
        Intent intent = new Intent(context, OfflinePrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 0);
        if (taskId != 0L) {
            intent.putExtra("is_remote", true);
        }
        intent.putExtra("task_id", taskId);
        context.startActivity(intent);
    }

    /**
     * The receipt travels as serialized bytes and is read back in checkPrintPrerequisites.
     */
    public static void startWithReceipt(Context context, PrintReceipt receipt) {
        Intent intent = new Intent(context, OfflinePrintEntryActivity.class);
        intent.putExtra("receipt", SerializeUtils.serialize(receipt));
        intent.putExtra("print_type", 2);
        context.startActivity(intent);
    }


    /**
     * If the permission is not yet granted, the request runs instead and its callback just closes
     * the activity. The JSON is written to the print_json file in the app data directory rather
     * than put in the bundle. After the service starts, the activity finishes and the offline
     * order's print count is updated for orderId.
     */
    private void startPrintService() {
        if (!PermissionRequester.getInstance().checkOrRequest(this, this::onHtmlGenerated)) {
            return;
        }
        Intent intent = new Intent(hostActivity, PrintService.class);
        Bundle args = new Bundle();
        AppFileUtil.writeTextFile(AppFileUtil.getAppDataDir() + "/print_json", printData);
        args.putBoolean("isTextMode", isTextMode);
        args.putBoolean("offline", true);
        args.putInt("printType", printType);
        args.putByteArray("template", SerializeUtils.serialize(template));
        args.putByteArray("printer", SerializeUtils.serialize(printer));
        byte[] orderBytes = null;
        if (this.order != null) {
            orderBytes = SerializeUtils.serialize(this.order);
        }

        if (orderBytes != null) {
            args.putByteArray("orderData", orderBytes);
        }

        args.putCharSequence("htmlTemplateName", htmlTemplateName);
        intent.putExtras(args);
        startService(intent);
        finish();
        offlineOrderManager.updatePrintCount(orderId, true);
    }

    /**
     * Extra parameters passed to the print template.
     */
    public Map<String, Object> buildExtraParams() {
        // isTextMode must already be computed by checkPrintPrerequisites when this runs, or
        // "is_text_mode" is sent as false.
        Map<String, Object> map = new HashMap<>();
        map.put("language", LanguageUtil.getLocaleCode());
        map.put("money_scale", getScreenWidth());
        map.put("qty_scale", getScreenHeight());
        map.put("is_text_mode", isTextMode);
        map.put("os_version", Build.VERSION.SDK_INT);

        return map;
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_print_entry);
        AppLog.logInfo("appdev-PrintManager", "PrintEntryActivity onCreate");
        printThread = new HandlerThread(getClass().getSimpleName());
        printThread.start();
        printHandler = new Handler(printThread.getLooper());
        printSettings.bindIfNotBound();
        initAndPrint();
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        if (printThread != null) {
            // quit() stops the looper without running queued messages, so a pending printRunnable
            // is dropped.
            printThread.quit();
        }
    }

    /**
     * The result is ignored; the activity closes whether or not the permission was granted.
     */
    private void onHtmlGenerated(boolean result) {
        finish();
    }

    /**
     * Maps the stored order into the shared fields and skips finance flows with flowType 0.
     * Numeric pay-type and follow ids become strings, so payTypeId 7 becomes "7". A load error
     * closes the activity without a message.
     */
    private void loadOfflineOrder() {
        addDisposable(offlineOrderManager.getOfflineOrderAsync(orderId, new Callback<OfflineOrder>() {
            @Override
            public void onSuccess(OfflineOrder offlineOrder) {
                order = offlineOrder.saleEntity;

                for (OfflineProductExtend productExtend : offlineOrder.products) {
                    ProductExtend product = new ProductExtend();
                    product.product = productExtend.product;
                    product.saleProduct = productExtend.saleProduct;
                    products.add(product);
                }

                for (FinanceFlow flow : offlineOrder.financeFlows) {
                    if (flow.flowType == 0) {
                        continue;
                    }
                    SaleOrderExt.ReceiveFlow receiveFlow = new SaleOrderExt.ReceiveFlow();
                    receiveFlow.amount = flow.amount;
                    receiveFlow.flowType = flow.flowType;
                    receiveFlow.payTypeId = String.valueOf(flow.payTypeId);
                    receiveFlow.payTypeName = flow.payTypeName;
                    receiveFlow.followId = String.valueOf(flow.followId);
                    receiveFlow.followName = flow.followName;
                    receiveFlow.remark = flow.remark;
                    receiveFlow.orderMark = flow.orderMark;
                    receiveFlows.add(receiveFlow);
                }

                printHandler.post(printRunnable);
            }

            @Override
            public void onError(Throwable throwable) {
                finish();
            }
        }));
    }
}
