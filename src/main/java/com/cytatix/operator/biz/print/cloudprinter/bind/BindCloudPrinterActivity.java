/*
 * Screen that binds a new cloud printer by device number and check number, or edits an existing
 * one, passing the work to BindCloudPrinterPresenter and taking results back through
 * BindCloudPrinterView. initData reads the intent: bind mode is the default, since createIntent
 * never sets the editable extra, while edit mode deserializes a CloudPrinter and finishes if that
 * fails. onBindingReady and initView set up the fields for the chosen mode, onScanResult fills
 * them from a QR scan, and the save click calls one of three presenter methods. onRegisterSuccess
 * stores a new printer as the default for its type when none is saved yet.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityBindCloudPrinterBinding;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.utils.CustomerServiceUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import scanner.ScanGate;
import scanner.ScanHost;

import javax.inject.Inject;

public class BindCloudPrinterActivity extends BindCloudPrinterBaseActivity<ActivityBindCloudPrinterBinding, BindCloudPrinterPresenter> implements BindCloudPrinterView, ScanHost.ScanStateListener, View.OnClickListener {
    /**
     * editable picks edit mode over bind mode; fromType, from the from_type extra, decides whether
     * a result code is set for the caller.
     */
    private boolean editable = false;
    private boolean fromType = true;
    private CloudPrinter printer;
    /**
     * Selects the single-option label, the print type sent when binding, and which saved default
     * onRegisterSuccess fills.
     */
    private int printerType;

    @Inject
    BindCloudPrinterPresenterImpl presenterImpl;

    @Inject
    PrintManager cloudPrinterManager;

    /**
     * Builds a bind-mode intent; editable is left unset, so initData reads it as false.
     */
    public static Intent createIntent(Activity activity, int type, boolean fromType) {
        Intent intent = new Intent(activity, BindCloudPrinterActivity.class);
        intent.putExtra("from_type", fromType);
        intent.putExtra("printer_type", type);
        return intent;
    }

    @Override
    public void showErrorDialog(String errMsg) {
        // The left button has no action of its own; the right one opens customer service.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setMessage(errMsg).setRightText(getString(R.string.contact_customer_service)).create(activity);
        dialog.setClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                CustomerServiceUtils.openCustomerService(BindCloudPrinterActivity.this);
            }
        });
        dialog.show();
    }

    @Override
    protected void onBindingReady() {
        bindClickListeners(this, binding.ivScan, binding.tvSave, binding.llSingle, binding.llTwo);
        TextInputHelper.limitInputLength(binding.etDeviceName, 40);
        // Bind mode watches the device and check number fields; edit mode adds only a density
        // watcher, and only for a deviceType 6 printer.
        if (!editable) {
            // 添加输入框信息变化事件
            binding.etDeviceNo.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Save is enabled once the device number has any text.
                    binding.tvSave.setEnabled(s.length() > 0);
                    // Device numbers of exactly 9, 11 or 14 characters show the check number field
                    // with a hint chosen by length; any other length, for example 10, hides it.
                    if (s.length() == 9 || s.length() == 11 || s.length() == 14) {
                        binding.etCheckNo.setVisibility(View.VISIBLE);
                        binding.lineCheckNo.setVisibility(View.VISIBLE);
                        int checkNoHint = 0;
                        switch (s.length()) {
                            case 9:
                                checkNoHint = R.string.input_check_no_hint;
                                break;
                            case 11:
                                checkNoHint = R.string.input_check_no_hint_sw;
                                break;
                            case 14:
                                checkNoHint = R.string.input_check_no_hint_ws;
                                break;
                            default:
                                break;
                        }
                        // checkNoHint cannot still be 0 here, because the outer if admits only the
                        // three lengths the switch handles.
                        binding.etCheckNo.setHint(checkNoHint);
                    } else {
                        binding.etCheckNo.setVisibility(View.GONE);
                        binding.lineCheckNo.setVisibility(View.GONE);
                    }

                    // Dropping the excess of the inserted characters calls setText, which runs
                    // this watcher again with text that fits.
                    if (s.length() > 40) {
                        showToastRes(R.string.device_no_input_hint);
                        TextInputHelper.dropInsertedExcess(binding.etDeviceNo, s, start, count, 40);
                    }
                }
            });
            binding.etCheckNo.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same 40-character cap and toast as the device number field.
                    if (s.length() > 40) {
                        showToastRes(R.string.device_no_input_hint);
                        TextInputHelper.dropInsertedExcess(binding.etCheckNo, s, start, count, 40);
                    }
                }
            });
        } else {
            if (printer != null && printer.deviceType == 6) {
                binding.seiPrintingDensity.getEditText().addTextChangedListener(new SimpleTextWatcher() {
                    // Text as it was before the current edit, restored when the edit leaves the 1
                    // to 30 range.
                    private String previousText;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        previousText = s.toString();
                        super.beforeTextChanged(s, start, count, after);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        int value = NumberParser.parseInt(s.toString());
                        // Empty text is allowed so the field can be cleared and retyped; a
                        // non-empty value below 1 or above 30, for example 31, reverts to
                        // previousText.
                        if (!TextUtils.isEmpty(s)) {
                            if (value < 1 || value > 30) {
                                binding.seiPrintingDensity.getEditText().setText(previousText);
                                TextInputHelper.moveCursorToEnd(binding.seiPrintingDensity.getEditText());
                                showToastRes(R.string.printing_density_hint);
                            }
                        }
                    }
                });
            }

        }
    }

    @Override
    public void onScanResult(String result) {
        // Three scan formats: a link with a token= parameter holding Base64 text of device:check,
        // a plain device:check string, or a bare device number. Example: x?token=abc&y=1 gives the
        // token abc.
        if (result.contains("token=")) {
            // Adding 6 skips the characters of token= itself.
            int pos = result.indexOf("token=") + 6;
            String token = result.substring(pos);
            int end = token.indexOf('&');
            if (end >= 0) {
                token = token.substring(0, end);
            }
            String decodeStr;
            try {
                decodeStr = new String(android.util.Base64.decode(token.getBytes(), android.util.Base64.DEFAULT));
            } catch (IllegalArgumentException e) {
                // A token that is not valid Base64 leaves the fields unchanged.
                return;
            }
            String[] s = decodeStr.split(":");
            binding.etDeviceNo.setText(s[0]);
            if (s.length >= 2) {
                binding.etCheckNo.setText(s[1]);
            }
        } else if (result.contains(":")) {
            // Example: 123:456 fills device number 123 and check number 456. Setting the device
            // number also runs its watcher, which shows or hides the check field by length.
            String[] s = result.split(":");
            if (s.length >= 2) {
                binding.etDeviceNo.setText(s[0]);
                binding.etCheckNo.setText(s[1]);
            } else {
                binding.etDeviceNo.setText(s[0]);
            }
        } else {
            binding.etDeviceNo.setText(result);
        }
        TextInputHelper.moveCursorToEnd(binding.etDeviceNo);
    }

    /**
     * Reads editable, printerType and printer, which initData takes from the intent. In edit mode
     * a null printer skips the edit setup.
     */
    @Override
    protected void initView() {
        // In bind mode Save starts disabled until the device number watcher enables it.
        binding.tvSave.setEnabled(editable);
        binding.tvSingle.setText(printerType == 2 ? R.string.order : R.string.label_name);
        binding.cbSingle.setChecked(true);
        if (editable && printer != null) {
            binding.llTop.setVisibility(View.GONE);
            binding.ivScan.setVisibility(View.GONE);
            binding.etDeviceNo.setEnabled(false);
            binding.simpleActionBar.setTitle(R.string.cloud_service_printer_update);
            binding.etDeviceNo.setText(printer.deviceNo);
            binding.etDeviceName.setText(printer.printerName);
            TextInputHelper.moveCursorToEnd(binding.etDeviceName);
            binding.etDeviceName.postDelayed(this::showDeviceNameKeyboard, 100);

            // Stored values map to the switches as cutPage 1 for paper cut and rotate 90 for
            // rotate; onClick writes them back the same way.
            if (printer.deviceType == 6) {
                binding.llExtraInfo.setVisibility(View.VISIBLE);
                binding.scPaperCut.setChecked(printer.cutPage == 1);
                binding.scRotate.setChecked(printer.rotate == 90);
                binding.seiPrintingDensity.setText(String.valueOf(printer.concentration));
            }
        }

    }

    @Override
    protected void initData() {
        super.initData();
        editable = getIntent().getBooleanExtra("editable", false);
        fromType = getIntent().getBooleanExtra("from_type", true);
        // Defaults to 2 when the extra is missing.
        printerType = getIntent().getIntExtra("printer_type", 2);
        if (editable) {
            byte[] bytes = getIntent().getByteArrayExtra("CloudPrinter");
            printer = (CloudPrinter) SerializeUtils.deserialize(bytes);
            // finish() does not end this method; with printer null, initView later skips the edit
            // setup.
            if (printer == null) finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only when from_type is false is RESULT_CANCELED set, pairing with the RESULT_OK set in
        // onRegisterSuccess.
        if (!fromType) {
            setResult(RESULT_CANCELED);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan:
                QrCodeManager.startExpressScan(this, false);
                break;
            case R.id.ll_single:
                binding.cbSingle.setChecked(true);
                binding.cbTwo.setChecked(false);
                break;
            case R.id.ll_two:
                binding.cbSingle.setChecked(false);
                binding.cbTwo.setChecked(true);
                break;
            case R.id.tv_save:
                TextInputHelper.hideKeyboardForActivity(activity);
                String deviceName = binding.etDeviceName.getText().toString();

                // deviceType 6 printers save all settings through updatePrinter, other edits only
                // rename, and bind mode starts lookup and binding.
                if (editable && printer.deviceType == 6) {
                    int count = NumberParser.parseInt(binding.seiPrintingDensity.getText().toString());
                    // A density that parses to 0 is rejected before any request is sent.
                    if (count == 0) {
                        showToastRes(R.string.printing_density_hint1);
                        return;
                    } else {
                        // Changes go on a deep copy, so printer keeps its old values if the update
                        // fails.
                        CloudPrinter cloudPrinter = SerializeUtils.deepCopy(printer);
                        cloudPrinter.printerName = deviceName;
                        cloudPrinter.concentration = count;
                        cloudPrinter.rotate = binding.scRotate.isChecked() ? 90 : 0;
                        cloudPrinter.cutPage = binding.scPaperCut.isChecked() ? 1 : 0;
                        presenter.updatePrinter(cloudPrinter);
                    }
                } else if (editable) {
                    presenter.renamePrinter(printer.deviceId, deviceName);
                } else {
                    // Print type: single checked gives 1 when printerType is 2 and 2 otherwise;
                    // two checked gives 3. Example: printerType 1 with single checked sends 2.
                    presenter.bindDevice(
                            binding.etDeviceNo.getText().toString(),
                            binding.etCheckNo.getText().toString(),
                            deviceName, binding.cbSingle.isChecked() ? printerType == 2 ? 1 : 2 : 3);
                }
                break;
        }
    }

    @Override
    public void onRegisterSuccess(CloudPrinter cloudPrinter) {
        showToastRes(R.string.register_success);
        //如果订单打印为空,绑定成功后将订单打印机自动选择为刚刚绑定的
        if (printerType == 2 && cloudPrinterManager.loadServicePrinter() == null) {
            cloudPrinterManager.saveServicePrinter(cloudPrinter);
            if (!fromType) {
                setResult(RESULT_OK);
            }
            finish();
        }

        // Label (1) and deliver (3) defaults follow the same rule as the order default but set no
        // result code.
        if (printerType == 1 && cloudPrinterManager.loadLabelServicePrinter() == null) {
            cloudPrinterManager.saveLabelServicePrinter(cloudPrinter);
            finish();
        }
        if (printerType == 3 && cloudPrinterManager.loadDeliverCloudPrinter() == null) {
            cloudPrinterManager.saveDeliverCloudPrinter(cloudPrinter);
            finish();
        }
        // Runs in every case, also after finish() above, so the form is emptied for another
        // binding.
        binding.etDeviceNo.setText("");
        binding.etCheckNo.setText("");
        binding.etDeviceName.setText("");
    }

    private void showDeviceNameKeyboard() {
        TextInputHelper.showSoftKeyboard(binding.etDeviceName);
    }

    public static void start(Activity whichActivity, int type, boolean fromType) {
        whichActivity.startActivity(createIntent(whichActivity, type, fromType));
    }

    @Override
    protected BindCloudPrinterPresenter createPresenter() {
        // presenterImpl is filled by the injection that BindCloudPrinterBaseActivity runs once a
        // context is available.
        return presenterImpl;
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        // Scan results are delivered to onScanResult.
        return this;
    }

    @Override
    public void goBack() {
        // The presenter's goBack goes through onBackPressed, so the from_type result handling
        // applies.
        onBackPressed();
    }

    @Override
    protected ActivityBindCloudPrinterBinding createBinding() {
        return ActivityBindCloudPrinterBinding.inflate(getLayoutInflater());
    }
}
