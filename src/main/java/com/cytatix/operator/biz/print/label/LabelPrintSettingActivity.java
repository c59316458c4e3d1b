/*
 * Label print settings screen: the user picks a cloud or local printer, the printer itself, the
 * label template, the product label print mode, the barcode rule and a shopping-cart switch.
 * Printer type, printer and template come from PrintManager and are redrawn on every onResume, so
 * the rows update after the user returns from the printer or template pickers. The print mode and
 * the barcode rule are loaded from CorporationManager in initViews and saved back through it when
 * a dialog choice is confirmed. The print mode is kept in corporationSetting, which sets the row
 * text and decides whether LabelPrintService is started. The shopping-cart switch is stored in
 * default shared preferences.
 */
package com.cytatix.operator.biz.print.label;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.databinding.ActivityLabelPrintSettingBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CorpBarcodeSetting;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.widget.BottomListDialog;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import selection.SelectableItem;

/**
 * des:标签打印设置
 */
public class LabelPrintSettingActivity extends HiltBindingActivity<ActivityLabelPrintSettingBinding> implements View.OnClickListener {

    /**
     * Built once, on first use; the selected flag of each option comes from printerType at that
     * moment.
     */
    private BottomListDialog<PrinterTypeOption> printerTypeDialog;
    /**
     * 0 means cloud printer and 1 means local printer, as the row texts in refreshPrinterSetting
     * show; re-read from PrintManager on every resume.
     */
    private int printerType;
    /**
     * Built lazily and set back to null when the corporation setting loads, so the next open
     * rebuilds it with the loaded mode marked.
     */
    private BottomListDialog<CommonListSelect> labelPrintTypeDialog;
    /**
     * Starts as the value from getCorporationSetting2, is replaced by the loaded setting, and
     * takes a new mode only after a successful save; when null, mode 0 is assumed.
     */
    private CorporationSetting corporationSetting;

    @Inject
    PrintManager printManager;

    @Inject
    CorporationManager corporationManager;
    /**
     * Created once and reused; its confirm listener is set only at creation.
     */
    private BarcodeRuleDialog barcodeRuleDialog;
    /**
     * Null until loadBarcodeSetting calls back; both of its callbacks leave a non-null setting
     * with defaults applied.
     */
    private CorpBarcodeSetting barcodeSetting;
    /**
     * Blocks the barcode rule dialog until barcodeSetting has been loaded or defaulted.
     */
    private boolean settingLoaded;

    /**
     * Static because it uses no activity state; initView reads the same key, with false as the
     * default.
     */
    private static void onShoppingCartLabelSettingChanged(CompoundButton compoundButton, boolean on) {
        SpUtil.getDefaultPreferences().edit()
                .putBoolean("shoppingCart_label_setting", on).apply();
        // 通知外部，标签打印设置有变化
        TaskDispatcher.getInstance().post(new PrintManager.PrintSettingChangedEvent());
    }

    /**
     * Confirm callback of BarcodeRuleDialog: it replaces the local setting, redraws the row and
     * then saves. It returns Unit.INSTANCE because the listener is a Kotlin function type.
     */
    private Unit onBarcodeSettingConfirmed(CorpBarcodeSetting corpBarcodeSetting) {
        barcodeSetting = corpBarcodeSetting;
        updateBarcodeRuleText();
        saveBarcodeSetting();
        return Unit.INSTANCE;
    }

    /**
     * The row shows the chosen title at once, before the save finishes; choosing type 1 also
     * starts the label print service right away.
     */
    private void onPrintTypeSelected(int position, CommonListSelect select) {
        binding.rlLabelPrintType.setSettingText(select.getTitle());
        saveProductLabelPrintMode(select.getType());
        if (select.getType() == 1) {
            startLabelPrintService();
        }
    }

    /**
     * Persists the new type first, so the reload of the printer and template rows reads values for
     * that type.
     */
    private void onPrinterTypeSelected(int position, PrinterTypeOption option) {
        printerType = option.type;
        printManager.saveLabelSettingType(printerType);
        refreshPrinterSetting();
    }

    /**
     * Runs only when no cloud template is stored. For a printer with deviceType 4, the first
     * template from getLocalLabelTemplates becomes the stored cloud template; otherwise
     * getCloudTemplateList is requested and the row is drawn from whatever cloud template is
     * stored afterwards.
     */
    private void loadCloudTemplates(CloudPrinter selectPrinter) {
        showToast("");
        if (selectPrinter != null && selectPrinter.deviceType == 4) {
            addDisposable(printManager.getLocalLabelTemplates(true, true, new Callback<List<LabelPrintTemplate>>() {
                @Override
                public void onSuccess(List<LabelPrintTemplate> data) {
                    hideKeyboard();
                    if (!data.isEmpty()) {
                        // Only the first item is kept: if three templates come back, data.get(0)
                        // is saved and then read back for display.
                        printManager.saveLabelCloudTemplate(data.get(0));
                        showCloudTemplate(printManager.loadLabelCloudTemplate());
                    } else {
                        binding.rlLabelTemplate.setSettingText(R.string.no_setting);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideKeyboard();
                    binding.rlLabelTemplate.setSettingText(R.string.no_setting);
                }
            }));
        } else {
            addDisposable(printManager.getCloudTemplateList(true, new Callback<List<LabelPrintTemplate>>() {
                @Override
                public void onSuccess(List<LabelPrintTemplate> data) {
                    hideKeyboard();
                    // The returned list is not shown; showCloudTemplate falls back to the
                    // no-setting text when loadLabelCloudTemplate gives null.
                    showCloudTemplate(printManager.loadLabelCloudTemplate());
                }

                @Override
                public void onError(Throwable e) {
                    hideKeyboard();
                    binding.rlLabelTemplate.setSettingText(R.string.no_setting);
                }
            }));
        }
    }

    /**
     * Local counterpart of loadCloudTemplates: after the request, the row shows the stored local
     * template, or the no-setting text if none is stored.
     */
    private void loadLocalTemplate() {
        showToast("");
        addDisposable(printManager.getLocalLabelTemplatesAll(true, new Callback<List<LabelPrintTemplate>>() {
            @Override
            public void onSuccess(List<LabelPrintTemplate> data) {
                hideKeyboard();
                showLocalTemplate(printManager.loadLabelLocalTemplate());
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                binding.rlLabelTemplate.setSettingText(R.string.no_setting);
            }
        }));
    }

    @Override
    protected void initViews() {
        // Uses the cached setting so the print mode row has text before loadCorporationSetting
        // returns; fromInit true keeps the service from being started at this point.
        corporationSetting = corporationManager.getCorporationSetting2();
        updatePrintTypeText(true);
        loadCorporationSetting();
        loadBarcodeSetting();
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, new View[]{binding.rlPrinter, binding.rlLabelTemplate, binding.rlType,
                binding.rlLabelPrintType, binding.rlBarcodeRule});
        // Once this listener is attached, the setChecked call in initView also reaches it whenever
        // it changes the switch state.
        binding.scShoppingcartLabelSetting.setOnCheckedChangeListener((compoundButton, on) ->
                onShoppingCartLabelSettingChanged(compoundButton, on));
    }

    /**
     * Example: an empty prefix becomes "M1", and a flag of 7 becomes 0, which then shows the
     * barcode_rule_date_ymd text.
     */
    private void ensureBarcodeDefaults() {
        if (TextUtils.isEmpty(barcodeSetting.getCustomPrefix())) {
            barcodeSetting.setCustomPrefix("M1");
        }
        if (barcodeSetting.getSettingFlag() < 0 || barcodeSetting.getSettingFlag() > 4) {
            barcodeSetting.setSettingFlag(0);
        }
    }

    /**
     * Local state is already updated before this call; both callbacks only call hideKeyboard.
     */
    private void saveBarcodeSetting() {
        showToast("");
        addDisposable(corporationManager.saveCorpBarcodeSetting2(barcodeSetting, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                hideKeyboard();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    /**
     * Saves the mode as the extended corporation setting "productLabelPrintMode" and copies it
     * into corporationSetting only when the save succeeds.
     */
    private void saveProductLabelPrintMode(int productLabelPrintMode) {
        showToast("");
        addDisposable(corporationManager.updateCorporationSettingExtend("productLabelPrintMode", productLabelPrintMode, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                // corporationSetting stays null if getCorporationSetting2 gave null and no load
                // has succeeded yet.
                if (corporationSetting != null) {
                    corporationSetting.productLabelPrintMode = productLabelPrintMode;
                }
                hideKeyboard();
            }

            @Override
            public void onError(Throwable e) {
                // corporationSetting changes only when a save succeeds, so on failure the row shows
                // the last saved mode again. If that mode is 1, the service is started again.
                refreshPrintTypeText();
            }
        }));
    }

    @Override
    public void onReleaseResources() {
        // Resets the template type held by the PrintSettingHelper singleton when this screen
        // releases its resources.
        PrintSettingHelper.getInstance().resetTemplateType();
        super.onReleaseResources();
    }

    @Override
    public void onBackPressed() {
        NoOpHelper.trackPageEnd("Set_Print_Return");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each of the five rows registered in afterInit is routed here.
        switch (v.getId()) {
            case R.id.rl_printer:
                // Local printers (type 1) open PrintDeviceActivity with both extras set to 1; any
                // other type opens CloudPrinterActivity.
                if (printerType == 1) {
                    Intent intent = new Intent(this, PrintDeviceActivity.class);
                    intent.putExtra("setting_printer_type", 1);
                    intent.putExtra(PrintDeviceActivity.SELECT_PRINTER_TYPE_KEY, 1);
                    startActivity(intent);
                } else {
                    CloudPrinterActivity.start(this, 1, true);
                }
                break;
            case R.id.rl_label_template:
                // Passes 1 for the cloud type 0 and 2 for any other type.
                CloudLabelTemplateListActivity.start(this, printerType == 0 ? 1 : 2);
                break;
            case R.id.rl_type:
                showPrinterTypeDialog();
                break;
            case R.id.rl_label_print_type:
                showPrintTypeDialog();
                break;
            case R.id.rl_barcode_rule:
                showBarcodeRuleDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading here picks up any printer or template chosen on the screens opened from
        // onClick.
        initView();
    }

    private void initView() {
        // Reads printerType before refreshPrinterSetting, which branches on it.
        printerType = printManager.loadLabelSettingType();
        refreshPrinterSetting();
        binding.scShoppingcartLabelSetting.setChecked(SpUtil.getDefaultPreferences().
                getBoolean("shoppingCart_label_setting", false));
    }

    private void startLabelPrintService() {
        // Uses hostActivity as the context and passes handle_type 3 to the service.
        Intent intent = new Intent(hostActivity, LabelPrintService.class);
        Bundle b = new Bundle();
        b.putInt("handle_type", 3);
        intent.putExtras(b);
        startService(intent);
    }

    private void loadCorporationSetting() {
        // On success the cached dialog is dropped and the setting is replaced. On error the
        // current setting is kept. Both paths redraw through refreshPrintTypeText, which starts
        // the service when the mode is 1.
        addDisposable(corporationManager.loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting corporationSetting) {
                labelPrintTypeDialog = null;
                LabelPrintSettingActivity.this.corporationSetting = corporationSetting;
                refreshPrintTypeText();
            }

            @Override
            public void onError(Throwable e) {
                refreshPrintTypeText();
            }
        }));
    }

    private void loadBarcodeSetting() {
        // Both callbacks leave a non-null, defaulted barcodeSetting, set settingLoaded and draw
        // the row; a null response is treated like an error.
        addDisposable(corporationManager.loadCorpBarcodeSetting(new Callback<CorpBarcodeSetting>() {
            @Override
            public void onSuccess(CorpBarcodeSetting response) {
                barcodeSetting = response;
                if (barcodeSetting == null) {
                    barcodeSetting = new CorpBarcodeSetting();
                }
                ensureBarcodeDefaults();
                settingLoaded = true;
                updateBarcodeRuleText();
            }

            @Override
            public void onError(Throwable e) {
                barcodeSetting = new CorpBarcodeSetting();
                ensureBarcodeDefaults();
                settingLoaded = true;
                updateBarcodeRuleText();
            }
        }));
    }

    private void refreshPrinterSetting() {
        // Cloud branch: the printer row shows printerName, or deviceNo when the name is empty, or
        // the no-setting text when no printer is stored.
        if (printerType == 0) {
            binding.rlType.setSettingText(R.string.cloud_printer);
            CloudPrinter selectPrinter = printManager.loadLabelServicePrinter();
            binding.rlPrinter.setSettingText(selectPrinter == null ? getString(R.string.no_setting)
                    : !TextUtils.isEmpty(selectPrinter.printerName) ? selectPrinter.printerName
                    : selectPrinter.deviceNo);
            LabelPrintTemplate cloudTemplate = printManager.loadLabelCloudTemplate();
            // Example: a stored template with customType false and a printer with deviceType 4
            // leads to the template being cleared, so loadCloudTemplates takes the first local
            // template instead.
            if (cloudTemplate != null && selectPrinter != null
                    && selectPrinter.deviceType == 4 && !cloudTemplate.customType) {
                printManager.saveLabelCloudTemplate(null);
                cloudTemplate = null;
            }
            if (cloudTemplate != null) {
                showCloudTemplate(cloudTemplate);
            } else {
                loadCloudTemplates(selectPrinter);
            }
        } else {
            binding.rlType.setSettingText(R.string.local_printer);
            // Local branch: the printer row shows the stored Bluetooth address's shownName.
            PrinterAddress address = printManager.loadBluetoothAddress();
            binding.rlPrinter.setSettingText(address == null ? getString(R.string.no_setting) : address.shownName);
            LabelPrintTemplate template = printManager.loadLabelLocalTemplate();
            if (template != null) {
                showLocalTemplate(template);
            } else {
                loadLocalTemplate();
            }

        }
    }

    /**
     * A null template shows the no-setting text instead of a name.
     */
    private void showCloudTemplate(LabelPrintTemplate template) {
        binding.rlLabelTemplate.setSettingText(template == null ? getString(R.string.no_setting) : template.name);
    }

    private void showLocalTemplate(LabelPrintTemplate template) {
        binding.rlLabelTemplate.setSettingText(template == null ? getString(R.string.no_setting) : template.name);
    }

    private void updateBarcodeRuleText() {
        // Needs a non-null barcodeSetting; it is called only after a load callback or a confirm.
        binding.rlBarcodeRule.setSettingText(buildBarcodeRuleText(barcodeSetting.getSettingFlag()));
    }

    private void refreshPrintTypeText() {
        updatePrintTypeText(false);
    }

    /**
     * fromInit true skips hideKeyboard and the service start. Mode 0 shows the label_print_type1
     * text and any other value shows label_print_type2, but only mode 1 starts the service: mode 2
     * shows the second text and starts nothing.
     */
    private void updatePrintTypeText(boolean fromInit) {
        if (!fromInit) {
            hideKeyboard();
        }
        int printMode = corporationSetting != null ? corporationSetting.productLabelPrintMode : 0;
        binding.rlLabelPrintType.setSettingText(getString(printMode == 0 ? R.string.label_print_type1
                : R.string.label_print_type2));
        if (printMode == 1 && !fromInit) {
            startLabelPrintService();
        }
    }

    /**
     * Flags 0 to 2 map to date rule texts, and 3 and 4 build prefix plus price-type text, with a
     * different suffix format for each. Example: flag 3 with an empty prefix and an unknown price
     * type gives the prefix text, then "M1", then the flag 3 suffix format filled with the price
     * text. Any other flag gives "".
     */
    private String buildBarcodeRuleText(int flag) {
        switch (flag) {
            case 0:
                return getString(R.string.barcode_rule_date_ymd);
            case 1:
                return getString(R.string.barcode_rule_date_mdy);
            case 2:
                return getString(R.string.barcode_rule_date_myd);
            case 3:
            case 4:
                String prefix = TextUtils.isEmpty(barcodeSetting.getCustomPrefix()) ? "M1" : barcodeSetting.getCustomPrefix();
                int suffixResId = flag == 3 ? R.string.barcode_rule_price_random_suffix_format
                        : R.string.barcode_rule_random_price_suffix_format;
                return getString(R.string.barcode_rule_price_random_prefix)
                        + prefix
                        + getString(suffixResId, findPriceTypeName(barcodeSetting.getPriceTypeId()));
            default:
                return "";
        }
    }

    private void showBarcodeRuleDialog() {
        // Taps are ignored until loading finishes, so the dialog never receives a null setting.
        if (!settingLoaded) {
            return;
        }
        if (barcodeRuleDialog == null) {
            barcodeRuleDialog = new BarcodeRuleDialog(this, R.style.BottomDialog);
            barcodeRuleDialog.setOnConfirmListener(this::onBarcodeSettingConfirmed);
        }
        barcodeRuleDialog.showWithSetting(barcodeSetting, R.string.barcode_no_price_hint);
    }

    /**
     * Looks up the name by id in the sale manager's price type list. If no id matches, the name is
     * empty, or an exception is thrown while reading, the generic price text is returned.
     */
    private String findPriceTypeName(long priceTypeId) {
        String fallback = getString(R.string.price);
        try {
            List<ProductSettingRead.PriceTypeRead> priceTypes = DIProvider.getShopManager().getSaleManager()
                    .getProductSettingRead().getPriceTypeReadList();
            for (ProductSettingRead.PriceTypeRead item : priceTypes) {
                if (priceTypeId == item.getPriceTypeId()) {
                    String name = item.getPriceTypeName();
                    return TextUtils.isEmpty(name) ? fallback : name;
                }
            }
        } catch (Exception ignored) {
        }
        return fallback;
    }

    private void showPrintTypeDialog() {
        if (labelPrintTypeDialog == null) {
            // Item types 0 and 1 are the values that onPrintTypeSelected saves as the mode.
            int productLabelPrintMode = corporationSetting != null ? corporationSetting.productLabelPrintMode : 0;
            List<CommonListSelect> dataList = Arrays.asList(
                    new CommonListSelect(0, getString(R.string.label_print_type1), productLabelPrintMode == 0),
                    new CommonListSelect(1, getString(R.string.label_print_type2), productLabelPrintMode == 1));
            labelPrintTypeDialog = new BottomListDialog<>(this, dataList, getString(R.string.select)
                    + getString(R.string.print_mode), R.style.BottomDialog);
            labelPrintTypeDialog.setOnItemSelectListener(this::onPrintTypeSelected);
        }
        labelPrintTypeDialog.show();
    }

    private void showPrinterTypeDialog() {
        if (printerTypeDialog == null) {
            // Option types 0 and 1 match the printerType values that onPrinterTypeSelected stores.
            List<PrinterTypeOption> dataList = Arrays.asList(
                    new PrinterTypeOption(getString(R.string.cloud_printer), 0, printerType == 0),
                    new PrinterTypeOption(getString(R.string.local_printer), 1, printerType == 1));
            printerTypeDialog = new BottomListDialog<>(this, dataList,
                    getString(R.string.select_printer_type), R.style.BottomDialog);
            printerTypeDialog.setOnItemSelectListener(this::onPrinterTypeSelected);
        }
        printerTypeDialog.show();
    }

    @Override
    protected ActivityLabelPrintSettingBinding createBinding() {
        return ActivityLabelPrintSettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Selectable option for the printer type dialog; type holds the printerType value that is
     * chosen.
     */
    private static class PrinterTypeOption implements SelectableItem {
        String title;
        int type;
        boolean selected;

        PrinterTypeOption(String title, int type, boolean isSelect) {
            this.title = title;
            this.type = type;
            this.selected = isSelect;
        }

        @Override
        public boolean getSelected() {
            return selected;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Does nothing, so the title stays the one given to the constructor.
         */
        @Override
        public void setTitle(String title) {

        }
    }
}
