/*
 * Screen for typing or scanning one barcode and returning it to the caller. initData reads the
 * starting value from the "product_barcode" extra and initViews puts it in the field, so initViews
 * relies on initData having run first. Scan results replace the field text. Tapping save trims the
 * text and, if anything is left, finishes with result code 20004 and the same extra key.
 */
package com.cytatix.operator.biz.product.add.barcode;

import app.callback.TaskDispatcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.logger.AppLog;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseScanBindingActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityAddBarcodeBinding;
import com.cytatix.operator.utils.KeyboardUtils;

import scanner.ScanGate;
import scanner.ScanHost;

public class AddBarcodeActivity extends BaseScanBindingActivity<ActivityAddBarcodeBinding> implements
        ScanHost.ScanStateListener {
    private boolean barcodeIsNumeric;
    private String initialBarcode;

    private void finishWithBarcode(String barcode) {
        // Empty text stops here with a toast, leaving the screen open.
        if (TextUtils.isEmpty(barcode)) {
            showToastRes(R.string.code_is_empty);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("product_barcode", barcode);
        // Result code 20004 and the "product_barcode" key are what the caller reads back.
        setResult(20004, intent);
        KeyboardUtils.hideKeyboardForActivity(hostActivity);
        hostActivity.finish();
    }

    public static Intent newIntent(Context context, String barcode) {
        Intent intent = new Intent(context, AddBarcodeActivity.class);
        intent.putExtra("product_barcode", barcode);
        return intent;
    }

    @Override
    public void onScanResult(String scanResult) {
        AppLog.logInfo("kpdev-AddBarcode", " 扫码结果处理中");
        binding.etBarcode.setText(scanResult);
        KeyboardUtils.moveCursorToEnd(binding.etBarcode);
    }

    @Override
    protected void initViews() {
        // A starting value of "12345" keeps the layout's title, while "AB-12" shows the
        // edit-barcode title.
        if (!barcodeIsNumeric) {
            binding.simpleTextActionBar.setTitle(R.string.edit_barcode);
        }
        binding.simpleTextActionBar.setRightOnClickListener(this::onSaveClicked);
        binding.etBarcode.setText(initialBarcode);
        // Caps input at 200 characters.
        KeyboardUtils.limitInputLength(binding.etBarcode, 200);
        KeyboardUtils.moveCursorToEnd(binding.etBarcode);
        // The keyboard is requested on the main thread 100 ms after setup instead of at once.
        TaskDispatcher.getInstance().scheduleOnMain(this::showBarcodeKeyboard, 100L);
        binding.ivScan.setOnClickListener(this::openScanner);
    }

    @Override
    protected void initData() {
        initialBarcode = getIntent().getStringExtra("product_barcode");
        barcodeIsNumeric = TextUtils.isDigitsOnly(initialBarcode);
    }

    private void onSaveClicked(Object o) throws Exception {
        // Surrounding spaces are dropped, so "  123 " is saved as "123" and text of only spaces
        // counts as empty.
        finishWithBarcode(binding.etBarcode.getText().toString().trim());
    }

    private void showBarcodeKeyboard() {
        KeyboardUtils.showSoftKeyboard(binding.etBarcode);
    }

    private void openScanner(View v) {
        QrCodeManager.startScanForResult(this, null);
    }

    @Override
    protected ActivityAddBarcodeBinding createBinding() {
        return ActivityAddBarcodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        return this;
    }
}
