package com.cytatix.operator.biz.product.add;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.productDetail.SpecAdapter;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.PriceTypeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.cytatix.operator.widget.SimpleTextWatcher;

import scanner.ScanHost;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import selection.SelectableItem;

import menu.ActivityComponent;

public class AddProductActivity extends BaseAddProductActivity<ActivityAddProductBinding, AddProductPresenter> implements
        ScanHost.ScanStateListener, MultiplePriceView.MultiplePriceListener, CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {
    private boolean isEditMode;
    private boolean comboChildLocked;
    private boolean isCombo;
    private SimpleTextWatcher proportionWatcher;
    private CustomPriceAdapter customPriceAdapter;
    private ProductSetting productSetting;
    // 关联子商品
    private ComboChildProductListAdapter comboChildAdapter;
    private Product product;
    private PriceRatioSettingResp priceRatioSetting;
    private List<SelectableItem> commissionOptions;
    private List<SelectableItem> deductionOptions;

    @Inject
    CorporationManager userManager2;
    /**
     * Starts true. updateViews can turn it off for products that may not change their price type.
     */
    private boolean priceTypeEnabled = true;

    /**
     * Binds the product and the corporation settings into the form. Requires product.unitList to
     * have at least one unit, because get(0) is read unconditionally. A combo product needs two
     * deduction options, and commission types 1 to 3 need two commission options.
     */
    private void updateViews(ProductEntityVo productEntityVo) {
        // 供货其他门店
        binding.sjiSupplyOtherStore.setVisibility(
                isCombo || (!PermissionUtils.hasProductPermission(2048L))
                        || product.checkProductStatus(2048)
                        || (productSetting.showFlag & 4L) == 0 ?
                        View.GONE : View.VISIBLE);
        // uniCorpIds is read even when the row is hidden, so it must not be null.
        binding.sjiSupplyOtherStore.setSettingText(String.valueOf(product.uniCorpIds.size()));
        // 规格
        if (isCombo || (productSetting.productFlag & 8L) == 0
                || (userManager2.getCorporationSetting2().departmentFlag & 4L) == 0
                || (!isEditMode
                && product.checkProductStatus(2048)
                && product.specDetailList.isEmpty())) {
            binding.llSpec.setVisibility(View.GONE);
        } else {
            // A product with status 2048 in add mode shows its specs as a read-only list instead
            // of the editable specification row.
            if (!isEditMode && product.checkProductStatus(2048)) {
                binding.llSpec.setVisibility(View.VISIBLE);
                binding.sjiSpecification.setVisibility(View.GONE);
                binding.sjiSpecificationNo.setVisibility(View.GONE);

                binding.llSupplySpec.setVisibility(View.VISIBLE);
                binding.rvSpec.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvSpec.setAdapter(new SpecAdapter(R.layout.item_of_product_detail_spec,
                        product.specDetailList));
            } else {
                binding.llSpec.setVisibility(View.VISIBLE);
                binding.sjiSpecification.setVisibility(View.VISIBLE);
                binding.llSupplySpec.setVisibility(View.GONE);

                binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
                // The spec number row appears only while the product number row is visible and
                // specs exist.
                binding.sjiSpecificationNo.setVisibility(binding.llProductNumber.getVisibility() == View.VISIBLE &&
                        product.specDetailList != null && !product.specDetailList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
        // 组合购买
        if (isCombo) {
            // 初始化组合组商品单位
            if (isEditMode) {
                // In edit mode a combo's first unit is renamed to the combo unit string. Otherwise
                // the stored unit name is shown.
                product.unitList.get(0).unitName = getString(R.string.combo_unit);
                binding.seiUnit.setText(R.string.combo_unit);
            } else {
                binding.seiUnit.setText(product.unitList.get(0).unitName);
            }
            binding.llCombo.setVisibility(View.VISIBLE);
            // 组合组商品始终显示单位
            binding.seiUnit.setVisibility(View.VISIBLE);
            //组合库存扣减方式
            binding.llDeduction.setVisibility(userManager2.getCorpRead().isUltimate() ? View.VISIBLE : View.GONE);
            binding.ivInventoryDeduction.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

            // combineStock 0 means stock is deducted when the combo is created, and any other
            // value means it is deducted on sale. The two deductionOptions entries and the stock
            // field title must follow the same choice.
            if (product.combineStock == 0) {
                // 创建即扣减
                binding.tvInventoryDeduction.setText(R.string.combine_deduction_by_create);
                deductionOptions.get(0).setSelected(true);
                deductionOptions.get(1).setSelected(false);
                binding.etStockNumber.setTitle(getString(R.string.stock));
            } else {
                // 按出库扣减
                binding.tvInventoryDeduction.setText(R.string.combine_deduction_by_sale);
                deductionOptions.get(0).setSelected(false);
                deductionOptions.get(1).setSelected(true);
                binding.etStockNumber.setTitle(getString(R.string.can_combine_stock));
            }
            // 关联子商品集合
            comboChildAdapter = new ComboChildProductListAdapter(getScreenHeight(), getScreenWidth(), ComboChildProductListAdapter.Type.product.ordinal());
            // comboChildLocked is handed to the adapter as its add-order state.
            comboChildAdapter.setHasAddOrder(comboChildLocked);
            binding.rvComboChildProduct.setLayoutManager(new LinearLayoutManager(this));
            binding.rvComboChildProduct.setHasFixedSize(true);
            binding.rvComboChildProduct.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            binding.rvComboChildProduct.setAdapter(comboChildAdapter);
        } else {
            binding.llCombo.setVisibility(View.GONE);
            // 单位行，如果开启多单位或者至少有两个单位，则不显示
            if ((productSetting.productFlag & 4L) == 0 && product.unitList.size() < 2) {
                if (isEditMode) {
                    // With the "unit_empty_for_single_unit" preference on, the single unit gets an
                    // empty name instead of the default unit name.
                    if (SpUtil.getDefaultPreferences().getBoolean("unit_empty_for_single_unit", false)) {
                        // 开启了单单位为空时，默认单位为空
                        product.unitList.get(0).unitName = "";
                        binding.seiUnit.setText(product.unitList.get(0).unitName);
                    } else {
                        product.unitList.get(0).unitName = getDefaultUnitName();
                        binding.seiUnit.setText(product.unitList.get(0).unitName);
                    }
                } else {
                    binding.seiUnit.setText(product.unitList.get(0).unitName);
                }
                binding.seiUnit.setVisibility(View.VISIBLE);
            }
        }
        // 多规格商品支持设置不同价格
        if (product.specDetailList != null && !product.specDetailList.isEmpty()
                && (userManager2.getCorpSettingRead().getDepartmentFlag() & 65536) != 0) {
            binding.sjiPriceType.setVisibility(View.VISIBLE);
        } else {
            binding.sjiPriceType.setVisibility(View.GONE);
        }

        // priceTypeEnabled is only ever cleared here, never set back to true, so a later call
        // cannot re-enable the price type row.
        if ((!isCombo && !isEditMode && product.checkProductStatus(128))
                || product.checkProductStatus(2048)) {
            // 禁用设置价格方式
            priceTypeEnabled = false;
            binding.sjiPriceType.getRightIcon().setVisibility(View.GONE);
        }
        // 多价格设置
        binding.multiplePriceView.getMultiplePriceItemModels().clear();
        if (!isEditMode || productEntityVo != null) {
            binding.multiplePriceView.setMultiplePriceItemModels(PriceTypeUtil.buildProductPrices(product, getScreenWidth()));
        }
        binding.multiplePriceView.setupPrices(product.checkProductStatus(2048),
                userManager2.getCorpSettingRead().checkOpenCostType(4),
                priceRatioSetting);

        binding.multiplePriceView.bindProduct(product, false);

        // 有多个单位或者打开了多单位配置时才显示，且组合购买时不显示
        binding.multiplePriceView.setVisibility(!isCombo && ((productSetting.productFlag & 4L) != 0 ||
                product.unitList.size() >= 2) ? View.VISIBLE : View.GONE);

        refreshMultiPriceEntry();

        // 辅助单位
        binding.seiSubUnit.setVisibility((!isCombo && (productSetting.productFlag &
                0x2000L) != 0) ? View.VISIBLE : View.GONE);
        binding.seiSubUnit.setText(TextUtils.isEmpty(product.auxiliaryUnitName) ? "" : product.auxiliaryUnitName);
        // For status 2048 the sub-unit name becomes non-focusable, and this method never makes it
        // focusable again.
        if (product.checkProductStatus(2048)) {
            binding.seiSubUnit.getEditText().setFocusableInTouchMode(false);
            binding.seiSubUnit.getEditText().setFocusable(false);
        }
        binding.seiSubUnit.getEditText().setSelectAllOnFocus(true);
        binding.etSubUnitRatio.setText(product.getAuxiliaryUnitRatioValue());
        binding.etSubUnitRatio.setSelectAllOnFocus(true);
        updateSubUnitRatioVisibility();

        // 自定义价格
        List<ActivityComponent> priceItems = new ArrayList<>();
        List<ProductSetting.PriceType> priceList = productSetting.priceTypeAuthorityList();
        for (ProductSetting.PriceType priceType : priceList) {
            priceItems.add(new ActivityComponent(priceType));
        }

        //设置进价的价格
        if (product.checkProductStatus(2048) && PermissionUtils.hasProductPermission(32L)) {
            // Id 999 adds a purchase price entry to the custom price list, only for a status-2048
            // product with permission 32.
            priceItems.add(new ActivityComponent(new ProductSetting.PriceType(999L,
                    getString(R.string.purchase_price), true)));
        }
        customPriceAdapter.setData(priceItems);
        refreshPriceItem(-1);

        // 多单位时不显示，组合购买时显示；无价格权限时不显示
        binding.rvPrice.setVisibility(!isCombo && ((productSetting.productFlag & 4L) != 0 ||
                product.unitList.size() >= 2) || !PermissionUtils.hasProductPermission(64L) ? View.GONE : View.VISIBLE);

        // 物流运费
        if (userManager2.getCorpSettingRead().checkOpenCostType(4) && !isCombo) {
            binding.llVolumeFreight.setVisibility(View.VISIBLE);
            // Edit mode prefills the corporation's freight rate, and add mode shows the product's
            // own volumeFreight. A zero value shows an empty field.
            if (isEditMode) {
                binding.etVolumeFreight.setText(userManager2.getCorpSettingRead().getFreightRate() == 0 ? "" :
                        MoneyFormatter.format(Double.valueOf(userManager2.getCorpSettingRead().getFreightRate()), getScreenWidth()));
            } else {
                binding.etVolumeFreight.setText(product.volumeFreight == 0 ? "" :
                        MoneyFormatter.format(Double.valueOf(product.volumeFreight), getScreenWidth()));
            }
        } else {
            binding.llVolumeFreight.setVisibility(View.GONE);
            binding.etVolumeFreight.setText("");
        }

        for (int i = 0; i < productSetting.attrList.size(); i++) {
            ProductSetting.Attr attr = productSetting.attrList.get(i);
            switch (attr.attrKey) {
                case "productWeight":
                    binding.llProductWeight.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    // In edit mode a disabled attribute leaves its fields untouched. In add mode
                    // the fields are always filled from the product.
                    if (!isEditMode || attr.attrStatus) {
                        int weightUnitShow = product.getWeightUnitShow();
                        product.setWeightUnitShow(weightUnitShow);
                        binding.tvWeightUnitShow.setText(product.getDisplayWeightUnitText());
                        binding.etProductWeight.setText(product.productWeight == 0 ? "" :
                                MoneyFormatter.format(Double.valueOf(product.productWeight), getScreenHeight()));
                    }
                    binding.etProductWeight.setSelectAllOnFocus(true);
                    binding.tvWeightUnit.setText(getWeightUnitName());
                    binding.ivWeightUnit.setVisibility(product.unitList.size() > 1 ? View.VISIBLE : View.GONE);
                    break;
                case "productVolume":
                    binding.llProductVolume.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isEditMode || attr.attrStatus) {
                        binding.productVolume.etProductLength.setText(product.productLength == 0 ? "" :
                                MoneyFormatter.format(Double.valueOf(product.productLength), 1));
                        binding.productVolume.etProductWidth.setText(product.productWidth == 0 ? "" :
                                MoneyFormatter.format(Double.valueOf(product.productWidth), 1));
                        binding.productVolume.etProductHeight.setText(product.productHigh == 0 ? "" :
                                MoneyFormatter.format(Double.valueOf(product.productHigh), 1));
                    }
                    binding.productVolume.etProductLength.setSelectAllOnFocus(true);
                    binding.productVolume.etProductWidth.setSelectAllOnFocus(true);
                    binding.productVolume.etProductHeight.setSelectAllOnFocus(true);

                    // The product of the three sides is divided by 1e6, e.g. 100 × 50 × 20 =
                    // 100000, shown as 0.1. It uses the stored fields even when the inputs above
                    // were not refreshed.
                    double volume = product.productLength * product.productWidth * product.productHigh / 1e6;
                    binding.tvVolume.setText(getString(R.string.equal_volume_unit,
                            MoneyFormatter.format(volume, getScreenHeight())));

                    // getRealVolumeUnit() is used as an index into unitList, so it must stay
                    // within the list's size.
                    binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.getRealVolumeUnit()).unitName)
                            ? "" : product.unitList.get(product.getRealVolumeUnit()).unitName);
                    binding.ivVolumeUnit.setVisibility(product.unitList.size() > 1 ? View.VISIBLE : View.GONE);
                    break;
            }
        }

        //物流成本
        //开启物流成本且非组合商品时显示
        binding.llFreightCost.setVisibility(userManager2.getCorpSettingRead().checkOpenCostType(4) && !isCombo ? View.VISIBLE : View.GONE);
        binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        double freightRate = product.getFreightCost(getScreenWidth());
        // A freight cost that is zero within the given precision is shown as an empty field.
        binding.tvFreightCost.setText(NumberUtils.isZeroWithinPrecision(freightRate, getScreenWidth()) ? "" : MoneyFormatter.format(Double.valueOf(freightRate), getScreenWidth()));

        // 商品进价
        binding.llPurchasePrice.setVisibility((!isCombo && PermissionUtils.hasProductPermission(32L)
                && !product.checkProductStatus(2048)
                && userManager2.getCorpSettingRead().checkOpenCostType(4)) ? View.VISIBLE : View.GONE);
        binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.etPurchasePrice.setText(product.unitList.get(0).purchasePrice == 0 ? "" :
                MoneyFormatter.format(Double.valueOf(product.unitList.get(0).purchasePrice), getScreenWidth()));
        binding.etPurchasePrice.setSelectAllOnFocus(true);

        // 商品成本
        if (isCostLocked()) {
            //成本不可手动修改
            binding.viewCostUp.setVisibility(View.VISIBLE);
            binding.etCost.setEnabled(false);
            binding.etCost.setHint("");
        } else if (userManager2.getCorpSettingRead().checkOpenCostType(4) && !isCombo) {
            //开启物流成本时成本不可编辑
            binding.viewCostUp.setVisibility(View.VISIBLE);
            binding.etCost.setEnabled(false);
            binding.etCost.setHint("");
        } else {
            //成本可编辑
            binding.viewCostUp.setVisibility(View.GONE);
            binding.etCost.setEnabled(true);
            binding.etCost.setSelectAllOnFocus(true);
        }
        binding.etCost.setText(product.productCostPrice == 0 ? "" :
                MoneyFormatter.format(Double.valueOf(product.productCostPrice), getScreenWidth()));
        binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                getString(R.string.unit_format, product.unitList.get(0).unitName));

        binding.llCost.setVisibility(PermissionUtils.hasProductPermission(32L) && !isCombo ? View.VISIBLE : View.GONE);
        // This check runs after the cost branch on purpose, so lacking cost-edit permission
        // disables the field even in the editable branch.
        if (!PermissionUtils.canEditCost()) {
            binding.etCost.setEnabled(false);
            binding.etCost.setSelectAllOnFocus(false);
        }

        // 最低售价
        binding.llLimitedPrice.setVisibility(CorporationManager.getScanSettings().canSetLowestPrice
                && PermissionUtils.hasProductPermission(64L) ? View.VISIBLE : View.GONE);
        binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.etLimitedPrice.setText(product.productLimitPrice == 0 ? ""
                : MoneyFormatter.format(Double.valueOf(product.productLimitPrice), getScreenWidth()));
        binding.etLimitedPrice.setSelectAllOnFocus(true);

        // 销售提成
        if ((!isCombo && product.checkProductStatus(128)) ||
                (productSetting.productFlag & 0x80000L) == 0
                || !PermissionUtils.hasProductPermission(1024L)) {
            binding.llSalesCommissions.setVisibility(View.GONE);
        } else {
            binding.llSalesCommissions.setVisibility(View.VISIBLE);
        }

        binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName)
                ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));

        // Type 1 is a fixed amount, 2 a proportion with the first option selected, and 3 a
        // proportion with the second option selected. Any other value leaves the checkboxes,
        // options and amount fields as they were.
        switch (product.salesCommissionsType) {
            case 1:
                binding.cbFixedAmount.setChecked(true);
                binding.cbFixedProportion.setChecked(false);
                commissionOptions.get(0).setSelected(true);
                commissionOptions.get(1).setSelected(false);
                binding.tvPriceType.setText(commissionOptions.get(0).getTitle());
                binding.etFixedAmount.setText(product.salesCommissions == 0 ? ""
                        : MoneyFormatter.format(Double.valueOf(product.salesCommissions), 2));
                binding.etFixedProportion.setEnabled(false);
                break;
            case 2:
                binding.cbFixedAmount.setChecked(false);
                binding.cbFixedProportion.setChecked(true);
                commissionOptions.get(0).setSelected(true);
                commissionOptions.get(1).setSelected(false);
                binding.tvPriceType.setText(commissionOptions.get(0).getTitle());
                binding.etFixedProportion.removeTextChangedListener(proportionWatcher);
                binding.etFixedProportion.setText(product.salesCommissions == 0 ? ""
                        : MoneyFormatter.format(Double.valueOf(product.salesCommissions), 2));
                binding.etFixedAmount.setEnabled(false);
                break;
            case 3:
                binding.cbFixedAmount.setChecked(false);
                binding.cbFixedProportion.setChecked(true);
                commissionOptions.get(0).setSelected(false);
                commissionOptions.get(1).setSelected(true);
                binding.tvPriceType.setText(commissionOptions.get(1).getTitle());
                binding.etFixedProportion.removeTextChangedListener(proportionWatcher);
                binding.etFixedProportion.setText(product.salesCommissions == 0 ? ""
                        : MoneyFormatter.format(Double.valueOf(product.salesCommissions), 2));
                binding.etFixedAmount.setEnabled(false);
                break;
        }
        binding.etFixedAmount.setSelectAllOnFocus(true);
        binding.etFixedProportion.addTextChangedListener(proportionWatcher);
        binding.etFixedProportion.setSelectAllOnFocus(true);

        // Combo products skip the price type refresh.
        if (!isCombo) {
            refreshPriceTypeUi(false);
        }

        //设置现在是否有设置特价的权限
        if ((productSetting.productFlag & 0x100000L) == 0 || !PermissionUtils.hasProductPermission(64L)) {
            binding.llSpecialPrice.setVisibility(View.GONE);
        } else {
            binding.llSpecialPrice.setVisibility(View.VISIBLE);
        }
        // The switch follows status bit 1024 even when the special price row is hidden.
        binding.scSpecialPrice.setChecked(product.checkProductStatus(1024));
        updateBarcodeRow();
    }
}
