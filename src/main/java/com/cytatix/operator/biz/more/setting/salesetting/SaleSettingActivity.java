/*
 * Shows and edits the sale settings held by CorporationManager. On creation it applies the cached
 * product setting and fetches the corporation setting from the server. When that fetch succeeds,
 * initView draws every switch and row, and the product setting is reloaded. Each switch handler
 * sets or clears one bit of saleOrderFlag, or the stock-warning bit of productFlag, or the
 * appScanPay value, then sends the whole setting back. A corporation-setting save redraws the
 * screen through initView whether it succeeds or fails, and a failed settings load closes the
 * screen.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivity;
import com.cytatix.operator.biz.more.setting.productsetting.UserDefineActivity;
import com.cytatix.operator.biz.more.setting.salesetting.pricedetail.MultiPriceManagerActivity;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivity;
import com.cytatix.operator.biz.more.setting.search.SettingScrollHelper;
import com.cytatix.operator.biz.more.setting.specplaceorder.SpecPlaceOrderSettingActivity;
import com.cytatix.operator.databinding.ActivitySaleSettingsBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductSearchSetting;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.EditDialog;
import menu.OrderSettingBean;

import javax.inject.Inject;

/**
 * 文件描述：销售设置
 */
public class SaleSettingActivity extends SaleSettingBaseActivity<ActivitySaleSettingsBinding> implements View.OnClickListener {

    /**
     * Cached in initData from the corporation; when true, updateLastPriceVisibility hides every
     * last-price and limited-price row.
     */
    private boolean isFastVersion;
    /**
     * Cached with isFastVersion; on that version it also makes updateLastPriceVisibility switch
     * show-last-price and limited-price off.
     */
    private boolean isOldFastVersion;
    @Inject
    CorporationManager dataManager;
    @Inject
    StockFlagChecker featureChecker;
    /**
     * Always this activity; used as the context for intents and dialogs and as the target of
     * finish() inside callbacks.
     */
    private Activity hostActivity;

    /**
     * Last product setting accepted by applyProductSetting. onStockWarningChanged compares against
     * it, and the user-defined price screen receives a serialized copy of it.
     */
    private ProductSetting productSetting;

    @Override
    protected void initViews() {
        // Must be set before setProductSetting, because applyProductSetting calls
        // hostActivity.finish() when the cached setting is null or has no attributes.
        hostActivity = this;
        setProductSetting(dataManager.getProductSetting2());
        // The rest of the screen is drawn only after this request succeeds, so initView never runs
        // on a corporation setting that has not loaded.
        loadCorporationSetting();
    }

    @Override
    protected void initData() {
        // Reads the fast-version flags once; updateLastPriceVisibility relies on them each time
        // initView runs.
        super.initData();

        isFastVersion = dataManager.getCorporation2().isFastVersion();
        isOldFastVersion = dataManager.getCorporation2().isOldFastVersion();
    }

    private void initView() {
        //解注册监听事件
        binding.tbLastPrice.setOnCheckedChangeListener(null);
        // initView runs again after every save, and the setChecked calls below would otherwise
        // fire the handlers and start another save. bindClickListeners reattaches the listeners at
        // the end.
        binding.tbEqReceivable.setOnCheckedChangeListener(null);
        binding.tbLimitedPrice.setOnCheckedChangeListener(null);
        binding.tbShowLastPrice.setOnCheckedChangeListener(null);
        binding.tbAutoUseCustomerBalance.setOnCheckedChangeListener(null);
        binding.scRepeatDraftOrderRemind.setOnCheckedChangeListener(null);
        binding.tbLastPriceUnit.setOnCheckedChangeListener(null);
        binding.scNumberReverse.setOnCheckedChangeListener(null);
        binding.tbLastPriceOverCost.setOnCheckedChangeListener(null);
        binding.scDefaultOrderHandler.setOnCheckedChangeListener(null);
        binding.tbChangeUnitHoldDiscount.setOnCheckedChangeListener(null);
        binding.tbOpenScanCodePayment.setOnCheckedChangeListener(null);
        OrderSettingBean orderSettingBean = CorporationManager.getScanSettings();
        // Applies INVISIBLE to the limited-price row depending on the permission bit 64;
        // updateLastPriceVisibility may later set it to GONE on the fast version.
        PermissionUtils.applyVisibility(View.INVISIBLE, 64L, binding.llLimitedPrice);
        // The multi-price entry needs both department-flag bit 0x20000000 and the multi-price
        // permission. isMultiPriceEnabled checks only the bit.
        binding.sjiMultiPrice.setVisibility((dataManager.getCorpSettingRead().getDepartmentFlag() & 0x20000000L) != 0 && PermissionUtils.canMultiPriceSetting() ? View.VISIBLE : View.GONE);
        binding.llEqReceivable.setVisibility(PermissionUtils.canFullReceive() || PermissionUtils.canPlaceReceive() ? View.VISIBLE : View.GONE);
        if (!PermissionUtils.isOrderFunctionReady()) {
            // Zeroes defaultQty on the fetched bean so the default-quantity text below comes out
            // empty while the order rows are hidden.
            orderSettingBean.defaultQty = 0;
            binding.llEqReceivable.setVisibility(View.GONE);
            binding.llDefaultQty.setVisibility(View.GONE);
            binding.sjScanType.setVisibility(View.GONE);
        }

        // The stock-warning switch and the "other" heading show only when the module flag is
        // enabled and the corporation is ultimate; the fast-version branch hides them again.
        final boolean isUltimateStockFlag = featureChecker.isModuleFlag1Enabled() && dataManager.getCorporation2().isUltimate();
        PermissionUtils.setViewsVisible(isUltimateStockFlag, binding.tvOther, binding.scStockWarning);
        // A quantity of 0 shows as an empty field rather than "0"; for example, 5 shows as "5".
        binding.tvDefaultQty.setText(orderSettingBean.defaultQty != 0 ? orderSettingBean.defaultQty + "" : "");
        // These four switches take their state from the scan-settings bean, not from
        // saleOrderFlag, even though their handlers write saleOrderFlag bits.
        binding.tbEqReceivable.setChecked(orderSettingBean.autoReceivable);
        binding.tbLimitedPrice.setChecked(orderSettingBean.limitedPrice);
        binding.tbAutoUseCustomerBalance.setChecked(orderSettingBean.autoUseCustomerBalance);
        binding.tbLastPrice.setChecked(orderSettingBean.lastPriceFirst);
        binding.tbLastPriceUnit.setChecked(orderSettingBean.lastPriceUnit);
        binding.tbLastPriceOverCost.setChecked(orderSettingBean.lastPriceOverCost);
        // Each switch mirrors one bit of saleOrderFlag, the same bit its handler writes: 0x200
        // show last price, 0x400 default handler, 0x1000 number reverse, 0x8000 draft remind and
        // 0x2000 hold discount.
        binding.tbShowLastPrice.setChecked((dataManager.getCorpSettingRead().getSaleOrderFlag() & 0x200L) != 0);
        binding.scDefaultOrderHandler.setChecked((dataManager.getCorpSettingRead().getSaleOrderFlag() & 0x400L) != 0);

        binding.scNumberReverse.setChecked((dataManager.getCorpSettingRead().getSaleOrderFlag() & 0x1000L) != 0);

        binding.scRepeatDraftOrderRemind.setChecked((dataManager.getCorpSettingRead().getSaleOrderFlag() & 0x8000L) != 0);
        binding.tbChangeUnitHoldDiscount.setChecked((dataManager.getCorpSettingRead().getSaleOrderFlag() & 0x2000L) != 0);

        //在页搜索选货
        binding.scSelectProductInPageSearch.setOnCheckedChangeListener(null);
        // This switch is stored locally through ProductSearchSetting rather than in the
        // corporation setting.
        binding.scSelectProductInPageSearch.setChecked(ProductSearchSetting.isProductSearchInPage());
        binding.scMultiPriceAutoWrite.setOnCheckedChangeListener(null);
        binding.scMultiPriceAutoWrite.setChecked((dataManager.getCorpSettingRead().getSaleOrderFlag() & 0x20000L) != 0);
        binding.scMultiPriceAutoWrite.setVisibility(isMultiPriceEnabled() ? View.VISIBLE : View.GONE);

        // The precedence row shows only while the show-last-price bit 0x200 is set; unchecking
        // that switch also clears the precedence bits (see updateLastPriceFirstFlag).
        binding.llPrecedenceLastPrice.setVisibility((dataManager.getCorpSettingRead().getSaleOrderFlag() & 0x200L) != 0 ? View.VISIBLE : View.GONE);

        binding.llLastPriceUnit.setVisibility(orderSettingBean.lastPriceFirst ? View.VISIBLE : View.GONE);
        binding.llLastPriceOverCost.setVisibility(orderSettingBean.lastPriceFirst ? View.VISIBLE : View.GONE);
        binding.scDefaultOrderHandler.setVisibility(PermissionUtils.isOrderAllowed(1L) ? View.VISIBLE : View.GONE);

        // appScanPay encodes the choice: 0 is off, 1 checks the customer-payment-code box and 2
        // checks the generate-code box. For example, 2 turns the main switch on, shows both rows
        // and checks only the second box.
        if (dataManager.getCorpSettingRead().isOpenScanPay() && !DeviceUtils.DeviceChecker.isScanPayUnsupported()) {
            binding.llOpenScanCodePayment.setVisibility(View.VISIBLE);
            final int scanPay = dataManager.getCorpSettingRead().getAppScanPay();
            updatePaymentCodeVisibility(scanPay != 0);
            binding.tbOpenScanCodePayment.setChecked(scanPay != 0);
            binding.cbScanCustomerPaymentCode.setChecked(scanPay == 1);
            binding.cbGeneratePaymentCode.setChecked(scanPay == 2);
        } else {
            binding.llOpenScanCodePayment.setVisibility(View.GONE);
        }

        refreshScanTypeText();
        // Listeners are reattached here, so any setChecked call after this line runs the matching
        // handler.
        bindClickListeners();
        if (dataManager.getCorpRead().isFastVersion()) {
            binding.sjiSpecPlaceOrder.setVisibility(View.GONE);
            // With a merchant whose configStatus is 1, the receive section replaces the
            // receive-money-way entry and the equal-receivable row. Any other merchant, or none,
            // hides the receive section.
            if (dataManager.getMerchantInfo2() != null && dataManager.getMerchantInfo2().configStatus == 1) {
                binding.tvReceive.setVisibility(View.VISIBLE);
                binding.llReceive.setVisibility(View.VISIBLE);
                binding.sjiReceiveMoneyWay.setVisibility(View.GONE);
                binding.llEqReceivable.setVisibility(View.GONE);
            } else {
                binding.tvReceive.setVisibility(View.GONE);
                binding.llReceive.setVisibility(View.GONE);
            }
            binding.tvOther.setVisibility(View.GONE);
            binding.scStockWarning.setVisibility(View.GONE);
        }

        // Runs after bindClickListeners, so the forced unchecking on the old fast version runs the
        // handlers and saves the cleared bits.
        updateLastPriceVisibility();

        // The hold-discount row shows only when bit 4 of productFlag is set in the product
        // setting.
        binding.llChangeUnitHoldDiscount.setVisibility(((dataManager.getProductSettingRead().getProductFlag() & 4L) != 0) ? View.VISIBLE : View.GONE);
        scrollToSearchedItem();
    }

    /**
     * Both payment-code rows show or hide together, following the main scan-pay switch.
     */
    private void updatePaymentCodeVisibility(boolean isPay) {
        binding.llScanCustomerPaymentCode.setVisibility(isPay ? View.VISIBLE : View.GONE);
        binding.llGeneratePaymentCode.setVisibility(isPay ? View.VISIBLE : View.GONE);
    }

    private void updateLastPriceVisibility() {
        if (isFastVersion) {
            binding.llShowLastPrice.setVisibility(View.GONE);
            binding.llPrecedenceLastPrice.setVisibility(View.GONE);
            binding.llLastPriceOverCost.setVisibility(View.GONE);
            binding.llLastPriceUnit.setVisibility(View.GONE);
            binding.llLimitedPrice.setVisibility(View.GONE);
            if (isOldFastVersion && binding.tbShowLastPrice.isChecked()) {
                binding.tbShowLastPrice.setChecked(false);
            }
            if (isOldFastVersion && binding.tbLimitedPrice.isChecked()) {
                binding.tbLimitedPrice.setChecked(false);
            }
        }
    }

    /**
     * On failure the screen closes; nothing is drawn from a partial setting.
     */
    private void loadCorporationSetting() {
        showToast("");
        addDisposable(dataManager.loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting result) {
                initView();
                reloadProductSetting();
            }

            @Override
            public void onError(Throwable ex) {
                hideKeyboard();
                finish();
            }
        }));
    }

    /**
     * Writes both fields onto the given setting object in place and sends the whole object.
     * Callers that change only bits pass the current orProductNum back unchanged.
     */
    private void saveSaleOrderFlag(CorporationSetting setting, long saleOrderFlag, int or, final String eventId) {
        setting.saleOrderFlag = saleOrderFlag;
        setting.orProductNum = or;

        saveCorporationSetting(setting, eventId);
    }

    /**
     * Only appScanPay changes; the empty event id is still passed to the tracking call on success.
     */
    private void saveAppScanPay(int scanPayType) {
        CorporationSetting setting = dataManager.getCorporationSetting2();
        setting.appScanPay = scanPayType;
        saveCorporationSetting(setting, "");
    }

    private void saveCorporationSetting(CorporationSetting corporationSetting, final String eventId) {
        showToast("");
        // Both outcomes redraw through initView, so the switches always show whatever the manager
        // holds after the call.
        addDisposable(dataManager.updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting result) {
                NoOpHelper.trackPageEnd(eventId);
                hideKeyboard();
                initView();
                // Only the number-reverse change posts a PrintOptions event; other saves do not
                // notify further.
                if (eventId.equals("Set_Sale_NumberreverseMod")) {
                    TaskDispatcher.getInstance().post(new CorporationManager.PrintOptions());
                }
            }

            @Override
            public void onError(Throwable ex) {
                hideKeyboard();
                initView();
            }
        }));
    }

    @Override
    protected ActivitySaleSettingsBinding createBinding() {
        return ActivitySaleSettingsBinding.inflate(getLayoutInflater());
    }

    private void bindClickListeners() {
        // One onClick handles all of these views by switching on their ids.
        setClickListeners(this, binding.sjiUserDefinedPrice, binding.sjiMultiPrice,
                binding.tvDefaultQty, binding.ivDefaultQty, binding.sjScanType, binding.rlPriceScale,
                binding.sjiSpecPlaceOrder, binding.sjiReceiveMoneyWay,
                binding.llScanCustomerPaymentCode, binding.llGeneratePaymentCode);
        binding.tbShowLastPrice.setOnCheckedChangeListener(this::onShowLastPriceChanged);
        binding.tbLastPrice.setOnCheckedChangeListener(this::onPrecedenceLastPriceChanged);
        binding.tbLastPriceUnit.setOnCheckedChangeListener(this::onLastPriceUnitChanged);
        binding.tbLastPriceOverCost.setOnCheckedChangeListener(this::onLastPriceOverCostChanged);
        binding.tbEqReceivable.setOnCheckedChangeListener(this::onEqReceivableChanged);
        binding.tbAutoUseCustomerBalance.setOnCheckedChangeListener(this::onAutoUseCustomerBalanceChanged);
        binding.tbLimitedPrice.setOnCheckedChangeListener(this::onLimitedPriceChanged);
        binding.scDefaultOrderHandler.setOnCheckedChangeListener(this::onDefaultOrderHandlerChanged);
        binding.scNumberReverse.setOnCheckedChangeListener(this::onNumberReverseChanged);
        binding.scRepeatDraftOrderRemind.setOnCheckedChangeListener(this::onRepeatDraftOrderRemindChanged);
        binding.tbChangeUnitHoldDiscount.setOnCheckedChangeListener(this::onChangeUnitHoldDiscountChanged);
        // A static reference, because this handler only writes the local search preference and
        // needs no instance state.
        binding.scSelectProductInPageSearch.setOnCheckedChangeListener(SaleSettingActivity::onSelectProductInPageSearchChanged);
        binding.scMultiPriceAutoWrite.setOnCheckedChangeListener(this::onMultiPriceAutoWriteChanged);
        binding.scStockWarning.setOnCheckedChangeListener(this::onStockWarningChanged);
        binding.tbOpenScanCodePayment.setOnCheckedChangeListener(this::onOpenScanCodePaymentChanged);
    }

    @Override
    public void onClick(View view) {
        // Navigation entries open other screens. The two payment-code rows save appScanPay
        // directly, as 1 for the customer code and 2 for the generated code.
        switch (view.getId()) {
            case R.id.sji_user_defined_price://自定义价格
                NoOpHelper.trackPageEnd("Set_Sale_PriceClick");
                Intent intent = new Intent(hostActivity, UserDefineActivity.class);
                // The value 22 and the serialized setting are the only inputs the user-defined
                // price screen gets from here.
                intent.putExtra("user_define_type", 22);
                // Passes a serialized copy so the other screen cannot change productSetting. The result
                // reloads the settings whatever the result code.
                intent.putExtra("product_setting", SerializeUtils.serialize(productSetting));
                ActivityLauncher.forFragmentActivity(this).launch(intent, this::onUserDefinePriceResult);
                break;
            case R.id.sji_multi_price://多价格管理
                MultiPriceManagerActivity.start(hostActivity);
                break;
            case R.id.tv_default_qty://默认订货量
            case R.id.iv_default_qty:
                NoOpHelper.trackPageEnd("Set_Sale_OrdernumClick");
                final EditDialog defaultOrderNumDialog = new EditDialog(hostActivity, 0, getString(R.string.default_order_qty), "", binding.tvDefaultQty.getText().toString().trim(), !DeviceUtils.DeviceChecker.isHardwareKeyboard(), false);
                defaultOrderNumDialog.setTextListener(text -> onDefaultQtyEdited(defaultOrderNumDialog, text));
                defaultOrderNumDialog.show();
                // Accepts signed integers only; the existing value is selected so typing replaces
                // it.
                defaultOrderNumDialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                defaultOrderNumDialog.getInputView().selectAll();
                KeyboardUtils.setDecimalInputFilter(defaultOrderNumDialog.getInputView(), 10, getScreenHeight());
                // With a hardware keyboard, the soft keyboard is suppressed on the input.
                if (DeviceUtils.DeviceChecker.isHardwareKeyboard()) {
                    KeyboardUtils.disableSoftInput(defaultOrderNumDialog.getInputView());
                }
                break;
            case R.id.sj_scan_type:
                NoOpHelper.trackPageEnd("Set_Sale_ScanQRClick");
                // Request code 0; onActivityResult does not check it and refreshes the scan-type
                // text on any RESULT_OK.
                startActivityForResult(new Intent(this, SaleOrderScanTypeActivity.class), 0);
                break;
            case R.id.rl_price_scale://销售价格倍率
                startActivity(new Intent(hostActivity, SalePriceScaleActivity.class));
                break;
            case R.id.sji_spec_place_order:
                NoOpHelper.trackPageEnd("Set_Sale_MultiSpecClick");
                startActivity(new Intent(hostActivity, SpecPlaceOrderSettingActivity.class));
                break;
            case R.id.sji_receive_money_way:
                NoOpHelper.trackPageEnd("Set_Sale_PaymenttermClick");
                startActivity(new Intent(hostActivity, PayTypeActivity.class));
                break;
            case R.id.ll_scan_customer_payment_code://客户付款码
                saveAppScanPay(1);
                break;
            case R.id.ll_generate_payment_code://生成付款码
                saveAppScanPay(2);
                break;
            default:
                break;
        }
    }

    /**
     * Goes through applyProductSetting, so a null or attribute-less result closes the screen
     * instead of being stored.
     */
    private void setProductSetting(ProductSetting result) {
        applyProductSetting(result);
    }

    private static void onSelectProductInPageSearchChanged(CompoundButton buttonView, boolean isChecked) {
        ProductSearchSetting.setProductSearchInPage(isChecked);
    }

    /**
     * Maps scanType 0 to 4 to a label. Cases 0 and 3 share one string with the suffix "1" or "2",
     * and any other value shows an empty label.
     */
    private void refreshScanTypeText() {
        String scanTypeText;
        switch (CorporationManager.getScanSettings().scanType) {
            case 0:
                scanTypeText = getString(R.string.add_shopping_cart3) + "1";
                break;
            case 1:
                scanTypeText = getString(R.string.open_order_placing);
                break;
            case 2:
                scanTypeText = getString(R.string.add_up);
                break;
            case 3:
                scanTypeText = getString(R.string.add_shopping_cart3) + "2";
                break;
            case 4:
                scanTypeText = getString(R.string.add_up1);
                break;
            default:
                scanTypeText = "";
                break;
        }
        binding.sjScanType.setSettingText(scanTypeText);
    }

    private boolean isMultiPriceEnabled() {
        // Same bit as the multi-price entry check in initView, but without the permission test; it
        // decides whether the auto-write switch shows.
        return (dataManager.getCorpSettingRead().getDepartmentFlag() & 0x20000000L) != 0;
    }

    private void scrollToSearchedItem() {
        final int targetId = SettingScrollHelper.getTargetViewId(this);
        // -1 means no search target was passed, so the scroll position is left alone.
        if (targetId == -1) {
            return;
        }
        final View targetView = findViewById(targetId);
        SettingScrollHelper.scrollNestedToViewIfVisible(binding.scrollView, targetView);
    }

    private void onShowLastPriceChanged(CompoundButton buttonView, boolean isChecked) {
        // The bits are read from the manager's setting but written onto the sale manager's setting
        // object, whose orProductNum is kept.
        final CorporationSetting corporationSetting = dataManager.getCorporationSetting2();
        long saleOrderFlag = corporationSetting.saleOrderFlag;
        saleOrderFlag = isChecked ? saleOrderFlag | 0x200L : saleOrderFlag & ~0x200L;
        // Unchecking hands off to updateLastPriceFirstFlag so the dependent bits clear in the same
        // save. For example, 0x381 becomes 0x181 here, and then 0x0 after bits 1, 0x80 and 0x100
        // are cleared.
        if (!isChecked) {
            updateLastPriceFirstFlag(false, saleOrderFlag);
        } else {
            final CorporationSetting corp = DIProvider.getShopManager().getSaleManager().getCorporationSetting2();
            saveSaleOrderFlag(corp, saleOrderFlag, corp.orProductNum, "Set_Sale_LastpriceFirstMod");
        }
    }

    private void onPrecedenceLastPriceChanged(CompoundButton buttonView, boolean isChecked) {
        // Starts from the current saleOrderFlag and changes only bit 1, plus the dependent bits
        // when unchecked.
        updateLastPriceFirstFlag(isChecked, dataManager.getCorporationSetting2().saleOrderFlag);
    }

    private void updateLastPriceFirstFlag(boolean isChecked, long saleOrderFlag) {
        // The over-cost row is shown or hidden at once, before the save returns and initView
        // redraws.
        binding.llLastPriceOverCost.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        saleOrderFlag = isChecked ? saleOrderFlag | 1L : saleOrderFlag & ~1L;
        // Turning precedence off also clears 0x80 (over cost) and 0x100 (by unit), so neither
        // stays set without it.
        if (!isChecked) {
            saleOrderFlag = saleOrderFlag & ~0x80L;
            saleOrderFlag = saleOrderFlag & ~0x100L;
        }
        final CorporationSetting corp = DIProvider.getShopManager().getSaleManager().getCorporationSetting2();
        saveSaleOrderFlag(corp, saleOrderFlag, corp.orProductNum, "Set_Sale_LastpriceFirstMod");
    }

    /**
     * flag must be a single bit matching the mask initView reads. For example, 8192 is 0x2000,
     * 131072 is 0x20000, 256 is 0x100, 128 is 0x80, 16384 is 0x4000, 64 is 0x40, 1024 is 0x400,
     * 4096 is 0x1000 and 32768 is 0x8000.
     */
    private void updateSaleOrderFlag(boolean isChecked, long flag, final String menuEvent) {
        long saleOrderFlag = dataManager.getCorporationSetting2().saleOrderFlag;
        // Sets or clears just the one bit. For example, 0x200 with flag 0x40 checked becomes
        // 0x240, and 0x240 unchecked becomes 0x200.
        saleOrderFlag = isChecked ? saleOrderFlag | flag : saleOrderFlag & ~flag;
        final CorporationSetting corp = DIProvider.getShopManager().getSaleManager().getCorporationSetting2();
        saveSaleOrderFlag(corp, saleOrderFlag, corp.orProductNum, menuEvent);
    }

    private void onChangeUnitHoldDiscountChanged(CompoundButton ignored, boolean isChecked) {
        updateSaleOrderFlag(isChecked, 8192L, "Set_Change_unit_hold_discount");
    }

    private void onMultiPriceAutoWriteChanged(CompoundButton buttonView, boolean isChecked) {
        updateSaleOrderFlag(isChecked, 131072L, "Set_Sale_MultiPriceAutoWriteMod");
    }

    private void onLastPriceUnitChanged(CompoundButton buttonView, boolean isChecked) {
        updateSaleOrderFlag(isChecked, 256L, "Set_Sale_LastpriceFirstMod");
    }

    private void onLastPriceOverCostChanged(CompoundButton buttonView, boolean isChecked) {
        updateSaleOrderFlag(isChecked, 128L, "Set_Sale_LastpriceFirstMod");
    }

    private void onEqReceivableChanged(CompoundButton buttonView, boolean isChecked) {
        updateSaleOrderFlag(isChecked, 8L, "Set_Sale_AutopayallMod");
    }

    private void onAutoUseCustomerBalanceChanged(CompoundButton buttonView, boolean isChecked) {
        updateSaleOrderFlag(isChecked, 16384L, "Set_Sale_AutoUseCustomerBalanceMod");
    }

    private void onLimitedPriceChanged(CompoundButton buttonView, boolean isChecked) {
        updateSaleOrderFlag(isChecked, 64L, "Set_Sale_LimitedpriceMod");
    }

    private void onStockWarningChanged(CompoundButton buttonView, boolean isChecked) {
        // Works on a copy so productSetting keeps the stored value until a reload replaces it.
        ProductSetting copy = SerializeUtils.copy(productSetting);
        // Saves only when the switch disagrees with the stored bit 0x10. A programmatic setChecked
        // that matches the stored value, as in applyProductSetting, therefore sends nothing.
        if (isChecked && (copy.productFlag & 0x10L) == 0 || !isChecked && (copy.productFlag & 0x10L) != 0) {
            if (isChecked) {
                copy.productFlag |= 0x10L;
            } else {
                copy.productFlag &= ~0x10L;
            }
            saveProductSetting(copy);
        }
    }

    private void saveProductSetting(ProductSetting copy) {
        showToast("");
        addDisposable(dataManager.saveProductSetting(copy, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                NoOpHelper.trackPageEnd("Set_Sale_ShortagewarnMod");
                // The new setting is fetched again and applied instead of trusting the local copy.
                reloadProductSetting();
            }

            @Override
            public void onError(Throwable ex) {
                hideKeyboard();
                // Reapplies the unchanged setting, which puts the switch back to the stored bit;
                // since the two now match, no save follows.
                applyProductSetting(productSetting);
            }
        }));
    }

    private void onDefaultOrderHandlerChanged(CompoundButton buttonView, boolean isChecked) {
        updateSaleOrderFlag(isChecked, 1024L, "Set_Sale_DefaultorderhandlerMod");
    }

    private void onNumberReverseChanged(CompoundButton buttonView, boolean isChecked) {
        updateSaleOrderFlag(isChecked, 4096L, "Set_Sale_NumberreverseMod");
    }

    private void onRepeatDraftOrderRemindChanged(CompoundButton buttonView, boolean isChecked) {
        updateSaleOrderFlag(isChecked, 32768L, "Set_Sale_RepeatDraftOrderRemindMod");
    }

    private void onOpenScanCodePaymentChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning on defaults to the customer-payment-code choice (1); turning off saves 0.
        // initView redraws both boxes once the save returns.
        updatePaymentCodeVisibility(isChecked);
        binding.cbScanCustomerPaymentCode.setChecked(isChecked);
        saveAppScanPay(isChecked ? 1 : 0);
    }

    private void onDefaultQtyEdited(EditDialog defaultOrderNumDialog, String editText) {
        // The text is updated before the save so the field shows the new value while the request
        // runs.
        binding.tvDefaultQty.setText(editText);
        defaultOrderNumDialog.dismiss();
        final CorporationSetting corp = dataManager.getCorporationSetting2();
        // The quantity goes into orProductNum and saleOrderFlag is sent back unchanged.
        saveSaleOrderFlag(corp, corp.saleOrderFlag, NumberUtils.parseInt(editText), "Set_Sale_OrdernumMod");
    }

    private void onUserDefinePriceResult(int resultCode, Intent ignored) {
        // The product setting is reloaded whatever the result code, so changes saved by the other
        // screen appear.
        reloadProductSetting();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            refreshScanTypeText();
        }
    }

    @Override
    public void onBackPressed() {
        // Posts a cart reload and returns RESULT_OK on every back press, whether or not anything
        // changed.
        TaskDispatcher.getInstance().post(new OrderManager.CartReloadEvent());
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Public so other code can refresh the product setting; failure closes the screen through
     * hostActivity.
     */
    public void reloadProductSetting() {
        showToast("");
        addDisposable(dataManager.loadProductSetting(new Callback<ProductSetting>() {
            @Override
            public void onSuccess(ProductSetting result) {
                hideKeyboard();
                setProductSetting(result);
            }

            @Override
            public void onError(Throwable ex) {
                hideKeyboard();
                hostActivity.finish();
            }
        }));
    }

    private void applyProductSetting(ProductSetting setting) {
        // A missing setting or an empty attribute list counts as a failed load: a message shows
        // and the screen closes.
        if (setting == null || setting.attrList.isEmpty()) {
            showToastRes(R.string.product_config_loid_failed);
            hostActivity.finish();
        } else {
            // Stored before setChecked, so the stock-warning handler compares against the new
            // value and sees no change.
            this.productSetting = setting;
            binding.scStockWarning.setChecked((setting.productFlag & 0x10L) != 0);
        }
    }
}
