/*
 * Shows and edits the online store's settings screen, where each switch, dialog or sub-page writes
 * back into a CorporationSetting held in memory or into a separate ProductSetting. Loading is
 * chained: the corporation setting is fetched and bound first, then the product setting and the
 * shipping config are fetched. Each full save goes through CorporationManager and then rebinds the
 * screen from the server's answer, or from the manager's cached copy on failure, so the switches
 * snap back when a save fails. Single fields are saved by key without a rebind. Visibility of many
 * rows also depends on the fast-version flags, module permissions and staff role.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import app.callback.Callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.StringRes;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.cloudstore.EditCloudStoreNoticeActivity;
import com.cytatix.operator.biz.cloudstore.EditItemActivity;
import com.cytatix.operator.biz.cloudstore.LinkManSettingActivity;
import com.cytatix.operator.biz.cloudstore.ShowPriceActivity;
import com.cytatix.operator.biz.cloudstore.ShowSaleActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr.CloudAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.mustpay.MustPayActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.shipping.ShippingConfigActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.more.setting.search.SettingScrollHelper;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceNewActivity;
import com.cytatix.operator.databinding.ActivityCloudSettingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShippingConfig;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.IndustryFlagUtil;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChangeDefaultQtyDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.EditDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Owns the settings screen; binding, hostActivity and the toast, save-message and keyboard helpers
 * come from the base class, and this class is the click listener for every row wired up in
 * afterInit.
 */
public class CloudSettingActivity extends HiltSettingActivityBase<ActivityCloudSettingBinding>
        implements View.OnClickListener {

    /**
     * Source of every load and save in this screen, and of the cached corporation, merchant and
     * corp-read data used for visibility checks.
     */
    @Inject
    CorporationManager shopApi;

    @Inject
    SessionManager userSession;

    @Inject
    PrintManager configManager;

    /**
     * Supplies isModuleFlag1Enabled, which gates the stock-related rows, the stock type row, the
     * warehouse row and the auto-sold-out whitelist row.
     */
    @Inject
    StockFlagChecker permissionChecker;

    /**
     * Set to this activity in initViews and used as the Context for intents and dialogs built
     * later.
     */
    private Context context;

    /**
     * Working copy of the store setting; handlers change its fields in place before saving, and
     * bindCorporationSetting replaces it with whatever object it binds.
     */
    private CorporationSetting corporationSetting;

    /**
     * Last product setting loaded from the server; edits are made on a deep copy, so this stays as
     * the server last reported until the next successful load.
     */
    private ProductSetting productSetting;

    /**
     * Read in initData; when true, hideRestrictedViews and the two update*View methods hide rows.
     */
    private boolean isFastVersion;

    /**
     * Only consulted when isFastVersion is true; it chooses between hiding rows conditionally and
     * hiding them outright.
     */
    private boolean isOldFastVersion;

    private boolean needReload;

    /**
     * Fetches the product setting and hands it to applyProductSetting; a failed request closes the
     * screen through onBackPressed.
     */
    private void loadProductSetting() {
        showToast("");
        addDisposable(shopApi.loadProductSetting(new Callback<ProductSetting>() {
            @Override
            public void onSuccess(ProductSetting result) {
                hideKeyboard();
                applyProductSetting(result);
            }

            @Override
            public void onError(Throwable error) {
                hideKeyboard();
                onBackPressed();
            }
        }));
    }

    /**
     * Treats a null result or one with an empty attrList as a failed load, shows the failure
     * message and closes the screen instead of binding partial data.
     */
    private void applyProductSetting(ProductSetting result) {
        if (result == null || result.attrList.isEmpty()) {
            showToastRes(R.string.product_config_loid_failed);
            onBackPressed();
            return;
        }
        // Stored before updateBuyNumberView, which reads productFlag and minNumStep from this
        // field.
        productSetting = result;
        updateBuyNumberView();
    }

    /**
     * 极速版下,隐藏原来可见的部分功能
     */
    private void hideRestrictedViews() {
        // Runs from initViews and again at the end of every bindCorporationSetting, so in fast
        // version these rows end up hidden even after the bind has set them visible from
        // permissions.
        if (isFastVersion) {
            // 云仓,商品库存展示,库存显示类型
            binding.sjCloudWarehouse.setVisibility(View.GONE);
            binding.llShowStock.setVisibility(View.GONE);
            binding.llStockType.setVisibility(View.GONE);
            binding.sjiStockTitle.setVisibility(View.GONE);

            binding.scMustHaveProduct.setVisibility(View.GONE);

            // 售罄自动下架
            binding.llAutoSoldOut.setVisibility(View.GONE);

            // 下架商品自动上架
            binding.scAutoShelves.setVisibility(View.GONE);

            binding.sjAutoSoldOutWhitelist.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the row clicks to onClick and the switch listeners that exist before the first bind;
     * bindCorporationSetting later replaces the cloud-store switch's listener and reattaches the
     * buy-limit-by-spec one.
     */
    @Override
    protected void afterInit() {
        setClickListeners(
                this,
                binding.sjShopShowPrice,
                binding.tvContactSalesman,
                binding.sjShopShowOrderCount,
                binding.sjLowestOrderplacingAmount,
                binding.sjLinkman,
                binding.sjAnnouncement,
                binding.sjShopShowAttr,
                binding.rlMustPay,
                binding.sjCloudWarehouse,
                binding.llStockType,
                binding.llDefaultQty,
                binding.sjiCloudCustom,
                binding.sjWatermark,
                binding.sjDisplayType,
                binding.sjSortType,
                binding.sjJointMall,
                binding.llShopDecoration,
                binding.sjOrderFollowName,
                binding.sjDefaultExpressType,
                binding.llTouristPurchased,
                binding.sjShippingConfig,
                binding.sjPointDeductionRatio,
                binding.sjAutoSoldOutWhitelist
        );

        // Only in effect until the first bindCorporationSetting, which sets flagChangeListener on
        // this switch instead.
        binding.scCloudStoreEnable.setOnCheckedChangeListener(
                (compoundButton, b) -> onCloudStoreToggled(compoundButton, b)
        );
        // This listener stays in place, so setChecked calls made by updateBuyNumberView reach
        // onBuyNumberLimitToggled too.
        binding.scBuyNumberLimit.setOnCheckedChangeListener(
                (compoundButton, b) -> onBuyNumberLimitToggled(compoundButton, b)
        );
        binding.scBuyNumberLimitBySpec.setOnCheckedChangeListener(flagChangeListener);
    }

    /**
     * The switch is checked when the store is open, which is when bit 0x1000000 of cloudStoreFlag
     * is clear.
     */
    private void onCloudStoreToggled(CompoundButton button, boolean isOpen) {
        binding.scCloudStoreEnable.setText(isOpen ? R.string.cloud_store_open : R.string.cloud_store_close);
        // Saves only when the switch disagrees with the stored flag; for example, with the bit set
        // (closed) and the switch turned on, isOpen is true and the bit test is true, so
        // saveCloudStoreFlags runs, while a bind that sets a matching state saves nothing.
        if (isOpen == ((corporationSetting.cloudStoreFlag & 0x1000000L) != 0)) {
            saveCloudStoreFlags();
        }
    }

    /**
     * Bit 1 of productFlag set means the purchase-quantity limit is on.
     */
    private void onBuyNumberLimitToggled(CompoundButton button, boolean isEnabled) {
        // The switch is enabled while the bit is clear, or disabled while it is set, only when the
        // user's state differs from the stored one; a programmatic setChecked that matches
        // productFlag passes this test as false and sends nothing.
        if (isEnabled == ((productSetting.productFlag & 1) == 0)) {
            // Edits a deep copy so productSetting keeps the server state; if the save fails,
            // updateBuyNumberView can restore the switch from it.
            ProductSetting setting = SerializeUtils.deepCopy(productSetting);
            if (isEnabled) {
                setting.productFlag |= 1;
            } else {
                // Turning the limit off also resets minNumStep to 1, so a later re-enable starts
                // from step 1.
                setting.productFlag &= ~1;
                setting.minNumStep = 1;
            }
            saveProductSetting(setting);
        }
    }

    /**
     * Sets the visibility that depends only on cached merchant and corp data, then starts the load
     * chain that fills in the values.
     */
    @Override
    protected void initViews() {
        context = this;

        // The must-pay row shows only when merchant info exists and its configStatus is exactly 1;
        // null info hides it.
        MerchantInfo merchantInfo = shopApi.getMerchantInfo2();
        if (merchantInfo != null && merchantInfo.configStatus == 1) {
            binding.rlMustPay.setVisibility(View.VISIBLE);
        } else {
            binding.rlMustPay.setVisibility(View.GONE);
        }

        // Both rows are gated by IndustryFlagUtil.isCloudSettingEnabled with a fixed argument
        // each; the row is visible only when that call returns true.
        binding.scStoreEntrance.setVisibility(IndustryFlagUtil.isCloudSettingEnabled(8192) ? View.VISIBLE :
                View.GONE);

        binding.sjWatermark.setVisibility(IndustryFlagUtil.isCloudSettingEnabled(65536) ? View.VISIBLE :
                View.GONE);

        // The joint mall heading and its row share the same check so they appear and disappear
        // together.
        binding.tvJointMallTitle.setVisibility(!shopApi.getCorpSettingRead().isOpenJointMall() ? View.GONE : View.VISIBLE);
        binding.sjJointMall.setVisibility(!shopApi.getCorpSettingRead().isOpenJointMall() ? View.GONE : View.VISIBLE);

        binding.llBalanceDeduction.setVisibility(!shopApi.getCorpSettingRead().isOpenBalanceDeduction() ? View.GONE : View.VISIBLE);
        binding.llPointDeduction.setVisibility(!shopApi.getCorpRead().isOpenPoint() ? View.GONE : View.VISIBLE);
        // Hidden here until updatePointRatioView, run during bind, decides from the point-open
        // state and flag bit 0x4000000.
        binding.sjPointDeductionRatio.setVisibility(View.GONE);

        hideRestrictedViews();

        // Kicks off loadCorporationSetting, whose success path in turn loads the product setting
        // and the shipping config.
        loadCorporationSetting();
    }

    /**
     * Reads both fast-version flags from the cached corporation; the row-hiding methods rely on
     * these values.
     */
    @Override
    protected void initData() {
        super.initData();
        isFastVersion = shopApi.getCorporation2().isFastVersion();
        isOldFastVersion = shopApi.getCorporation2().isOldFastVersion();
    }

    /**
     * Clears the shared PrintSettingHelper instance and its template type when this screen
     * releases its resources, so state stored there does not outlive the screen.
     */
    @Override
    public void onReleaseResources() {
        super.onReleaseResources();
        PrintSettingHelper.getInstance().reset();
        PrintSettingHelper.getInstance().resetTemplateType();
    }

    /**
     * Every sub-page opened with startActivityForResult uses request code 0, so any RESULT_OK
     * rebinds from the manager's cached setting rather than fetching from the server; other result
     * codes change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            bindCorporationSetting(shopApi.getCorporationSetting2());
        }
    }

    /**
     * Logs the return event before closing; load failures also close the screen through this
     * method, so they log the same event.
     */
    @Override
    public void onBackPressed() {
        NoOpHelper.trackPage("Set_OnlineStore_Return");
        super.onBackPressed();
    }

    /**
     * Dispatches each row registered in afterInit to its dialog, sub-page or external action; rows
     * not listed fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sj_cloud_warehouse:           // 云仓
                openWarehousePage();
                break;
            case R.id.ll_stock_type:                // 库存类型
                openStockTypePage();
                break;
            case R.id.ll_tourist_purchased:         // 未登录客户购买
                // On the fast version, tapping the row while the tourist switch is disabled shows
                // the call-service dialog; in every other case the tap does nothing.
                if (isFastVersion && !binding.switchTourist.isEnabled()) {
                    showCallServiceDialog();
                }
                break;
            case R.id.ll_default_qty:               // 默认数量
                showDefaultQtyDialog();
                break;
            case R.id.sj_shop_show_price:
                NoOpHelper.trackPage("Set_OnlineStore_ShowpriceClick");
                startActivityForResult(new Intent(this, ShowPriceActivity.class), 0);
                break;
            case R.id.tv_contact_salesman:
            case R.id.tv_shop_decoration_contact:
                // Opens the dialer on a fixed number; ActivityNotFoundException from
                // startActivity, for example on a device with no dialer, is caught and shown as a
                // short toast instead of crashing.
                try {
                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:400-0000-000"));
                    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(phoneIntent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showShortToast(R.string.current_not_dial);
                }
                break;
            case R.id.sj_shop_show_order_count:
                NoOpHelper.trackPage("Set_OnlineStore_ShowvolumeClick");
                startActivityForResult(new Intent(this, ShowSaleActivity.class), 0);
                break;
            case R.id.sj_lowest_orderplacing_amount:
                NoOpHelper.trackPage("Set_OnlineStore_MinimumcostClick");
                startActivityForResult(new Intent(this, EditItemActivity.class), 0);
                break;
            case R.id.sj_shop_show_attr:
                CloudAttrSettingActivity.start(this);
                break;
            case R.id.sj_announcement:
                NoOpHelper.trackPage("Set_OnlineStore_NoticeClick");
                startActivityForResult(new Intent(this, EditCloudStoreNoticeActivity.class), 0);
                break;
            case R.id.sj_linkman:
                NoOpHelper.trackPage("Set_OnlineStore_ContactsClick");
                // The linkman page receives the current corporation setting serialized under the
                // "corporation" extra, so it sees unsaved in-memory changes too.
                startActivityForResult(new Intent(this, LinkManSettingActivity.class)
                                .putExtra("corporation", SerializeUtils.serialize(corporationSetting)),
                        0);
                break;
            case R.id.rl_must_pay:
                startActivityForResult(new Intent(this, MustPayActivity.class), 0);
                break;
            // Opens the custom page with type 0 only when miniCustomStatus is 1 or 2; for any
            // other status the tap does nothing, and updateCloudCustomView shows a status text for
            // 3 and 4.
            case R.id.sji_cloud_custom: {
                int miniCustomStatus = shopApi.getCorpRead().getMiniCustomStatus();
                if (miniCustomStatus == 1 || miniCustomStatus == 2) {
                    Intent intent = new Intent(context, CloudCustomActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
                break;
            }
            case R.id.sj_watermark:
                // Uses ActivityLauncher with a callback instead of onActivityResult, so the result
                // goes to onWatermarkResult and not through the request-code-0 path.
                ActivityLauncher.forFragmentActivity(hostActivity).launch(WatermarkActivity.createIntent(this), this::onWatermarkResult);
                break;
            case R.id.sj_display_type:
                showDisplayTypeDialog();
                break;
            case R.id.sj_sort_type:
                showSortTypeDialog();
                break;
            case R.id.sj_joint_mall:
                JointMallActivity.startJointMall(this);
                break;
            case R.id.ll_shop_decoration:
                // Same expiry test as updateShopDecorationView: status 2, or an expire time in
                // milliseconds before now, shows a toast; otherwise the custom page opens with
                // type 1.
                if (shopApi.getCorpRead().shopDecorationStatus() == 2 ||
                        shopApi.getCorpRead().shopDecorationExpireTime() < System.currentTimeMillis()) {
                    ToastUtil.showShortToastText(getString(R.string.cloud_expired_and_contact));
                } else {
                    Intent intent = new Intent(context, CloudCustomActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.sj_order_follow_name:
                showOrderFollowDialog();
                break;
            case R.id.sj_default_express_type:
                showExpressTypeDialog();
                break;
            case R.id.sj_shipping_config:
                // The shipping result is handled by onShippingResult, which re-fetches only the
                // shipping config.
                ActivityLauncher.forFragmentActivity(hostActivity).launch(ShippingConfigActivity.newIntent(this), this::onShippingResult);
                break;
            case R.id.sj_point_deduction_ratio:
                showPointRatioDialog();
                break;
            case R.id.sj_auto_sold_out_whitelist:
                openWhitelistPage();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReload) {
            needReload = false;
            loadCorporationSetting();
        }
    }

    /**
     * Updates the label first, then saves just this key; on success the screen is not rebound, so
     * the label set here is what stays shown.
     */
    private void onExpressTypeSelected(int position, CommonListSelect selectBean) {
        binding.sjDefaultExpressType.setSettingText(selectBean.getTitle());
        corporationSetting.cloudDefaultExpressType = selectBean.getType();
        // Stores the option's type code, 0 for logistics and 1 for pickup as built in
        // showExpressTypeDialog.
        savePropertyValue("cloudDefaultExpressType", corporationSetting.cloudDefaultExpressType);
    }

    /**
     * On RESULT_OK, pushes the manager's cached setting to the server in full; success rebinds the
     * screen and shows the save message.
     */
    private void onWatermarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            saveCorporationSetting(shopApi.getCorporationSetting2());
        }
    }

    /**
     * Any other result leaves the shipping text as it was.
     */
    private void onShippingResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            loadShippingConfig();
        }
    }

    /**
     * Fetches the shipping config and renders it through updateShippingText.
     */
    private void loadShippingConfig() {
        addDisposable(shopApi.loadShippingConfig(new Callback<ShippingConfig>() {
            @Override
            public void onSuccess(ShippingConfig result) {
                updateShippingText(result);
            }

            // Errors are dropped, leaving the shipping row with its previous text.
            @Override
            public void onError(Throwable error) {

            }
        }));
    }

    /**
     * Shared listener for most flag switches after the first bind: it logs tracking events for
     * some switches, then rebuilds every flag from the switch states and saves.
     */
    CompoundButton.OnCheckedChangeListener flagChangeListener = (compoundButton, b) -> {
        switch (compoundButton.getId()) {
            case R.id.switch_use_last_price:
                NoOpHelper.trackPage("Set_OnlineStore_LastpricefirstMod");
                break;
            case R.id.switch_tourist:                           // 对游客开放
                NoOpHelper.trackPage("Set_OnlineStore_OpentotouristMod");
                break;
            case R.id.sc_show_stock:                            // 显示商品剩余库存
                NoOpHelper.trackPage("Set_OnlineStore_ShowstockMod");
                break;
            case R.id.sc_must_have_product:
                NoOpHelper.trackPage("Set_OnlineStore_GoodavailableorderMod");
                break;
            // Turning buy permissions off does not save right away; it returns after showing a
            // confirm dialog, and only the dialog's cancel path, onRetryCancelled, saves the off
            // state.
            case R.id.sc_buy_permissions:
                if (!b) {
                    showCloseBuyPermissionTip(R.string.close_buy_permission_tip);
                    return;
                }
                break;
            default:
                break;
        }
        // Reached for every switch except buy permissions turned off, including switches with no
        // tracking case such as the cloud-store switch.
        saveCloudStoreFlags();
    };

    /**
     * Used only for the auto-sold-out switch, so the whitelist row's visibility follows the switch
     * before the save is sent.
     */
    CompoundButton.OnCheckedChangeListener autoSoldOutListener = (compoundButton, b) -> {
        updateAutoSoldOutWhitelistView();
        saveCloudStoreFlags();
    };

    /**
     * Keeps bits 0x200000 and 0x100000 mutually exclusive: choosing the item with count 2 sets
     * 0x200000 and clears 0x100000, any other choice does the reverse, and the whole setting is
     * saved.
     */
    private void onDisplayTypeSelected(int position, ListSelectBean selectBean) {
        showErrorCode(R.string.saving);
        if (selectBean.getCount() == 2) {   // 双列
            corporationSetting.cloudStoreFlag |= 0x200000L;
            corporationSetting.cloudStoreFlag &= ~0x100000L;
        } else {
            corporationSetting.cloudStoreFlag |= 0x100000L;
            corporationSetting.cloudStoreFlag &= ~0x200000L;
        }
        saveCorporationSetting(corporationSetting);
    }

    /**
     * Saves only saleOrderHandler by key after updating the label; 0 and 1 come from the options
     * in showOrderFollowDialog.
     */
    private void onOrderFollowSelected(int position, CommonListSelect selectBean) {
        binding.sjOrderFollowName.setSettingText(selectBean.getTitle());
        corporationSetting.saleOrderHandler = selectBean.getType();
        savePropertyValue("saleOrderHandler", corporationSetting.saleOrderHandler);
    }

    /**
     * Takes a percentage typed by the user and stores it as a fraction; values over 100 are
     * rejected with a hint and the dialog stays open.
     */
    private void onPointRatioEntered(EditDialog dialog, String value) {
        double ratio = NumberParser.parseDouble(value);
        if (ratio > 100.0) {
            ToastUtil.showShortToast(R.string.fixed_proportion_hint);
            return;
        }
        // Divides by 100 at scale 4 with half-up rounding, then strips trailing zeros; for example
        // "12.5" becomes 0.1250 and then 0.125, "33.333" becomes 0.3333, and "100" becomes 1.
        BigDecimal ratioValue = BigDecimal.valueOf(ratio)
                .divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros();
        corporationSetting.customerPointRatio = ratioValue;
        binding.sjPointDeductionRatio.setSettingText(formatPointRatio(ratioValue));
        // The dialog is dismissed only after the value has passed the range check.
        dialog.dismiss();
        showErrorCode(R.string.saving);
        savePropertyValue("customerPointRatio", ratioValue);
    }

    /**
     * The selected item's count holds the sort code passed as the third ListSelectBean argument in
     * showSortTypeDialog, so the cast stores codes 1 to 8.
     */
    private void onSortTypeSelected(int index, ListSelectBean selectBean) {
        showErrorCode(R.string.saving);
        corporationSetting.cloudProductSort = (int) selectBean.getCount();
        saveCorporationSetting(corporationSetting);
    }

    /**
     * A missing "stock_type" extra stores 0; bindCorporationSetting shows the available-stock
     * label only for 1 and the physical-stock label for any other value.
     */
    private void onStockTypeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            corporationSetting.cloudStoreStockType = data.getIntExtra(
                    "stock_type", 0);
            saveCorporationSetting(corporationSetting);
        }
    }

    /**
     * Only hides rows, and only in fast version; nothing in this class sets these three rows
     * visible again, so a row hidden here stays hidden for the life of the screen.
     */
    private void updateOrderAmountView() {
        if (isFastVersion) {
            // The old fast version hides each row only when its feature is off: the amount row
            // when its value reads "0", the last-price row when that switch is off, and the
            // purchase limit row when buy permissions is off.
            if (isOldFastVersion) {
                if (TextUtils.equals(binding.sjLowestOrderplacingAmount.getValue(), "0")) {
                    binding.sjLowestOrderplacingAmount.setVisibility(View.GONE);
                }
                if (!binding.switchUseLastPrice.isChecked()) {
                    binding.llOldCustomerBoardPrice.setVisibility(View.GONE);
                }

                if (!binding.scBuyPermissions.isChecked()) {        // 购买权限
                    binding.llPurchaseLimit.setVisibility(View.GONE);
                }
            } else {
                // The newer fast version hides all three rows regardless of the settings.
                binding.sjLowestOrderplacingAmount.setVisibility(View.GONE);
                binding.llOldCustomerBoardPrice.setVisibility(View.GONE);
                binding.llPurchaseLimit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called from updateBuyNumberView right after it sets the default-quantity and spec rows
     * visible or gone, so the fast-version hiding here wins over that.
     */
    private void updateBuyLimitView() {
        if (isFastVersion) {
            if (isOldFastVersion) {
                // 是否限制顾客购买数量
                if (!binding.scBuyNumberLimit.isChecked()) {
                    binding.rlBuyNumberLimit.setVisibility(View.GONE);
                    binding.llDefaultQty.setVisibility(View.GONE);
                    binding.llBuyNumberLimitBySpec.setVisibility(View.GONE);
                }
                // 对游客开放
                if (!binding.switchTourist.isChecked()) {
                    binding.llTouristPurchased.setVisibility(View.GONE);
                }
            } else {
                binding.rlBuyNumberLimit.setVisibility(View.GONE);
                binding.llDefaultQty.setVisibility(View.GONE);
                binding.llBuyNumberLimitBySpec.setVisibility(View.GONE);
                binding.llTouristPurchased.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Entry point of the load chain; the product setting and shipping config are fetched only
     * after the corporation setting has been bound, and a failed load closes the screen.
     */
    private void loadCorporationSetting() {
        showToast("");
        addDisposable(shopApi.loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting result) {
                // Bound first so corporationSetting is non-null before anything that reads it
                // runs.
                bindCorporationSetting(result);
                loadProductSetting();
                loadShippingConfig();
            }

            @Override
            public void onError(Throwable error) {
                onBackPressed();
            }
        }));
    }

    /**
     * Scrolls to the view id that SettingScrollHelper returns for this activity; -1 means no
     * target and no scroll. Since it runs at the end of every bind, the scroll happens again after
     * each save too.
     */
    private void scrollToHighlight() {
        int targetId = SettingScrollHelper.getTargetViewId(this);
        if (targetId != -1) {
            SettingScrollHelper.scrollNestedToViewIfVisible(binding.scrollView, findViewById(targetId));
        }
    }

    /**
     * Copies the whole setting into the views; it runs after the first load, after every full
     * save, after failed single-key saves, and on sub-page results. A null setting closes the
     * screen.
     */
    private void bindCorporationSetting(CorporationSetting setting) {
        if (setting == null) {
            onBackPressed();
            return;
        }
        corporationSetting = setting;

        // Contact types 0, 1 and 2 each have their own text; any other value leaves the row's
        // previous text.
        switch (setting.cloudStoreContactType) {
            case 0:
                binding.sjLinkman.setSettingText(R.string.linkman_staff);
                break;
            case 1:
                String phone;
                // For type 1 the phone falls back to the staff email when the phone is empty; if
                // both are empty only the staff name is shown, otherwise linkman_format is filled
                // with the contact and the name.
                if (TextUtils.isEmpty(setting.staffPhone)) {
                    phone = setting.staffEmail;
                } else {
                    phone = setting.staffPhone;
                }
                String linkman;
                if (TextUtils.isEmpty(phone)) {
                    linkman = setting.staffName;
                } else {
                    linkman = String.format(getString(R.string.linkman_format), phone, setting.staffName);
                }
                binding.sjLinkman.setSettingText(linkman);
                break;
            case 2:
                binding.sjLinkman.setSettingText(String.format(getString(R.string.linkman_format),
                        setting.cloudStoreContactPhone, setting.cloudStoreContactPerson));
                break;
        }
        binding.sjAnnouncement.setSettingText(setting.cloudStoreNotice);

        // Listeners are removed before setChecked because setChecked fires
        // OnCheckedChangeListener; without this, binding would call saveCloudStoreFlags, whose
        // success rebinds again, repeating the save.
        binding.scCloudStoreEnable.setOnCheckedChangeListener(null);
        binding.switchTourist.setOnCheckedChangeListener(null);
        binding.switchUseLastPrice.setOnCheckedChangeListener(null);
        binding.scShowStock.setOnCheckedChangeListener(null);
        binding.scMustHaveProduct.setOnCheckedChangeListener(null);
        binding.scDownloadImg.setOnCheckedChangeListener(null);
        binding.scStoreEntrance.setOnCheckedChangeListener(null);
        binding.scBuyPermissions.setOnCheckedChangeListener(null);
        binding.scAutoShelves.setOnCheckedChangeListener(null);
        binding.scAutoSoldOut.setOnCheckedChangeListener(null);
        binding.scUseBalanceDeduction.setOnCheckedChangeListener(null);         // 开启余额抵扣开关
        binding.scUsePointDeduction.setOnCheckedChangeListener(null);           // 开启积分抵扣
        binding.scHideOrderRemark.setOnCheckedChangeListener(null);             // 客户下单是否填写备注
        binding.scBuyNumberLimitBySpec.setOnCheckedChangeListener(null);        // 启用规格商品购买数量限制

        binding.scCloudStoreEnable.setOnCheckedChangeListener(null);
        // Checked means open, which is when bit 0x1000000 is clear; saveCloudStoreFlags applies
        // the same inversion when writing the bit back.
        binding.scCloudStoreEnable.setChecked((setting.cloudStoreFlag & 0x1000000L) == 0);
        binding.scCloudStoreEnable.setText((setting.cloudStoreFlag & 0x1000000L) == 0
                ? R.string.cloud_store_open : R.string.cloud_store_close);
        binding.scCloudStoreEnable.setOnCheckedChangeListener(flagChangeListener);

        // Each switch below mirrors one bit of cloudStoreFlag, and saveCloudStoreFlags writes the
        // same masks back.
        binding.switchTourist.setChecked((setting.cloudStoreFlag & 1L) != 0);
        binding.switchUseLastPrice.setChecked((setting.cloudStoreFlag & 0x10L) != 0);
        binding.scShowStock.setChecked((setting.cloudStoreFlag & 0x400L) != 0);
        binding.scMustHaveProduct.setChecked((setting.cloudStoreFlag & 0x1000L) != 0);
        binding.scDownloadImg.setChecked((setting.cloudStoreFlag & 0x8000L) != 0);
        binding.scStoreEntrance.setChecked((setting.cloudStoreFlag & 0x10000L) != 0);
        binding.scBuyPermissions.setChecked((setting.cloudStoreFlag & 0x80000L) != 0);
        binding.scAutoSoldOut.setChecked((setting.cloudStoreFlag & 0x20000L) != 0);
        binding.scAutoShelves.setChecked((setting.cloudStoreFlag & 0x40000L) != 0);
        binding.scUseBalanceDeduction.setChecked((setting.cloudStoreFlag & 0x400000L) != 0);
        binding.scUsePointDeduction.setChecked((setting.cloudStoreFlag & 0x4000000L) != 0);
        binding.scHideOrderRemark.setChecked((setting.cloudStoreFlag & 0x800000L) != 0);
        binding.scBuyNumberLimitBySpec.setChecked((setting.cloudStoreFlag & 0x2000000L) != 0);

        // Listeners are reattached only after every switch has its new state; from here on the
        // cloud-store switch also goes through flagChangeListener.
        binding.scCloudStoreEnable.setOnCheckedChangeListener(flagChangeListener);
        binding.switchTourist.setOnCheckedChangeListener(flagChangeListener);
        binding.switchUseLastPrice.setOnCheckedChangeListener(flagChangeListener);
        binding.scShowStock.setOnCheckedChangeListener(flagChangeListener);
        binding.scMustHaveProduct.setOnCheckedChangeListener(flagChangeListener);
        binding.scDownloadImg.setOnCheckedChangeListener(flagChangeListener);
        binding.scStoreEntrance.setOnCheckedChangeListener(flagChangeListener);
        binding.scBuyPermissions.setOnCheckedChangeListener(flagChangeListener);
        // The auto-sold-out switch gets its own listener so the whitelist row updates before the
        // save.
        binding.scAutoSoldOut.setOnCheckedChangeListener(autoSoldOutListener);
        binding.scAutoShelves.setOnCheckedChangeListener(flagChangeListener);
        binding.scUseBalanceDeduction.setOnCheckedChangeListener(flagChangeListener);
        binding.scUsePointDeduction.setOnCheckedChangeListener(flagChangeListener);
        binding.scHideOrderRemark.setOnCheckedChangeListener(flagChangeListener);
        binding.scBuyNumberLimitBySpec.setOnCheckedChangeListener(flagChangeListener);

        // Must run after corporationSetting is set, since it reads the point-deduction bit and
        // ratio of the bound setting.
        updatePointRatioView(setting);

        binding.sjWatermark.setSettingText(TextUtils.isEmpty(setting.productImageWatermark) ?
                getString(R.string.no_setting) : setting.productImageWatermark);

        // The bits are checked in the order 2, 4, 8 and the first one set picks the label; if none
        // is set, the label keeps its previous text. The order-count label below follows the same
        // pattern with 0x20, 0x40 and 0x80.
        if ((setting.cloudStoreFlag & 2L) != 0) {
            binding.sjShopShowPrice.setSettingText(getString(R.string.blank));
        } else if ((setting.cloudStoreFlag & 4L) != 0) {
            binding.sjShopShowPrice.setSettingText(getString(R.string.old_customer_show));
        } else if ((setting.cloudStoreFlag & 8L) != 0) {
            binding.sjShopShowPrice.setSettingText(getString(R.string.customer_show));
        }

        if ((setting.cloudStoreFlag & 0x20L) != 0) {
            binding.sjShopShowOrderCount.setSettingText(getString(R.string.blank));
        } else if ((setting.cloudStoreFlag & 0x40L) != 0) {
            binding.sjShopShowOrderCount.setSettingText(getString(R.string.show_order_count1));
        } else if ((setting.cloudStoreFlag & 0x80L) != 0) {
            binding.sjShopShowOrderCount.setSettingText(getString(R.string.show_order_count2));
        }
        
        // cloudStoreOrderMinMoney is boxed and formatted with the screen width passed to
        // NumberFormatUtils.formatDouble.
        binding.sjLowestOrderplacingAmount.setSettingText(
                NumberFormatUtils.formatDouble(Double.valueOf(setting.cloudStoreOrderMinMoney), getScreenWidth()));

        // The stock-related rows follow the module permission here, and hideRestrictedViews at the
        // end of bind may hide them again in fast version.
        boolean isModuleOpen1 = permissionChecker.isModuleFlag1Enabled();
        AuthorityUtils.setViewsVisible(isModuleOpen1, binding.llShowStock, binding.scMustHaveProduct,
                binding.llAutoSoldOut, binding.scAutoShelves, binding.sjiStockTitle);
        // Depends on scAutoSoldOut having been set above, since it reads the switch's current
        // state.
        updateAutoSoldOutWhitelistView();


        // Bits 0x200 and 0x2000 pick one of four hints: both set, only 0x200, only 0x2000, or
        // neither, which clears the hint.
        if ((setting.cloudStoreFlag & 0x200L) != 0
                && (setting.cloudStoreFlag & 0x2000L) != 0) {
            binding.tvMustPayHint.setText(R.string.customer_and_tourist_open);
        } else if ((setting.cloudStoreFlag & 0x200L) != 0) {
            binding.tvMustPayHint.setText(R.string.customer_open_);
        } else if ((setting.cloudStoreFlag & 0x2000L) != 0) {
            binding.tvMustPayHint.setText(R.string.tourist_open_);
        } else {
            binding.tvMustPayHint.setText("");
        }

        // An empty or null warehouse name string is shown as an empty string.
        binding.sjCloudWarehouse.setSettingText(TextUtils.isEmpty(setting.cloudStoreWarehouseNames) ?
                "" : setting.cloudStoreWarehouseNames);
        binding.tvStockType.setText(getString(setting.cloudStoreStockType == 1
                ? R.string.available_stock : R.string.physical_stock));

        // The warehouse row needs all three: the ultimate corp flag, the module permission and
        // branch support.
        boolean branchEnabled = shopApi.getCorpRead().isUltimate() && permissionChecker.isModuleFlag1Enabled()
                && shopApi.isBranchEnabled();
        binding.sjCloudWarehouse.setVisibility(branchEnabled ? View.VISIBLE : View.GONE);
        binding.llStockType.setVisibility(permissionChecker.isModuleFlag1Enabled() ? View.VISIBLE : View.GONE);

        updateSortTypeText(setting.cloudProductSort);
        updateDisplayTypeText(setting.cloudStoreFlag);
        binding.sjOrderFollowName.setSettingText(setting.saleOrderHandler == 0 ?
                R.string.customer_staff : R.string.shared_staff);
        binding.sjDefaultExpressType.setSettingText(setting.cloudDefaultExpressType == 0 ?
                R.string.delivery_logistic : R.string.delivery_pickup);

        // Run last so the fast-version and role rules override the visibility set earlier in this
        // method; scrolling comes after so the target is measured with its final visibility.
        hideRestrictedViews();
        updateOrderAmountView();
        updateCloudCustomView();
        updateShopDecorationView();
        scrollToHighlight();
    }

    /**
     * The ratio row is visible only when points are open for the corp and bit 0x4000000 is set;
     * its text is refreshed either way.
     */
    private void updatePointRatioView(CorporationSetting setting) {
        boolean visible = shopApi.getCorpRead().isOpenPoint()
                && (setting.cloudStoreFlag & 0x4000000L) != 0;
        binding.sjPointDeductionRatio.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.sjPointDeductionRatio.setSettingText(formatPointRatio(setting.customerPointRatio));
    }

    /**
     * Turns a stored fraction back into a percentage string; for example 0.125 is multiplied by
     * 100 to 12.5 and formatted with NumberFormatUtils.formatDouble and a final "%".
     */
    private String formatPointRatio(BigDecimal ratio) {
        // A null ratio is displayed as zero rather than left blank.
        if (ratio == null) {
            return NumberFormatUtils.formatDouble(0.0, 2) + "%";
        }
        return NumberFormatUtils.formatDouble(ratio.multiply(BigDecimal.valueOf(100)).doubleValue(), 2) + "%";
    }

    /**
     * Bit 1 of productFlag drives the limit switch and the default-quantity and spec rows; the
     * setChecked calls reach onBuyNumberLimitToggled, which saves nothing because the state
     * matches productFlag.
     */
    private void updateBuyNumberView() {
        if ((productSetting.productFlag & 1) == 0) {
            binding.scBuyNumberLimit.setChecked(false);
            binding.llDefaultQty.setVisibility(View.GONE);
            binding.llBuyNumberLimitBySpec.setVisibility(View.GONE);
        } else {
            binding.scBuyNumberLimit.setChecked(true);
            binding.llDefaultQty.setVisibility(View.VISIBLE);
            binding.llBuyNumberLimitBySpec.setVisibility(View.VISIBLE);
            // A minNumStep of 1 shows "1"; any other value shows the step-by-minimum-order text.
            binding.tvDefaultQty.setText(productSetting.minNumStep == 1 ? "1" : getString(R.string.increase_or_decrease_according_to_moq));
        }
        // Must follow the visibility changes above so the fast-version rules can hide rows again.
        updateBuyLimitView();
    }

    /**
     * Sends the product setting copy; success reloads it from the server instead of trusting the
     * copy, and failure rebinds the views from the unchanged productSetting.
     */
    private void saveProductSetting(ProductSetting setting) {
        showToast("");
        addDisposable(shopApi.saveProductSetting(setting, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                NoOpHelper.trackPage("Set_OnlineStore_MinimumamountMod");
                loadProductSetting();
            }

            @Override
            public void onError(Throwable error) {
                hideKeyboard();
                updateBuyNumberView();
            }
        }));
    }

    /**
     * Rebuilds cloudStoreFlag bit by bit from the current switch states, so one toggle resends
     * every switch's bit; bits not covered here, such as the price or display bits, are kept as
     * they were.
     */
    private void saveCloudStoreFlags() {
        // Inverted compared with the other switches: checked clears bit 0x1000000 and unchecked
        // sets it.
        corporationSetting.cloudStoreFlag = binding.scCloudStoreEnable.isChecked() ? corporationSetting.cloudStoreFlag & ~0x1000000L
                : corporationSetting.cloudStoreFlag | 0x1000000L;
        // Each remaining switch sets its bit when checked and clears it when not; for example,
        // with the flag 0x11 and the tourist switch off, bit 1 is cleared, giving 0x10.
        corporationSetting.cloudStoreFlag = binding.switchTourist.isChecked() ? corporationSetting.cloudStoreFlag |
                1L : corporationSetting.cloudStoreFlag & ~1L;
        corporationSetting.cloudStoreFlag = binding.switchUseLastPrice.isChecked() ? corporationSetting.cloudStoreFlag |
                0x10L : corporationSetting.cloudStoreFlag &
                ~0x10L;
        corporationSetting.cloudStoreFlag = binding.switchUseLastPrice.isChecked() ? corporationSetting.cloudStoreFlag |
                0x10L : corporationSetting.cloudStoreFlag &
                ~0x10L;
        corporationSetting.cloudStoreFlag = binding.scShowStock.isChecked() ? corporationSetting.cloudStoreFlag |
                0x400L : corporationSetting.cloudStoreFlag & ~0x400L;
        corporationSetting.cloudStoreFlag = binding.scMustHaveProduct.isChecked() ? corporationSetting.cloudStoreFlag |
                0x1000L : corporationSetting.cloudStoreFlag
                & ~0x1000L;
        corporationSetting.cloudStoreFlag = binding.scDownloadImg.isChecked() ? corporationSetting.cloudStoreFlag |
                0x8000L : corporationSetting.cloudStoreFlag & ~0x8000L;
        corporationSetting.cloudStoreFlag = binding.scStoreEntrance.isChecked() ? corporationSetting.cloudStoreFlag |
                0x10000L : corporationSetting.cloudStoreFlag & ~0x10000L;
        corporationSetting.cloudStoreFlag = binding.scBuyPermissions.isChecked() ? corporationSetting.cloudStoreFlag |
                0x80000L : corporationSetting.cloudStoreFlag & ~0x80000L;
        corporationSetting.cloudStoreFlag = binding.scAutoShelves.isChecked() ? corporationSetting.cloudStoreFlag |
                0x40000L : corporationSetting.cloudStoreFlag & ~0x40000L;
        corporationSetting.cloudStoreFlag = binding.scAutoSoldOut.isChecked() ? corporationSetting.cloudStoreFlag |
                0x20000L : corporationSetting.cloudStoreFlag
                & ~0x20000L;
        corporationSetting.cloudStoreFlag = binding.scUseBalanceDeduction.isChecked() ? corporationSetting.cloudStoreFlag |
                0x400000L :
                corporationSetting.cloudStoreFlag & ~0x400000L;

        // 开启积分抵扣
        corporationSetting.cloudStoreFlag = binding.scUsePointDeduction.isChecked() ? corporationSetting.cloudStoreFlag |
                0x4000000L : corporationSetting.cloudStoreFlag
                & ~0x4000000L;

        // 客户下单是否填写备注
        corporationSetting.cloudStoreFlag = binding.scHideOrderRemark.isChecked() ? corporationSetting.cloudStoreFlag |
                0x800000L : corporationSetting.cloudStoreFlag
                & ~0x800000L;

        // 启用规格商品购买数量限制
        corporationSetting.cloudStoreFlag = binding.scBuyNumberLimitBySpec.isChecked() ? corporationSetting.cloudStoreFlag |
                0x2000000L : corporationSetting.cloudStoreFlag &
                ~0x2000000L;

        // Refreshed before the request so the ratio row appears or disappears at once when the
        // point-deduction switch changes.
        updatePointRatioView(corporationSetting);

        // The full setting is sent; saveCorporationSetting rebinds from the server's reply on
        // success or from the cached copy on failure.
        showErrorCode(R.string.saving);
        saveCorporationSetting(corporationSetting);
    }

    /**
     * The whitelist row needs both the auto-sold-out switch on and the module permission.
     */
    private void updateAutoSoldOutWhitelistView() {
        boolean displayEnabled = binding.scAutoSoldOut.isChecked() && permissionChecker.isModuleFlag1Enabled();
        binding.sjAutoSoldOutWhitelist.setVisibility(displayEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * The confirm path rebinds the unchanged setting, turning the switch back on, and the cancel
     * path saves the switch's off state.
     */
    private void showCloseBuyPermissionTip(@StringRes int tipResId) {
        ChooseDialog.builder(this).setMessage(tipResId)
                .setOnConfirmListener(this::onRetryConfirmed)
                .setOnCancelListener(this::onRetryCancelled)
                .show();
    }

    /**
     * The result arrives at onStockTypeResult through the launcher callback.
     */
    private void openStockTypePage() {
        ActivityLauncher.forFragmentActivity(this).launch(
                CloudStockTypeActivity.createIntent(this), this::onStockTypeResult);
    }

    /**
     * Uses request code 0, so a RESULT_OK return rebinds from the cached setting in
     * onActivityResult.
     */
    private void openWarehousePage() {
        startActivityForResult(CloudWarehouseActivity.newIntent(this), 0);
    }

    /**
     * The server's returned setting becomes the new corporationSetting through the rebind; on
     * failure the manager's cached copy is bound instead, undoing the local edits shown on screen.
     */
    private void saveCorporationSetting(CorporationSetting setting) {
        addDisposable(shopApi.updateCorporationSetting(setting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting result) {
                hideKeyboard();
                bindCorporationSetting(result);
                showToastRes(R.string.save_success);
            }

            @Override
            public void onError(Throwable error) {
                hideKeyboard();
                bindCorporationSetting(shopApi.getCorporationSetting2());
            }
        }));
    }

    /**
     * Saves one key of the extended setting; success only hides the keyboard and shows the save
     * message, and failure rebinds from the manager's cached copy.
     */
    private void savePropertyValue(String key, Object value) {
        addDisposable(shopApi.updateCorporationSettingExtend(key, value, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                hideKeyboard();
                showToastRes(R.string.save_success);
            }

            @Override
            public void onError(Throwable error) {
                hideKeyboard();
                bindCorporationSetting(shopApi.getCorporationSetting2());
            }
        }));
    }

    /**
     * Rebinding with the unchanged corporationSetting restores every switch, including buy
     * permissions, to the stored flags.
     */
    private void onRetryConfirmed(Dialog dialog) {
        bindCorporationSetting(corporationSetting);
    }

    /**
     * The buy permissions switch is already off at this point, so the rebuilt flags clear bit
     * 0x80000 and the setting is saved.
     */
    private void onRetryCancelled(Dialog dialog) {
        saveCloudStoreFlags();
    }

    /**
     * Opens the default-quantity dialog on the current minNumStep; productSetting must already be
     * loaded, which happens in the load chain after the corporation setting.
     */
    private void showDefaultQtyDialog() {
        ChangeDefaultQtyDialog dialog = new ChangeDefaultQtyDialog(context, R.style.BottomDialog,
                productSetting.minNumStep);
        dialog.setOnQtyChangeListener(num -> saveMinNumStep(num));
        dialog.show();
    }

    /**
     * Changes minNumStep on a deep copy so a failed save leaves productSetting as the server last
     * reported.
     */
    private void saveMinNumStep(int minNumStep) {
        ProductSetting setting = SerializeUtils.deepCopy(productSetting);
        setting.minNumStep = minNumStep;
        saveProductSetting(setting);
    }

    /**
     * The custom row shows only when bit 2 of the corp plugin value is set, the status is non-zero
     * and the staff's notBoss check is false.
     */
    private void updateCloudCustomView() {
        int miniCustomStatus = shopApi.getCorpRead().getMiniCustomStatus();
        binding.sjiCloudCustom.setVisibility((shopApi.getCorpRead().getCorpPlugin() & 2) != 0 && miniCustomStatus != 0
                && !userSession.getStaffRead().notBoss() ? View.VISIBLE : View.GONE);
        String text = "";
        // Statuses 3 and 4 show a bracketed status text, hide the arrow and show the contact link;
        // any other status hides the text and link and shows the arrow.
        if (miniCustomStatus == 3) {
            text = getString(R.string.cloud_expired);
        } else if (miniCustomStatus == 4) {
            text = getString(R.string.cloud_disable);
        }
        if (!TextUtils.isEmpty(text)) {
            binding.tvCloudStatus.setVisibility(View.VISIBLE);
            binding.ivCloudCustomArrow.setVisibility(View.GONE);
            binding.tvContactSalesman.setVisibility(View.VISIBLE);
            binding.tvCloudStatus.setText(String.format("(%s)", text));
        } else {
            binding.tvCloudStatus.setVisibility(View.GONE);
            binding.ivCloudCustomArrow.setVisibility(View.VISIBLE);
            binding.tvContactSalesman.setVisibility(View.GONE);
        }
    }

    /**
     * Only bit 0x200000 is read; with it clear, including when neither display bit is set, the
     * single-column label is shown.
     */
    private void updateDisplayTypeText(long cloudStoreFlag) {
        String picture = getString(R.string.cloud_display_type_single);
        if ((cloudStoreFlag & 0x200000L) != 0) {
            picture = getString(R.string.cloud_display_type_double);
        }
        binding.sjDisplayType.setSettingText(picture);
    }

    /**
     * Maps sort codes 1 to 8 to their labels; any other code leaves the row's text empty.
     */
    private void updateSortTypeText(int cloudProductSort) {
        String text = "";
        switch (cloudProductSort) {
            case 1:           // 综合排序
                text = getString(R.string.comprehensive_ranking);
                break;
            case 2:           // 价格从高到低
                text = getString(R.string.price_des);
                break;
            case 3:           // 价格从低到高
                text = getString(R.string.price_asc);
                break;
            case 4:           // 销量从高到低
                text = getString(R.string.sale_des_sort);
                break;
            case 5:           // 销量从低到高
                text = getString(R.string.sale_asc_sort);
                break;
            case 6:           // 发布时间从新到旧
                text = getString(R.string.time_des_sort);
                break;
            case 7:           // 按照商品名
                text = getString(R.string.product_name_sort);
                break;
            case 8:           // 发布时间从旧到新
                text = getString(R.string.release_asc_sort);
                break;
            default:
                break;
        }
        binding.sjSortType.setSettingText(text);
    }

    /**
     * A null config or null fee type clears the text, as does any fee type other than 0, 1 or 2.
     */
    private void updateShippingText(ShippingConfig config) {
        if (config == null || config.getFeeType() == null) {
            binding.sjShippingConfig.setSettingText("");
            return;
        }
        // The screen width is passed to NumberFormatUtils.formatAmount for each amount.
        int screenWidth = getScreenWidth();
        switch (config.getFeeType()) {
            case 0:
                binding.sjShippingConfig.setSettingText(getString(R.string.no_shipping));
                break;
            case 1:
                binding.sjShippingConfig.setSettingText(String.format(
                        getString(R.string.fixed_shipping_format),
                        NumberFormatUtils.formatAmount(config.getBaseFee(), screenWidth)));
                break;
            case 2:
                binding.sjShippingConfig.setSettingText(String.format(
                        getString(R.string.free_threshold_format),
                        NumberFormatUtils.formatAmount(config.getBaseFee(), screenWidth),
                        NumberFormatUtils.formatAmount(config.getFreeThreshold(), screenWidth)));
                break;
            default:
                binding.sjShippingConfig.setSettingText("");
                break;
        }
    }

    /**
     * The row is shown only when the decoration status is non-zero and the staff's notBoss check
     * is false; otherwise it is hidden.
     */
    private void updateShopDecorationView() {
        boolean isService = false; //门店管理，收银员，营业员不能设置店铺装修
        if (shopApi.getCorpRead().shopDecorationStatus() != 0
                && !userSession.getStaffRead().notBoss()) {
            isService = true;
        }
        if (isService) {
            binding.llShopDecoration.setVisibility(View.VISIBLE);
            // Treated as expired when the status is 2 or the expire time in milliseconds is before
            // now; then the status text and contact link show and the arrow hides.
            if (shopApi.getCorpRead().shopDecorationStatus() == 2 ||
                    shopApi.getCorpRead().shopDecorationExpireTime() < System.currentTimeMillis()) {
                binding.llShopDecorationStatus.setText(String.format("(%s)", getString(R.string.cloud_expired_and_contact)));
                binding.llShopDecorationStatus.setVisibility(View.VISIBLE);
                binding.tvShopDecorationContact.setVisibility(View.VISIBLE);
                binding.ivShopDecorationNext.setVisibility(View.GONE);
            } else {
                binding.llShopDecorationStatus.setVisibility(View.GONE);
                binding.tvShopDecorationContact.setVisibility(View.GONE);
                binding.ivShopDecorationNext.setVisibility(View.VISIBLE);
            }
        } else {
            binding.llShopDecoration.setVisibility(View.GONE);
        }

    }

    /**
     * The double-column item comes first and carries count 2, the single-column item carries 1;
     * onDisplayTypeSelected reads that count back.
     */
    private void showDisplayTypeDialog() {
        List<ListSelectBean> list = new ArrayList<>();
        // Each item's checked state comes from its own bit, so the list shows both unchecked when
        // neither bit is set.
        ListSelectBean doubleItem = new ListSelectBean(getString(R.string.cloud_display_type_double),
                (corporationSetting.cloudStoreFlag & 0x200000L) != 0, 2);
        ListSelectBean singleItem = new ListSelectBean(getString(R.string.cloud_display_type_single),
                (corporationSetting.cloudStoreFlag & 0x100000L) != 0, 1);
        list.add(doubleItem);
        list.add(singleItem);

        BottomListDialog<ListSelectBean> dialog = new BottomListDialog<>(this, list,
                getString(R.string.cloud_display_hint), R.style.BottomDialog);
        dialog.setOnItemSelectListener(this::onDisplayTypeSelected);
        dialog.show();
    }

    /**
     * Builds the sort options with the current code checked; price and sales options are offered
     * only when flag bits 2 and 0x20 are clear, the same bits that pick the first price and
     * order-count labels in bindCorporationSetting.
     */
    private void showSortTypeDialog() {
        boolean displayPriceAllow = (corporationSetting.cloudStoreFlag & 2L) != 0;
        boolean displaySalesAllow = (corporationSetting.cloudStoreFlag & 0x20L) != 0;
        ListSelectBean defaultItem = new ListSelectBean(getString(R.string.comprehensive_ranking),
                corporationSetting.cloudProductSort == 1,
                1);

        ListSelectBean priceDesItem = new ListSelectBean(getString(R.string.price_des),
                corporationSetting.cloudProductSort == 2,
                2);

        ListSelectBean priceAscItem = new ListSelectBean(getString(R.string.price_asc),
                corporationSetting.cloudProductSort == 3,
                3);

        ListSelectBean saleDesItem = new ListSelectBean(getString(R.string.sale_des_sort),
                corporationSetting.cloudProductSort == 4,
                4);

        ListSelectBean saleAscItem = new ListSelectBean(getString(R.string.sale_asc_sort),
                corporationSetting.cloudProductSort == 5,
                5);

        ListSelectBean releaseDesItem = new ListSelectBean(getString(R.string.time_des_sort),
                corporationSetting.cloudProductSort == 6,
                6);

        ListSelectBean releaseAscItem = new ListSelectBean(getString(R.string.release_asc_sort),
                corporationSetting.cloudProductSort == 8,
                8);

        ListSelectBean productNameItem = new ListSelectBean(getString(R.string.product_name_sort),
                corporationSetting.cloudProductSort == 7,
                7);

        List<ListSelectBean> list = new ArrayList<>();
        list.add(defaultItem);
        // For example, with bit 2 set and bit 0x20 clear, the list has the default, both sales
        // sorts, both release-time sorts and product name, six items in total.
        if (!displayPriceAllow) {
            list.add(priceDesItem);
            list.add(priceAscItem);
        }
        if (!displaySalesAllow) {
            list.add(saleDesItem);
            list.add(saleAscItem);
        }
        // The release ascending item, code 8, is added before product name, code 7; the stored
        // code comes from the item, so list order does not affect what is saved.
        list.add(releaseDesItem);
        list.add(releaseAscItem);
        list.add(productNameItem);

        BottomListDialog<ListSelectBean> dialog = new BottomListDialog<>(this, list,
                getString(R.string.select_def_sort_type), R.style.BottomDialog);
        dialog.setOnItemSelectListener(this::onSortTypeSelected);
        dialog.show();
    }

    /**
     * Two fixed options with codes 0 and 1; a stored value other than 0 or 1 shows neither as
     * checked.
     */
    private void showOrderFollowDialog() {
        CommonListSelect staffBean = new CommonListSelect(0, getString(R.string.customer_staff),
                corporationSetting.saleOrderHandler == 0);
        CommonListSelect sharedStaffBean = new CommonListSelect(1, getString(R.string.shared_staff),
                corporationSetting.saleOrderHandler == 1);
        BottomListDialog<CommonListSelect> dialog = new BottomListDialog<>(this,
                Arrays.asList(staffBean, sharedStaffBean),
                getString(R.string.select) + getString(R.string.order_follow_name),
                R.style.BottomDialog);
        dialog.setOnItemSelectListener(this::onOrderFollowSelected);
        dialog.show();
    }

    /**
     * Logistics is code 0 and pickup code 1; onExpressTypeSelected stores the chosen code.
     */
    private void showExpressTypeDialog() {
        CommonListSelect expressLogistics = new CommonListSelect(0, getString(R.string.delivery_logistic),
                corporationSetting.cloudDefaultExpressType == 0);
        CommonListSelect expressPickUp = new CommonListSelect(1, getString(R.string.delivery_pickup),
                corporationSetting.cloudDefaultExpressType == 1);
        BottomListDialog<CommonListSelect> dialog = new BottomListDialog<>(this,
                Arrays.asList(expressLogistics, expressPickUp),
                getString(R.string.default_delivery_method),
                R.style.BottomDialog);
        dialog.setOnItemSelectListener(this::onExpressTypeSelected);
        dialog.show();
    }

    /**
     * Opens an edit dialog prefilled with the stored fraction shown as a percentage, or empty when
     * no ratio is stored.
     */
    private void showPointRatioDialog() {
        BigDecimal ratio = corporationSetting.customerPointRatio;
        // The fraction is multiplied by 100 for display, so a stored 0.125 prefills as 12.5
        // formatted with NumberFormatUtils.formatDouble and 2.
        String ratioText = ratio == null ? "" : NumberFormatUtils.formatDouble(
                Double.valueOf(ratio.multiply(BigDecimal.valueOf(100)).doubleValue()), 2);
        EditDialog dialog = new EditDialog(hostActivity, 0,
                getString(R.string.point_deduction_ratio),
                getString(R.string.plz_input_proportio),
                ratioText, true, false, true);
        // The dialog is passed in so onPointRatioEntered can dismiss it only after a valid value.
        dialog.setTextListener(value -> onPointRatioEntered(dialog, value));
        dialog.show();
        // Set after show so the input view exists; the number class without the signed flag keeps
        // the keyboard from offering a minus sign.
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.getInputView().selectAll();
        // Applied with arguments 3 and 2 after the input view has its text, so the prefilled value
        // is selected first.
        TextInputHelper.setDecimalInputFilter(dialog.getInputView(), 3, 2);
    }

    /**
     * Opens the product picker with fixed extras for the whitelist; nothing is read back from it
     * on return.
     */
    private void openWhitelistPage() {
        Intent intent = new Intent(context, ProductMultipleChoiceNewActivity.class);
        intent.putExtra("module", 8);
        intent.putExtra("isSelected", true);
        intent.putExtra("cloud_auto_down_whitelist", true);
        startActivity(intent);
    }

    /**
     * Supplies the base class with the label text for its service contact prompt.
     */
    @Override
    protected String getServiceLabel() {
        return getString(R.string.fast_version_upgrade_call_4);
    }

    /**
     * Inflates the view binding the base class exposes as binding.
     */
    @Override
    protected ActivityCloudSettingBinding createBinding() {
        return ActivityCloudSettingBinding.inflate(getLayoutInflater());
    }
}
