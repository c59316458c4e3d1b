/*
 * Settings screen for a cloud printer's order template and QR code type. On init it fetches the
 * template list. It keeps as orderTemplate the type-13 template whose id matches the template id
 * in the corp settings, then fills the rows from it. Row clicks open the cloud printer screen, a
 * QR code picker or the template list. A changed QR code type is saved remotely and copied into
 * orderTemplate, and a confirmed template choice reloads the list. Leaving the screen restores the
 * shared PrintSettingHelper media size from PrintManager.
 */
package com.cytatix.operator.biz.print;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.databinding.ActivityFeiEPrintSettingBinding;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;

import java.util.List;

import javax.inject.Inject;

public class FeiEPrintSettingActivity extends FeiEPrintSettingHiltBase<ActivityFeiEPrintSettingBinding> implements View.OnClickListener {
    @Inject
    PrintManager printManager;

    /**
     * Set by loadTemplates and left null when no type-13 template matches; every read of it checks
     * for null first.
     */
    private PrintTemplate orderTemplate;

    @Override
    protected ActivityFeiEPrintSettingBinding createBinding() {
        return ActivityFeiEPrintSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Rows are filled only after the template list arrives, through initView in the load
        // callback.
        loadTemplates();
    }

    /**
     * Redraws the rows from current state and is called after each successful load or barcode
     * save.
     */
    private void initView() {
        // The QR code row is visible only when the corp info reports cloud support.
        binding.rlQrCode.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.rlServicePrinter.setSettingText(R.string.setting);
        if (orderTemplate != null) {
            binding.rlOrderTemplate.setSettingText(orderTemplate.name);
            // Also pushes the barcode type into PrintSettingHelper's row order, so the shared
            // helper matches the template.
            binding.rlQrCode.setSettingText(PrintSettingHelper.getInstance().getQrCodeName(orderTemplate.miniBarcodeType));
            PrintSettingHelper.getInstance().setRowOrder(orderTemplate.miniBarcodeType);
        }
    }

    private void loadTemplates() {
        showToast("");
        addDisposable(printManager.getTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onSuccess(List<PrintTemplate> value) {
                hideKeyboard();
                // The template id to match is read from the corp settings on each load.
                long templateId = CorpSettingUtils.getCorpSettingRead().getXinyeCloudPrintTemplate();
                for (PrintTemplate template : value) {
                    // 13 is the template type used for this cloud printer
                    if (template.type == 13 && templateId == template.templateId) {
                        orderTemplate = template;
                        break;
                    }
                }
                // Runs even when nothing matched, so the printer row text and QR row visibility
                // are still set.
                initView();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                // A failed load closes the screen through onBackPressed, which also restores the
                // helper's media size.
                onBackPressed();
            }
        }));
    }

    private void saveBarcodeType(int type) {
        showToast("");
        addDisposable(printManager.updateMiniBarcodeType(type, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                hideKeyboard();
                // A false result leaves orderTemplate and the rows unchanged.
                if (value) {
                    if (orderTemplate != null) {
                        // Updates the cached template in place, so the rows and later comparisons
                        // in onQrCodeResult use the saved type without a reload.
                        orderTemplate.miniBarcodeType = type;
                    }
                    initView();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, new View[]{binding.rlServicePrinter, binding.rlQrCode, binding.rlOrderTemplate});
    }

    @Override
    public void onBackPressed() {
        // Restores the media size from the stored template size, because opening the template list
        // sets it to 0.
        PrintSettingHelper.getInstance().setMediaSize(printManager.loadTemplateSize());
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_service_printer:
                CloudPrinterActivity.start(this, 2, true);
                break;
            case R.id.rl_qr_code:
                intent = new Intent(this, PrintQrCode2Activity.class);
                // Sends the current barcode type, or 0 when there is no template, and passes the
                // picked type to onQrCodeResult.
                ActivityLauncher.forFragmentActivity(this).launch(intent.putExtra("CodeType", orderTemplate != null ? orderTemplate.miniBarcodeType : 0), (resultCode, data) -> onQrCodeResult(resultCode, data));
                break;
            case R.id.rl_order_template:
                // Prepares the shared helper for the template list: media size 0 and template type
                // 13, the same type loadTemplates filters on.
                PrintSettingHelper.getInstance().setMediaSize(0);
                PrintSettingHelper.getInstance().setTemplateType(13);
                intent = new Intent(this, PrintTemplateListActivity.class);
                intent.putExtra("template_type", 13);
                ActivityLauncher.forFragmentActivity(this).launch(intent, (resultCode, data) -> onTemplateResult(resultCode, data));
                break;
            default:
                break;
        }
    }

    private void onQrCodeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A result without CodeType defaults to 3.
            int codeType = data.getIntExtra("CodeType", 3);
            if (orderTemplate != null) {
                // With a template, the type is saved only if it changed; without one, any returned
                // type is saved. For example, current 1 and picked 1 does nothing.
                if (codeType != orderTemplate.miniBarcodeType) {
                    saveBarcodeType(codeType);
                }
            } else {
                saveBarcodeType(codeType);
            }
        }
    }

    private void onTemplateResult(int resultCode, Intent data) {
        // Any confirmed pick triggers a full reload, because the chosen template is resolved from
        // the corp settings, not from the result data.
        if (resultCode == Activity.RESULT_OK) {
            loadTemplates();
        }
    }
}
