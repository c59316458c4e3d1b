/*
 * Main system settings screen: it shows the current precision, cost method and stock-out mode and
 * opens each detail setting screen. initView starts a presenter reload of the corporation setting,
 * decides which rows are visible from the corporation's edition and departmentFlag, and then fills
 * the summary texts at once from values cached in DataCenter. Rows whose detail screen can change
 * a shown value are opened for a result, and on RESULT_OK the matching setting is reloaded so the
 * summary can be refreshed through showCorporationSetting or showProductSetting. Leaving the
 * screen posts a refresh event through DataCenter.
 */
package com.cytatix.operator.biz.more.setting.systemsetting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.BasePresenter;
import menu.FilterOption;
import com.cytatix.operator.biz.cloudstore.CloudStoreSettingActivity;
import com.cytatix.operator.biz.more.setting.OrderSettingsActivity;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity;
import com.cytatix.operator.biz.more.setting.instocksetting.InStockSettingActivity;
import com.cytatix.operator.biz.more.setting.outwarehouseway.OutWarehouseWayActivity;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivity;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;
import com.cytatix.operator.biz.more.setting.specplaceorder.SpecPlaceOrderSettingActivity;
import com.cytatix.operator.biz.more.setting.storesetting.StoreSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousemanger.WarehouseMangerActivity;
import com.cytatix.operator.manager.AppEvents2;
import com.cytatix.operator.manager.DataCenter;
import selection.SelectableItem;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.SettingJumpItem;

import java.util.ArrayList;
import java.util.List;

public class SystemSettingActivity extends BasePerfectActivity {

    @BindView(R.id.sji_quantity_decimal)
    SettingJumpItem sjiQuantityDecimal;
    @BindView(R.id.sji_price_decimal)
    SettingJumpItem sjiPriceDecimal;
    @BindView(R.id.sji_calculate_cost_way)
    SettingJumpItem sjiCalculateCostWay;
    @BindView(R.id.sji_warehouse_manger)
    SettingJumpItem sjiWarehouseManger;
    @BindView(R.id.sji_store_setting)
    SettingJumpItem sjiStoreSetting;
    @BindView(R.id.sji_out_warehouse_way)
    SettingJumpItem sjiOutWarehouseWay;

    /**
     * Both lists are rebuilt on each showCorporationSetting call and are used only to turn stored
     * values into display titles.
     */
    private List<SelectableItem> decimalOptions;
    private List<SelectableItem> costWayOptions;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected SystemSettingPresenter newPresenter() {
        return new SystemSettingPresenter();
    }

    @Override
    protected void initData() {
        decimalOptions = new ArrayList<>();
        costWayOptions = new ArrayList<>();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_system_setting);
        ((SystemSettingPresenter) presenter).loadCorporationSetting();

        //不是企业版时不显示仓库管理,门店设置 出库仓库item
        if (!DataCenter.getInstance().getCorporationManager().getCorporation().isUltimate()) {
            sjiCalculateCostWay.setVisibility(View.GONE);
            sjiOutWarehouseWay.setVisibility(View.GONE);
            sjiWarehouseManger.setVisibility(View.GONE);
            sjiStoreSetting.setVisibility(View.GONE);
        } else {
            sjiCalculateCostWay.setVisibility(View.VISIBLE);
            sjiOutWarehouseWay.setVisibility(View.VISIBLE);

            // In the ultimate edition, mask 2 of departmentFlag shows warehouse management and
            // mask 1 shows store setting. For example, a flag of 1 shows only store setting, and 3
            // shows both.
            if ((DataCenter.getInstance().getCorporationManager().getCorporationSetting().departmentFlag & 2L) != 0L) {
                sjiWarehouseManger.setVisibility(View.VISIBLE);
            } else {
                sjiWarehouseManger.setVisibility(View.GONE);
            }
            if ((DataCenter.getInstance().getCorporationManager().getCorporationSetting().departmentFlag & 1L) != 0L) {
                sjiStoreSetting.setVisibility(View.VISIBLE);
            } else {
                sjiStoreSetting.setVisibility(View.GONE);
            }
        }

        // Cached values are shown right away; the presenter load started above may bring newer
        // ones later.
        showCorporationSetting(DataCenter.getInstance().getCorporationManager().getCorporationSetting());
        showProductSetting(DataCenter.getInstance().getCorporationManager().getProductSetting());
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.sji_calculate_cost_way:
                // The cost method, price and quantity rows all open NumberDecimalActivity with
                // their type code (37, 20 or 19) and reload the corporation setting when it
                // returns RESULT_OK.
                ActivityResultHelper.with(this).startForResult(new Intent(activity, NumberDecimalActivity.class)
                        .putExtra("number_decimal", 37), (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        ((SystemSettingPresenter) presenter).loadCorporationSetting();
                    }
                });
                break;
            case R.id.sji_cloud_setting:
                // Screens opened with startActivity return no result, so the summary here is not
                // reloaded after them.
                startActivity(new Intent(activity, CloudStoreSettingActivity.class));
                break;
            case R.id.sji_cor_info:
                startActivity(new Intent(activity, CorporationInfoActivity.class));
                break;
            case R.id.sji_in_stock_setting:
                startActivity(new Intent(activity, InStockSettingActivity.class));
                break;
            case R.id.sji_out_warehouse_way:
                // The stock-out mode is stored in the product setting, so that is the setting
                // reloaded here.
                ActivityResultHelper.with(activity).startForResult(new Intent(activity, OutWarehouseWayActivity.class), (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        ((SystemSettingPresenter) presenter).loadProductSetting();
                    }
                });
                break;
            case R.id.sji_price_decimal:
                ActivityResultHelper.with(this).startForResult(new Intent(activity, NumberDecimalActivity.class)
                        .putExtra("number_decimal", 20), (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        ((SystemSettingPresenter) presenter).loadCorporationSetting();
                    }
                });
                break;
            case R.id.sji_product_config:
                startActivity(new Intent(activity, ProductSettingActivity.class));
                break;
            case R.id.sji_quantity_decimal:
                ActivityResultHelper.with(this).startForResult(new Intent(activity, NumberDecimalActivity.class)
                .putExtra("number_decimal", 19), (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        ((SystemSettingPresenter) presenter).loadCorporationSetting();
                    }
                });
                break;
            case R.id.sji_receive_money_way:
                startActivity(new Intent(activity, PayTypeActivity.class));
                break;
            case R.id.sji_sale_order_setting:
                startActivity(new Intent(activity, OrderSettingsActivity.class));
                break;
            case R.id.sji_spec_place_order:
                startActivity(new Intent(activity, SpecPlaceOrderSettingActivity.class));
                break;
            case R.id.sji_store_setting:
                startActivity(new Intent(activity, StoreSettingActivity.class));
                break;
            case R.id.sji_warehouse_manger:
                startActivity(new Intent(activity, WarehouseMangerActivity.class));
                break;
        }
    }

    /**
     * Turns stored values into titles: qualityPrecision 2 shows '0.00', and costCalculationType 1
     * shows the first cost method because that value is 1-based. Values outside 0 to 5, or 1 to 3
     * for the cost type, make get throw.
     */
    public void showCorporationSetting(CorporationSetting setting) {
        decimalOptions.clear();
        decimalOptions.add(new FilterOption("0", false));
        decimalOptions.add(new FilterOption("0.0", false));
        decimalOptions.add(new FilterOption("0.00", false));
        decimalOptions.add(new FilterOption("0.000", false));
        decimalOptions.add(new FilterOption("0.0000", false));
        decimalOptions.add(new FilterOption("0.00000", false));

        costWayOptions.clear();
        costWayOptions.add(new FilterOption(getString(R.string.cost_product_fixed), false));
        costWayOptions.add(new FilterOption(getString(R.string.cost_moving_weighted_average), false));
        costWayOptions.add(new FilterOption(getString(R.string.cost_new_put_in_storage), false));

        sjiQuantityDecimal.setSettingText(decimalOptions.get(setting.qualityPrecision).getTitle());
        sjiPriceDecimal.setSettingText(decimalOptions.get(setting.pricePrecision).getTitle());
        sjiCalculateCostWay.setSettingText(costWayOptions.get(setting.costCalculationType - 1).getTitle());
    }

    public void showProductSetting(ProductSetting setting) {
        // Mask 0x40 in productFlag selects the fast stock management text; without it the detailed
        // one is shown.
        if ((setting.productFlag & 0x40L) != 0L) {
            sjiOutWarehouseWay.setSettingText(R.string.fast_manger_stock);
        } else {
            sjiOutWarehouseWay.setSettingText(R.string.detail_manger_stock);
        }
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Every way out, goBack included, posts a RefreshEvent before the activity closes.
        DataCenter.getInstance().postEvent(new AppEvents2.RefreshEvent());
        super.onBackPressed();
    }
}
