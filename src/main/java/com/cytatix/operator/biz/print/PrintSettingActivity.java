/*
 * Shows and edits print settings in two tabs: cloud printing when printType is 0 and local
 * printers for any other value. initView rebuilds the rows from printManager and
 * corporationManager, choosing them by print type, paper size, edition and permission flags. It
 * runs on each onResume, after a tab change and after the template list reload started in
 * initViews. Clicking a row opens its editor and marks settingChanged, so the next back press
 * saves device print settings once before leaving. The remote print toggle writes bit 0 of the
 * company printFlag through corporationManager and is redrawn from the fetched or held setting.
 */
package com.cytatix.operator.biz.print;

import app.callback.Callback;
import app.callback.TransformCallback;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.search.SettingScrollHelper;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.databinding.ActivityPrintSettingBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.AppConfig;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 打印设置页面
 */
public class PrintSettingActivity extends Hilt_PrintSettingActivity<ActivityPrintSettingBinding> implements View.OnClickListener {

    /**
     * Supplies the stored printers, paper size and templates that initView reads, and saves device
     * settings on back.
     */
    @Inject PrintManager printManager;
    /**
     * Only isModuleFlag1Enabled is read here; when it is false, four local template rows are
     * hidden.
     */
    @Inject AppConfig accessController;
    @Inject CorporationManager corporationManager;
    /**
     * Supplies the staff id compared with remotePrints and the tips map read for the old print
     * hint.
     */
    @Inject SessionManager configManager;

    // 当前绑定的打印机
    Printer currentPrinter;

    /**
     * Set by any click in onClick and cleared by onBackPressed just before it saves, so one save
     * covers a batch of changes.
     */
    private boolean settingChanged = false;
    private boolean isFastVersion = false;
    // 0：云打印，其他：本地打印机
    private int printType = 0;
    /**
     * Read once in initData; gates both the work order row and the repair order row.
     */
    private boolean hasWorkOrder = false;
    /**
     * Read once in initData; gates the material order row.
     */
    private boolean hasMaterialOrder = false;


    /**
     * The dialog ignores back and outside touches, so only its button closes it.
     */
    private void showHintDialog(String content) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
            .setTitle(content).build(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Rebuilds the rows from stored state. The cloud branch shows only cloud rows. The local
     * branch shows printer rows plus per-paper-size template rows, and later visibility checks
     * override earlier ones.
     */
    private void initView() {
        hideKeyboard();

        // Cloud tab: the printer, advanced setting, remote print and print mode rows are
        // local-only, so they are hidden here.
        if (printType == 0) {
            binding.rlServicePrinter.setVisibility(View.VISIBLE);
            binding.rlFeiETemplate.setVisibility(View.VISIBLE);
            binding.tvOtherOrderTemplateSetting.setVisibility(View.VISIBLE);
            binding.rlPrinter.setVisibility(View.GONE);
            binding.rlProSetting.setVisibility(View.GONE);
            binding.llRemotePrint.setVisibility(View.GONE);
            binding.rlPrintMode.setVisibility(View.GONE);

            CloudPrinter servicePrinter = printManager.loadServicePrinter();
            // Shows the printer's name, or its device number when the name is empty, or the
            // no-setting text when no service printer is stored.
            binding.rlServicePrinter.setSettingText(printManager.loadServicePrinter() == null
                    ? getString(R.string.no_setting)
                    : !TextUtils.isEmpty(servicePrinter.printerName) ? servicePrinter.printerName : servicePrinter.deviceNo);
        } else {
            binding.rlServicePrinter.setVisibility(View.GONE);
            binding.rlFeiETemplate.setVisibility(View.GONE);
            binding.tvOtherOrderTemplateSetting.setVisibility(View.GONE);
            binding.rlPrinter.setVisibility(View.VISIBLE);
            binding.rlProSetting.setVisibility(View.VISIBLE);

            // SDK 21 以下不显示打印模式
            if (Build.VERSION.SDK_INT < 21) {
                binding.rlPrintMode.setVisibility(View.GONE);
            } else {
                binding.rlPrintMode.setVisibility(View.VISIBLE);
            }

            // 云远程打印显示更新
            CorporationSetting corporationSetting = corporationManager.getCorporationSetting2();
            // Shows or hides the remote print row and syncs the toggle from the setting
            // corporationManager holds; loadCorporationSetting in onResume redraws it again when
            // its fetch succeeds.
            updateRemotePrintSetting(corporationSetting);
            // 默认打印机状态
            currentPrinter = printManager.loadDefaultPrinter();
            // With no default printer, the mode text falls back to image-first; otherwise mode 0
            // reads text-first and any other value image-first.
            if (currentPrinter == null) {
                binding.rlPrinter.setSettingText(R.string.no_setting);
                binding.rlPrintMode.setSettingText(getString(R.string.image_mode_first));
            } else {
                binding.rlPrinter.setSettingText(currentPrinter.name);
                binding.rlPrintMode.setSettingText(currentPrinter.mode == 0 ? getString(R.string.text_mode_first) : getString(R.string.image_mode_first));
            }
        }

        // The flag is set from the current tab on each rebuild, ahead of reading the paper size
        // that every template lookup below uses.
        printManager.setUseCloudSize(printType == 0);
        int paperSize = printManager.loadTemplateSize();
        // 记录纸张尺寸
        PrintSettingHelper.getInstance().setMediaSize(paperSize);
        binding.rlPaperSize.setSettingText(PrintSettingHelper.getInstance().getMmSizeName(this, paperSize, getString(R.string.print_paper)));

        // 显示二维码大小
        binding.rlQrCode.setSettingText(PrintSettingHelper.getInstance().getQrCodeName(printManager.loadMiniBarcodeType()));

        // 销售小票
        PrintTemplate orderTemplate = printManager.loadTemplateByType(0, paperSize);
        // Template type 0 is the sales receipt; an empty text means no template is stored for this
        // paper size.
        if (orderTemplate != null) {
            binding.rlOrderTemplate.setSettingText(orderTemplate.name);
        } else {
            binding.rlOrderTemplate.setSettingText("");
        }

        // The hint appears only when tips exist and old_print_tip is non-empty; nothing in this
        // code hides it again.
        if (configManager.getTips() != null) {
            // 显示旧版打印提示
            String oldTip = (String) configManager.getTips().get("old_print_tip");
            if (!TextUtils.isEmpty(oldTip)) {
                binding.tvOrderTips.setText(oldTip);
                binding.tvOrderTips.setVisibility(View.VISIBLE);
            }
        }

        // The fast version hides the stock, delivery, pick, transfer and both finance rows, so
        // none of their templates are loaded.
        if (isFastVersion) {
            binding.rlStockOrderTemplate.setVisibility(View.GONE);
            binding.rlDeliveryTemplate.setVisibility(View.GONE);
            binding.rlPickOrderTemplate.setVisibility(View.GONE);
            binding.rlTransferOrderTemplate.setVisibility(View.GONE);
            binding.rlCustomerFinanceTemplate.setVisibility(View.GONE);
            binding.rlSupplierFinanceTemplate.setVisibility(View.GONE);
        } else {
            // 进货单
            PrintTemplate stockOrderTemplate = printManager.loadTemplateByType(3, paperSize);
            if (stockOrderTemplate != null) {
                binding.rlStockOrderTemplate.setSettingText(stockOrderTemplate.name);
            } else {
                binding.rlStockOrderTemplate.setSettingText("");
            }

            // 客户财务模板和拣货单模板适用的纸张尺寸
            boolean isCustomizePaperSize = paperSize == 4 || paperSize == 3 || paperSize == 5 || paperSize == 6;
            // 是否为旗舰版
            boolean isLetPlanVersion = corporationManager.getCorporation2().isUltimate();
            // 权限允许且产品设置开启时才显示配送相关模板
            boolean isShowDelivery = PermissionUtils.isDeliveryAllowed()
                    && (corporationManager.getProductSetting2().productFlag & 0x80L) != 0;

            binding.rlStockOrderTemplate.setVisibility(isLetPlanVersion ? View.VISIBLE : View.GONE);
            // Pick order needs all three: ultimate, delivery shown and paper size 4 or 5.
            binding.rlPickOrderTemplate.setVisibility(isLetPlanVersion && isShowDelivery && (paperSize == 4 || paperSize == 5) ? View.VISIBLE : View.GONE);

            binding.rlCustomerFinanceTemplate.setVisibility(isCustomizePaperSize ? View.VISIBLE : View.GONE);
            binding.rlSupplierFinanceTemplate.setVisibility((paperSize == 4 || paperSize == 5) ? View.VISIBLE : View.GONE);

            // 转仓单：旗舰版、允许转仓且纸张尺寸不为 2
            boolean isShowTransferTemplate = isLetPlanVersion && canShowTransferTemplate() && paperSize != 2;
            binding.rlTransferOrderTemplate.setVisibility(isShowTransferTemplate ? View.VISIBLE : View.GONE);

            // 配送单
            if (isLetPlanVersion && isShowDelivery) {
                binding.rlDeliveryTemplate.setVisibility(View.VISIBLE);
                PrintTemplate deliveryTemplate = printManager.loadTemplateByType(5, paperSize);
                if (deliveryTemplate != null) {
                    binding.rlDeliveryTemplate.setSettingText(deliveryTemplate.name);
                } else {
                    binding.rlDeliveryTemplate.setSettingText("");
                }
            } else {
                binding.rlDeliveryTemplate.setVisibility(View.GONE);
            }

            // 拣货单及财务模板
            if (isCustomizePaperSize) {
                PrintTemplate pickOrderTemplate = printManager.loadTemplateByType(6, paperSize);
                if (pickOrderTemplate != null) {
                    binding.rlPickOrderTemplate.setSettingText(pickOrderTemplate.name);
                } else {
                    binding.rlPickOrderTemplate.setSettingText("");
                }

                // Customer finance always shows the setting label rather than a template name.
                binding.rlCustomerFinanceTemplate.setSettingText(getString(R.string.setting));

                // 供应商收付款记录
                PrintTemplate supplierFinanceTemplate = printManager.loadTemplateByType(9, paperSize);
                if (supplierFinanceTemplate != null) {
                    // Supplier finance, type 9, shows the setting label only when a template
                    // exists; otherwise it is blank.
                    binding.rlSupplierFinanceTemplate.setSettingText(getString(R.string.setting));
                } else {
                    binding.rlSupplierFinanceTemplate.setSettingText("");
                }
            }

            // 纸张尺寸为 2 时不显示转仓单
            if (paperSize != 2) {
                PrintTemplate transferOrderTemplate = printManager.loadTemplateByType(4, paperSize);
                if (transferOrderTemplate != null) {
                    binding.rlTransferOrderTemplate.setSettingText(transferOrderTemplate.name);
                } else {
                    binding.rlTransferOrderTemplate.setSettingText("");
                }
            }

            // When module flag 1 is off, the stock, delivery, transfer and pick order rows are
            // hidden regardless of the checks above.
            if (!accessController.isModuleFlag1Enabled()) {
                PermissionUtils.setViewsVisible(false, binding.rlStockOrderTemplate, binding.rlDeliveryTemplate, binding.rlTransferOrderTemplate, binding.rlPickOrderTemplate);
            }

            // 工单模板适用的纸张尺寸
            boolean isSaleOrPurchasePaperSize = paperSize == 1 || paperSize == 5 || paperSize == 6
                    || paperSize == 3 || paperSize == 8 || paperSize == 7;
            // 工单
            binding.rlWorkOrderTemplate.setVisibility(hasWorkOrder && isSaleOrPurchasePaperSize ? View.VISIBLE : View.GONE);
            // The type 20 lookup runs only when the row is visible.
            if (hasWorkOrder && isSaleOrPurchasePaperSize) {
                PrintTemplate workOrderTemplate = printManager.loadTemplateByType(20, paperSize);
                if (workOrderTemplate != null) {
                    binding.rlWorkOrderTemplate.setSettingText(workOrderTemplate.name);
                } else {
                    binding.rlWorkOrderTemplate.setSettingText("");
                }
            }

            // 领料单
            boolean isShowMaterialOrderTemplate = paperSize != 2;
            // Material order, type 21, shows for any paper size except 2 once the feature is
            // enabled.
            binding.rlMaterialOrderTemplate.setVisibility(hasMaterialOrder && isShowMaterialOrderTemplate ? View.VISIBLE : View.GONE);
            if (hasMaterialOrder && isShowMaterialOrderTemplate) {
                PrintTemplate materialOrderTemplate = printManager.loadTemplateByType(21, paperSize);
                if (materialOrderTemplate != null) {
                    binding.rlMaterialOrderTemplate.setSettingText(materialOrderTemplate.name);
                } else {
                    binding.rlMaterialOrderTemplate.setSettingText("");
                }
            }

            // 维修单
            boolean isShowRepairOrderTemplate = paperSize != 8 && paperSize != 7;
            // Repair order, type 24, reuses hasWorkOrder and is excluded only for sizes 8 and 7.
            binding.rlRepairOrderTemplate.setVisibility(hasWorkOrder && isShowRepairOrderTemplate ? View.VISIBLE : View.GONE);
            if (hasWorkOrder && isShowRepairOrderTemplate) {
                PrintTemplate repairOrderTemplate = printManager.loadTemplateByType(24, paperSize);
                if (repairOrderTemplate != null) {
                    binding.rlRepairOrderTemplate.setSettingText(repairOrderTemplate.name);
                } else {
                    binding.rlRepairOrderTemplate.setSettingText("");
                }
            }

            // 纸张尺寸为 8 或 7 时隐藏所有单据模板
            if (paperSize != 8 && paperSize != 7) {
                binding.rlOrderTemplate.setVisibility(View.VISIBLE);
            } else {
                // This runs last, so it overrides every visibility set above for these rows. The
                // work order row is not in this list, so with paperSize 7 or 8 and hasWorkOrder it
                // stays visible.
                binding.rlOrderTemplate.setVisibility(View.GONE);
                binding.rlStockOrderTemplate.setVisibility(View.GONE);
                binding.rlDeliveryTemplate.setVisibility(View.GONE);
                binding.rlPickOrderTemplate.setVisibility(View.GONE);
                binding.rlTransferOrderTemplate.setVisibility(View.GONE);
                binding.rlCustomerFinanceTemplate.setVisibility(View.GONE);
                binding.rlSupplierFinanceTemplate.setVisibility(View.GONE);
                binding.rlMaterialOrderTemplate.setVisibility(View.GONE);
                binding.rlRepairOrderTemplate.setVisibility(View.GONE);
            }
        }

        // Scrolling runs after all visibility changes, so the target's final visibility decides
        // whether it scrolls.
        scrollToFocusedView();
    }


    /**
     * Tab listener: stores the new type and rebuilds the page; nothing is saved here.
     */
    private void onPrintTypeSelected(int type) {
        printType = type;
        initView();
    }

    private void scrollToFocusedView() {
        int targetViewId = SettingScrollHelper.getTargetViewId(this);
        // -1 means no row was requested, so the page is left where it is.
        if (targetViewId == -1) {
            return;
        }

        View targetView = findViewById(targetViewId);
        SettingScrollHelper.scrollNestedToViewIfVisible(binding.scrollView, targetView);
    }

    /**
     * Cloud printing always hides remote print. Otherwise the row shows when bit 0x400 of
     * departmentFlag is set. The toggle is checked when bit 0 of printFlag is set and remotePrints
     * equals this staff id. Example: printFlag 3 with remotePrints "1024" and staff id 1024 gives
     * checked, while staff id 7 gives unchecked.
     */
    private void updateRemotePrintSetting(CorporationSetting corporationSetting) {
        if (printType == 0) {
            binding.llRemotePrint.setVisibility(View.GONE);
            return;
        }

        boolean isEnable = (corporationSetting.departmentFlag & 0x400L) != 0;
        binding.llRemotePrint.setVisibility(isEnable ? View.VISIBLE : View.GONE);

        // The listener is detached while the checked state is set, so this programmatic change
        // doesn't call onRemotePrintToggled and send another save.
        binding.tbRemotePrint.setOnCheckedChangeListener(null);
        boolean isOpen = (corporationSetting.printFlag & 1) != 0
                && !TextUtils.isEmpty(corporationSetting.remotePrints)
                && Long.parseLong(corporationSetting.remotePrints) == configManager.getStaffId();
        binding.tbRemotePrint.setChecked(isOpen);
        binding.tbRemotePrint.setOnCheckedChangeListener(this::onRemotePrintToggled);
    }

    /**
     * Sends the company printFlag with bit 0 set or cleared, and passes isRevert to
     * updateRemotePrint2 unchanged.
     */
    private void saveRemotePrintFlag(boolean isRevert, boolean isOpen) {
        showErrorCode(R.string.saving);
        int printFlag = corporationManager.getCorporationSetting2().printFlag;
        // Starts from the held setting: printFlag 6 becomes 7 when opening, and 7 becomes 6 when
        // closing.
        printFlag = isOpen ? printFlag | 1 : printFlag & ~1;
        addDisposable(corporationManager
                .updateRemotePrint2(isRevert, printFlag, new Callback<CommonResponse>() {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        // 设置成功后重新拉取公司设置
                        if (commonResponse.result) {
                            // On an accepted result, the company setting is fetched again and the
                            // toggle is redrawn from it; a failed fetch leaves the toggle as the
                            // user set it.
                            addDisposable(corporationManager.loadCorporationSetting(new Callback<CorporationSetting>() {
                                @Override
                                public void onSuccess(CorporationSetting corporationSetting) {
                                    hideKeyboard();
                                    refreshRemotePrint(PrintSettingActivity.this, corporationSetting);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideKeyboard();
                                }
                            }));
                        } else {
                            // A rejected result shows the server message. Cancelling redraws the
                            // toggle from the held setting, and confirming retries the same change
                            // with isRevert true.
                            hideKeyboard();
                            ChooseDialog
                                    .builder(PrintSettingActivity.this)
                                    .setContent(String.format(getString(R.string.update_remote_print_hint), commonResponse.msg))
                                    .setCancelable(false)
                                    .setOnCancelListener(this::revertRemoteSetting)
                                    .setConfirmListener(dialog -> retryRemotePrint(isOpen, dialog))
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                        // On a request error, the toggle is redrawn from the setting
                        // corporationManager holds.
                        refreshRemotePrint(PrintSettingActivity.this, corporationManager.getCorporationSetting2());
                    }

                    private void revertRemoteSetting(Dialog dialog) {
                        refreshRemotePrint(PrintSettingActivity.this, corporationManager.getCorporationSetting2());
                    }

                    // Retries through saveRemotePrint with the isOpen captured when the dialog was
                    // built.
                    private void retryRemotePrint(boolean isOpen, Dialog dialog) {
                        showErrorCode(R.string.saving);
                        saveRemotePrint(PrintSettingActivity.this, true, isOpen);
                    }
                }));
    }

    @Override
    protected void afterInit() {
        // All rows and the hint icon share onClick; the tab layout reports the chosen type to
        // onPrintTypeSelected.
        setClickListeners(this, binding.rlPrinter, binding.rlQrCode, binding.rlProSetting,
                binding.rlPaperSize, binding.rlPrintMode, binding.ivRemotePrintHint,
                binding.rlOrderTemplate, binding.rlStockOrderTemplate, binding.rlDeliveryTemplate,
                binding.rlPickOrderTemplate, binding.rlCustomerFinanceTemplate, binding.rlTransferOrderTemplate,
                binding.rlServicePrinter, binding.rlSupplierFinanceTemplate, binding.rlFeiETemplate, binding.rlWorkOrderTemplate,
                binding.rlMaterialOrderTemplate, binding.rlRepairOrderTemplate);

        binding.kpSlidingTabLayout.setListener(this::onPrintTypeSelected);
    }

    @Override
    protected void initViews() {
        // The cloud title comes first, matching printType's default of 0.
        binding.kpSlidingTabLayout.setTitles(new String[]{getString(R.string.cloud_print), getString(R.string.local_printer)});

        showToast("");
        // 重新拉取模板列表
        addDisposable(printManager.getTemplateList(new TransformCallback<List<PrintTemplate>>() {
            @Override
            public List<PrintTemplate> transform(List<PrintTemplate> printTemplates) {
                printManager.initNonCloudTemplateSettings(printTemplates);
                printManager.distributeTemplates(printTemplates);
                return printTemplates;
            }

            @Override
            public void onSuccess(List<PrintTemplate> printTemplates) {
                refreshView(PrintSettingActivity.this);
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    @Override
    protected void initData() {
        super.initData();
        // The edition and feature flags are read here and then used by each initView call.
        isFastVersion = corporationManager.getCorpRead().isFastVersion();
        hasWorkOrder = corporationManager.getCorporation2().isHasMinorWorkOrder();
        // 是否购买了领料单功能
        hasMaterialOrder = CorpSettingUtils.isDepartmentFlag2000KEnabled();
    }

    @Override
    public void onReleaseResources() {
        // Clears the template type that onClick stored before opening a template list.
        PrintSettingHelper.getInstance().resetTemplateType();
        super.onReleaseResources();
    }

    @Override
    public void onBackPressed() {
        // The first back press after any click clears settingChanged, saves device print settings,
        // and then calls onBackPressed again from either callback. Because the flag is now false,
        // that second call records the page end and leaves. Clearing the flag first is what keeps
        // the callbacks from starting another save.
        if (settingChanged) {
            settingChanged = false;
            showToast("");
            addDisposable(printManager.saveDevicePrintSetting(new Callback<ApiVoidResp>() {
                @Override
                public void onSuccess(ApiVoidResp voidResp) {
                    hideKeyboard();
                    onBackPressed();
                }

                @Override
                public void onError(Throwable e) {
                    hideKeyboard();
                    onBackPressed();
                }
            }));
        } else {
            NoOpHelper.trackPageEnd("Set_Print_Return");
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Any click counts as a change, including the hint icon and ids with no case, so back will
        // save once.
        settingChanged = true;
        switch (v.getId()) {
            case R.id.rl_paper_size: {
                // isCloudSetting tells the paper size editor which tab's size is being edited.
                boolean isCloudSetting = printType == 0;
                PaperSizeActivity.start(hostActivity, false, isCloudSetting);
                break;
            }
            case R.id.rl_printer: {
                PrintDeviceActivity.start(hostActivity);
                break;
            }
            case R.id.rl_qr_code: {
                startActivity(new Intent(this, PrintQrCodeActivity.class));
                break;
            }
            case R.id.rl_order_template: {
                // Template rows store their type in PrintSettingHelper and pass the same number to
                // the list: 0 sales, 3 stock, 5 delivery, 6 pick, 4 transfer, 20 work, 21
                // material, 24 repair.
                PrintSettingHelper.getInstance().setTemplateType(0);
                PrintTemplateListActivity.start(hostActivity, 0);
                break;
            }
            case R.id.rl_stock_order_template: {
                PrintSettingHelper.getInstance().setTemplateType(3);
                PrintTemplateListActivity.start(hostActivity, 3);
                break;
            }
            case R.id.rl_delivery_template: {
                PrintSettingHelper.getInstance().setTemplateType(5);
                PrintTemplateListActivity.start(hostActivity, 5);
                break;
            }
            case R.id.rl_pick_order_template: {
                PrintSettingHelper.getInstance().setTemplateType(6);
                PrintTemplateListActivity.start(hostActivity, 6);
                break;
            }
            case R.id.rl_transfer_order_template: {
                PrintSettingHelper.getInstance().setTemplateType(4);
                PrintTemplateListActivity.start(hostActivity, 4);
                break;
            }
            case R.id.rl_work_order_template: {
                PrintSettingHelper.getInstance().setTemplateType(20);
                PrintTemplateListActivity.start(hostActivity, 20);
                break;
            }
            case R.id.rl_material_order_template: {
                PrintSettingHelper.getInstance().setTemplateType(21);
                PrintTemplateListActivity.start(hostActivity, 21);
                break;
            }
            case R.id.rl_repair_order_template: {
                PrintSettingHelper.getInstance().setTemplateType(24);
                PrintTemplateListActivity.start(hostActivity, 24);
                break;
            }
            case R.id.rl_customer_finance_template:
                // Customer finance opens a list without storing a template type, unlike supplier
                // finance, which stores 9 and also passes it as the template_type extra.
                FinanceTemplateListActivity.start(this, 0, getString(R.string.finance_template_setting1));
                break;
            case R.id.rl_supplier_finance_template: {
                PrintSettingHelper.getInstance().setTemplateType(9);
                Intent intent = new Intent(this, FinanceTemplateActivity.class);
                intent.putExtra("template_type", 9);
                startActivity(intent);
                break;
            }
            case R.id.rl_pro_setting: {
                startActivity(new Intent(this, PrintProSettingsActivity.class));
                break;
            }
            case R.id.rl_print_mode: {
                PrintModeActivity.launchDefault(hostActivity);
                break;
            }
            case R.id.iv_remote_print_hint: {
                showHintDialog(getString(R.string.remote_print_hint));
                break;
            }
            case R.id.rl_service_printer: {
                CloudPrinterActivity.start(this, 2, true);
                break;
            }
            case R.id.rl_fei_e_template:
                startActivity(new Intent(this, FeiEPrintSettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Each return to the page rebuilds the rows, which picks up changes made in child editors,
        // and fetches the company setting again for the remote toggle.
        super.onResume();
        initView();
        loadCorporationSetting();
    }

    /**
     * These static forwarders let the anonymous callbacks reach private instance methods through
     * an explicit activity argument.
     */
    static void refreshView(PrintSettingActivity activity) {
        activity.initView();
    }

    static void refreshRemotePrint(PrintSettingActivity activity, CorporationSetting corporationSetting) {
        activity.updateRemotePrintSetting(corporationSetting);
    }

    static void saveRemotePrint(PrintSettingActivity activity, boolean isRevert, boolean isOpen) {
        activity.saveRemotePrintFlag(isRevert, isOpen);
    }

    /**
     * The transfer template needs transfer permission, branches enabled and multiple warehouses,
     * all three together.
     */
    private boolean canShowTransferTemplate() {
        return PermissionUtils.isTransferAllowed() && (corporationManager.isBranchEnabled() && corporationManager.hasMultipleWarehouses());
    }

    /**
     * User toggles pass the unchecked state as isRevert and the checked state as isOpen, so
     * turning the toggle on sends isRevert false and isOpen true.
     */
    private void onRemotePrintToggled(CompoundButton button, boolean isChecked) {
        saveRemotePrintFlag(!isChecked, isChecked);
    }

    private void loadCorporationSetting() {
        // Errors are ignored, leaving the toggle as initView drew it from the held setting.
        addDisposable(corporationManager.loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting corporationSetting) {
                refreshRemotePrint(PrintSettingActivity.this, corporationSetting);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    protected ActivityPrintSettingBinding createBinding() {
        return ActivityPrintSettingBinding.inflate(getLayoutInflater());
    }
}
