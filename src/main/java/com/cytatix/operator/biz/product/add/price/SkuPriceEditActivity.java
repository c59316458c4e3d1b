/*
 * Edits the per-SKU prices of one product across its distribution units and spec combinations,
 * then caches the edited list for the screen that opened it. initData deserializes units and specs
 * from the intent, initViews builds the spec filter headers, unit grid and SKU list, and then
 * loads the price ratio setting followed by the cached SKU list. Two lists are kept: skuModels
 * holds every SKU, while filteredSkuModels holds SerializeUtils.deepCopy results for the SKUs
 * matching the spec filter and backs the adapter; each edit path writes to both, matching entries
 * by element ids. After a change, ProductUtils.fillCanInputPriceLists rebuilds the editable rows
 * for the selected unit before the adapter is notified. Saving checks limit and empty prices, then
 * hands skuModels to cacheSkuModels under a key chosen by the entry type.
 */
package com.cytatix.operator.biz.product.add.price;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivitySkuPriceEditBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CorporationMultiCost;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductMultiCostModel;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CostUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ElementUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.Throttler;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ProductMultiCostDialog;
import com.cytatix.operator.widget.SalesCommissionDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.VolumeSetPriceDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SkuPriceEditActivity extends InjectableBindingActivity<ActivitySkuPriceEditBinding> implements View.OnClickListener {

    /**
     * Set to this activity in initData and used as the Context for dialogs, adapters, popups and
     * ProductUtils calls.
     */
    private Activity hostActivity;

    private UnitAdapter unitAdapter;
    private SkuPriceAdapter skuPriceAdapter;

    private List<Product.Unit> units; //分销单位
    private List<Spec> specs; //规格
    /**
     * Holds one entry per spec, in spec order; entry i is compared with element i of each SKU when
     * filtering.
     */
    private List<SpecElement> selectedElements; //当前选中的规格值

    private List<ImageView> specArrows; //规格箭头
    private List<TextView> specNameViews; //规格名字

    private List<ProductSkuModel> skuModels; //所有sku
    private List<ProductSkuModel> filteredSkuModels; //过滤后的sku

    /**
     * Null until loadPriceRatioSetting succeeds; applyPriceChange, recalcRelatedPrices and the
     * sync helpers read it, and the SKU list only loads after it is set.
     */
    private PriceRatioSettingResp priceRatioSetting; //售价比例设置

    @Inject
    CorporationManager shopManager;
    /**
     * Kept so onCostClick and showMultiCostDialog can check isShowing and refuse to open a second
     * cost dialog.
     */
    private ProductMultiCostDialog multiCostDialog; // 多供货商成本弹窗
    private boolean openCostType = false; //是否开启cost成本类型
    private boolean multiCostEnabled = false; // 是否开启多供货商功能
    private double freightCost; //运费
    /**
     * Index into units; the cost dialog and the per-type switch in applyPriceLists act only when
     * it is 0.
     */
    private int selectedUnitIndex = 0; //选择的分销单位
    /**
     * Holds one of No, TYPE_ADD, TYPE_RATIO or TYPE_PERCENT; loadSkuModels and
     * applySalesCommission set it, and it is passed to the commission and volume-set dialogs.
     */
    private int commissionType = No; // 批量设置佣金类型
    private boolean enableUnitFlag = false; //是否开启分销单位
    private double commissionValue = 0; //批量设置佣金
    /**
     * 防抖阀，防止重复弹出多供货商弹窗
     */
    private final Throttler requestLimiter = new Throttler();

    /**
     * Commission type codes compared with ProductSkuModel.salesCommissionsType; No is only the
     * starting value, since loadSkuModels maps any code other than TYPE_RATIO or TYPE_PERCENT to
     * TYPE_ADD.
     */
    private static final int No = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_RATIO = 2;
    private static final int TYPE_PERCENT = 3;

    /**
     * The product extra carries a flag word that initData tests for bit 0x800. initData also reads
     * a freight_cost extra that this method does not set, so freightCost is 0 unless the caller
     * adds that extra itself.
     */
    public static Intent newIntent(Context packageContext, byte[] productUnitList, byte[] specDetailList, int fromType, long product) {
        Intent intent = new Intent(packageContext, SkuPriceEditActivity.class);
        intent.putExtra("product_unit_list", productUnitList);
        intent.putExtra("spec_detail_list", specDetailList);
        intent.putExtra("from_type", fromType);
        intent.putExtra("product", product);
        return intent;
    }

    /**
     * Loads the price ratio setting first and only then the SKU list, so priceRatioSetting is set
     * before any price row can be edited; on failure the keyboard is hidden and the screen closes.
     */
    private void loadPriceRatioSetting() {
        showToast("");
        addDisposable(shopManager.loadPriceRatioSetting(new Callback<PriceRatioSettingResp>() {
            @Override
            public void onSuccess(PriceRatioSettingResp result) {
                priceRatioSetting = result;
                loadSkuModels();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                hostActivity.finish();
            }
        }));
    }

    private void loadSkuModels() {
        showToast("");
        // Reads the SKU list cached under this key. A null or empty list closes the screen, since
        // the commission setup below reads skuModels.get(0).
        addDisposable(DIProvider.getShopManager().getCustomerManager().loadSkuModels("local.big_data.sku_model.to_sku_price_edit", new Callback<List<ProductSkuModel>>() {

            @Override
            public void onSuccess(List<ProductSkuModel> result) {
                hideKeyboard();
                skuModels = result;
                if (skuModels == null || skuModels.isEmpty()) {
                    finish();
                    return;
                }
                // 佣金
                int type = skuModels.get(0).salesCommissionsType;
                switch (type) {
                    case TYPE_RATIO:
                        commissionType = TYPE_RATIO;
                        commissionValue = skuModels.get(0).salesCommissions;
                        binding.sjiSalesCommissions.setSettingText(R.string.fixed_proportion);
                        break;
                    case TYPE_PERCENT:
                        commissionType = TYPE_PERCENT;
                        commissionValue = skuModels.get(0).salesCommissions;
                        binding.sjiSalesCommissions.setSettingText(R.string.fixed_proportion);
                        break;
                    default:
                        commissionType = TYPE_ADD;
                        commissionValue = skuModels.get(0).salesCommissions;
                        binding.sjiSalesCommissions.setSettingText(R.string.fixed_amount);
                }

                // 初始化 skuModels 价格列表
                for (ProductSkuModel skuModel : skuModels) {
                    // Each model's unit price map is built from its priceList before the copies
                    // for the filtered list are made.
                    skuModel.initSkuUnitPriceMap();
                }

                filteredSkuModels.clear();
                // The filtered list is filled from SerializeUtils.deepCopy(skuModels) rather than
                // the same list, so later edits write to both lists separately and pair entries by
                // element ids.
                filteredSkuModels.addAll(SerializeUtils.deepCopy(skuModels));

                // When openCostType is set and multi-cost is off, entering a purchase price (code
                // -5) resets cost to purchasePrice plus freightCost in applyPriceLists and
                // applyPriceChange.
                openCostType = shopManager.getCorpSettingRead().checkOpenCostType(4);
                // Rebuilds the editable rows of the filtered SKUs for the selected unit and its
                // unitRatio before the list is redrawn.
                ProductUtils.fillCanInputPriceLists(hostActivity, filteredSkuModels, selectedUnitIndex, units.get(selectedUnitIndex).unitRatio, enableUnitFlag, openCostType, freightCost, multiCostEnabled);
                skuPriceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                hostActivity.finish();
            }
        }));

    }

    /**
     * Only clicks on the tv_unit child switch units; the selection flags are reset so exactly one
     * unit is marked, then the editable rows are rebuilt for the new unit's ratio.
     */
    private void onUnitClick(BaseQuickAdapter adapter, View view, int index) {
        if (view.getId() == R.id.tv_unit) {
            selectedUnitIndex = index;
            for (int i = 0; i < units.size(); i++) {
                units.get(i).setSelected(i == selectedUnitIndex);
            }
            unitAdapter.notifyDataSetChanged();

            ProductUtils.fillCanInputPriceLists(hostActivity, filteredSkuModels, selectedUnitIndex, units.get(selectedUnitIndex).unitRatio, enableUnitFlag, openCostType, freightCost, multiCostEnabled);
            skuPriceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 应用批量佣金设置。仅当类型变化 或 值变化时才刷新视图。
     */
    private void applySalesCommission(int type, double value) {
        // Returns early when the type is unchanged and NumberUtils.isZeroWithinPrecision reports
        // the value difference as zero at precision 2, so confirming the same setting redraws
        // nothing.
        if (this.commissionType == type && NumberUtils.isZeroWithinPrecision(this.commissionValue - value, 2)) {
            return;
        }
        this.commissionValue = value;
        this.commissionType = type;
        binding.sjiSalesCommissions.setSettingText(type == TYPE_ADD ? R.string.fixed_amount : R.string.fixed_proportion);

        // For TYPE_ADD each SKU's salesCommissions is reset to 0; for the other types it takes the
        // batch value. Example: TYPE_RATIO with 5 sets salesCommissions to 5 on every filtered SKU
        // and, in the loop below, on every SKU in skuModels, including those hidden by the filter.
        for (ProductSkuModel model : filteredSkuModels) {
            model.salesCommissionsType = commissionType;
            model.salesCommissions = commissionType == TYPE_ADD ? 0 : commissionValue;
        }
        ProductUtils.fillCanInputPriceLists(hostActivity, filteredSkuModels, selectedUnitIndex, units.get(selectedUnitIndex).unitRatio, enableUnitFlag, openCostType, freightCost, multiCostEnabled);
        skuPriceAdapter.notifyDataSetChanged();

        for (ProductSkuModel model : skuModels) {
            model.salesCommissionsType = commissionType;
            model.salesCommissions = commissionType == TYPE_ADD ? 0 : commissionValue;
        }
    }

    /**
     * 规格筛选回调，根据选中的规格值过滤 sku
     */
    private void onSpecElementSelected(int specIndex, int elementIndex, SpecElement specElement) {
        // Choosing the element already selected for this spec does nothing, so no filter pass or
        // redraw runs.
        if (selectedElements.get(specIndex).elementId == specs.get(specIndex).specElements.get(elementIndex).elementId) {
            return;
        }
        selectedElements.set(specIndex, specs.get(specIndex).specElements.get(elementIndex));
        //设置筛选顶部名字
        if (elementIndex == 0) {
            specNameViews.get(specIndex).setText(specs.get(specIndex).specName);
        } else {
            specNameViews.get(specIndex).setText(selectedElements.get(specIndex).elementName);
        }
        //执行过滤
        filteredSkuModels.clear();
        for (ProductSkuModel model : skuModels) {
            switch (model.elements.size()) {
                case 1:
                    if (selectedElements.get(0).elementId != -1L && selectedElements.get(0).elementId != model.elements.get(0).elementId) {
                        continue;
                    }
                    break;
                case 2:
                    if ((selectedElements.get(0).elementId != -1L && selectedElements.get(0).elementId != model.elements.get(0).elementId)
                            || (selectedElements.get(1).elementId != -1L && selectedElements.get(1).elementId != model.elements.get(1).elementId)) {
                        continue;
                    }
                    break;
                case 3:
                    if ((selectedElements.get(0).elementId != -1L && selectedElements.get(0).elementId != model.elements.get(0).elementId)
                            || (selectedElements.get(1).elementId != -1L && selectedElements.get(1).elementId != model.elements.get(1).elementId)
                            || (selectedElements.get(2).elementId != -1L && selectedElements.get(2).elementId != model.elements.get(2).elementId)) {
                        continue;
                    }
                    break;
                // SKUs with no elements or more than three elements are never added to the
                // filtered list.
                default:
                    continue;
            }
            filteredSkuModels.add(SerializeUtils.deepCopy(model));
        }

        ProductUtils.fillCanInputPriceLists(hostActivity, filteredSkuModels, selectedUnitIndex, units.get(selectedUnitIndex).unitRatio, enableUnitFlag, openCostType, freightCost, multiCostEnabled);
        skuPriceAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新列表
     */
    private void refreshSkuList() {
        // Runs on the main thread after applyPriceLists has written the batch values; also hides
        // the keyboard left open by the dialog.
        skuPriceAdapter.notifyDataSetChanged();
        hideKeyboard();
    }

    /**
     * 应用批量设置的价格
     */
    private void applyPriceLists(List priceLists) {
        // Entries are read as ProductSkuModel.PriceList; an element of another type throws
        // ClassCastException when this loop reaches it.
        for (ProductSkuModel.PriceList structure : (List<ProductSkuModel.PriceList>) priceLists) {
            for (ProductSkuModel model : filteredSkuModels) {
                // With the first unit selected, priceTypeCode picks the field: 0 sets cost unless
                // multi-cost is on, -1 limitPrice, -5 purchasePrice, -2 salesCommissions, -3 and
                // -4 are ignored, and any other code sets that price type in every unit.
                if (selectedUnitIndex == 0) {
                    switch (structure.priceTypeCode) {
                        case 0:
                            // 多供货商模式下成本由弹窗计算，跳过 volume set 写入
                            if (!multiCostEnabled) {
                                model.cost = structure.price;
                            }
                            break;
                        case -1:
                            model.limitPrice = structure.price;
                            break;
                        case -5:
                            model.purchasePrice = structure.price;
                            if (openCostType && !multiCostEnabled) {
                                // Example: purchase price 8 with freightCost 2 gives cost 10.
                                model.cost = model.purchasePrice + freightCost;
                            }
                            break;
                        case -2:
                            model.salesCommissions = structure.price;
                            break;
                        case -3:
                        case -4:
                            break;
                        default:
                            for (ProductSkuModel.PriceList priceList : model.priceList) {
                                if (structure.priceTypeCode == priceList.priceTypeCode) {
                                    // Example: a batch price of 5 with unit ratios 1 and 6 gives 5
                                    // in unit 0 and 30 in unit 1.
                                    priceList.price = structure.price * units.get(priceList.unitIndex).unitRatio;
                                }
                            }
                            break;
                    }
                } else {
                    // With another unit selected, only rows of the same type in the entry's unit
                    // or a later unit change, scaled by the ratio between units. Example: ratios
                    // 1, 6 and 24 with unit 1 set to 30 give unit 2 a price of 24 / 6 * 30 = 120
                    // and leave unit 0 as it was.
                    for (ProductSkuModel.PriceList priceList : model.priceList) {
                        if (structure.priceTypeCode == priceList.priceTypeCode && priceList.unitIndex >= structure.unitIndex) {
                            priceList.price = units.get(priceList.unitIndex).unitRatio / units.get(structure.unitIndex).unitRatio * structure.price;
                        }
                    }
                }
            }
        }

        // The editable rows are rebuilt before the copy-back, so skuModels receives the filtered
        // SKUs' values after that rebuild.
        ProductUtils.fillCanInputPriceLists(hostActivity, filteredSkuModels, selectedUnitIndex, units.get(selectedUnitIndex).unitRatio, enableUnitFlag, openCostType, freightCost, multiCostEnabled);

        // Copies the edited fields and price entries from each filtered SKU to every skuModels
        // entry with the same element ids; addAll places the same PriceList objects in both lists,
        // and the unit price map is then rebuilt from them.
        for (ProductSkuModel filterModel : filteredSkuModels) {
            for (ProductSkuModel model : skuModels) {
                if (ElementUtils.haveSameElementIds(filterModel.elements, model.elements)) {
                    model.cost = filterModel.cost;
                    model.skuNo = filterModel.skuNo;
                    model.limitPrice = filterModel.limitPrice;
                    model.purchasePrice = filterModel.purchasePrice;
                    model.salesCommissions = filterModel.salesCommissions;
                    model.salesCommissionsType = filterModel.salesCommissionsType;

                    model.priceList.clear();
                    model.priceList.addAll(filterModel.priceList);
                    model.initSkuUnitPriceMap();
                }
            }
        }
        // The list refresh is posted to the main thread.
        TaskDispatcher.getInstance().runOnMain(this::refreshSkuList);
    }

    /**
     * 保存批量设置后价格
     */
    private void savePriceLists(List priceLists) {
        // An empty batch is ignored; otherwise the saving message is shown and the update is
        // posted to the main thread, where applyPriceLists later posts the list refresh as well.
        if (priceLists.isEmpty()) {
            return;
        }
        showErrorCode(R.string.saving);
        TaskDispatcher.getInstance().runOnMain(() -> applyPriceLists(priceLists));
    }

    /**
     * Copies the SKU's limitPrice into an editable row of code -1, only when salePriceRatio is
     * non-zero, which is the case in which applyPriceChange recomputes limitPrice; used after a
     * base sale price is entered.
     */
    private void syncLimitPriceOnInput(ProductSkuModel model, ProductSkuModel.PriceList priceList) {
        if (priceList.priceTypeCode == -1 && priceRatioSetting.salePriceRatio != 0) {
            priceList.price = model.limitPrice;
        }
    }

    /**
     * Same copy as syncLimitPriceOnInput, used after a cost edit recomputes limitPrice.
     */
    private void syncLimitPriceOnCalc(ProductSkuModel model, ProductSkuModel.PriceList priceList) {
        if (priceList.priceTypeCode == -1 && priceRatioSetting.salePriceRatio != 0) {
            priceList.price = model.limitPrice;
        }
    }

    /**
     * Copies cost into an editable row of code 0; used after a purchase price edit has recomputed
     * cost.
     */
    private static void syncCostPrice(ProductSkuModel model, ProductSkuModel.PriceList priceList) {
        if (priceList.priceTypeCode == 0) {
            priceList.price = model.cost;
        }
    }

    /**
     * Same copy as syncLimitPriceOnInput, used after a purchase price edit has changed cost and
     * limitPrice.
     */
    private void syncLimitPriceOnRatio(ProductSkuModel model, ProductSkuModel.PriceList priceList) {
        if (priceList.priceTypeCode == -1 && priceRatioSetting.salePriceRatio != 0) {
            priceList.price = model.limitPrice;
        }
    }

    /**
     * 显示单 SKU 多供货商成本弹窗。
     * <p>
     * 保存回调时同步把 costs/cost 回写到当前 SKU 以及 {@code skuModels} 中
     * 与当前 SKU elements 一致（{@link ElementUtils#haveSameElementIds}）的条目，
     * 然后重新填充表格 UI。
     *
     * @param position        当前行在 {@code filteredSkuModels} 中的下标
     * @param corpCosts       租户当前配置的多供货商成本
     */
    private void showMultiCostDialog(int position, List<CorporationMultiCost> corpCosts) {
        // The cost dialog opens only in multi-cost mode with the first unit selected, for a row
        // index inside filteredSkuModels, and not while another cost dialog is showing.
        if (!multiCostEnabled || selectedUnitIndex != 0) {
            return;
        }

        if (position < 0 || position >= filteredSkuModels.size()) {
            return;
        }
        if (multiCostDialog != null && multiCostDialog.isShowing()) {
            return;
        }

        ProductSkuModel skuModel = filteredSkuModels.get(position);

        // CostUtils.calculateMultiCost is given the corporation costs, the SKU's productMultiCost
        // and its cost; when result.adjusted is false the empty-cost message is shown and no
        // dialog opens.
        CostUtils.CostResult result = CostUtils.calculateMultiCost(
                corpCosts,
                skuModel.productMultiCost,
                skuModel.cost,
                getScreenWidth()
        );

        if (!result.adjusted) {
            showToastRes(R.string.product_multi_cost_empty);
            return;
        }

        ProductMultiCostDialog dialog = new ProductMultiCostDialog(
                hostActivity,
                result.productMultiCost,
                getScreenWidth(),
                PermissionUtils.canEditCost()
        );
        dialog.setConfirmListener(new ProductMultiCostDialog.CostConfirmListener() {
            @Override
            public void onConfirm(List<? extends ProductMultiCostModel> confirmedProductMultiCost, double cost) {
                // 先写回当前 SKU
                skuModel.productMultiCost = new ArrayList<>(confirmedProductMultiCost);
                skuModel.cost = cost;

                // 再把同 elements 组合的 skuModels 条目也同步（拷贝一份）
                for (ProductSkuModel model : skuModels) {
                    if (ElementUtils.haveSameElementIds(model.elements, skuModel.elements)) {
                        model.productMultiCost = CostUtils.copyCosts(confirmedProductMultiCost);
                        model.cost = cost;
                        // Only the first skuModels entry with matching element ids is updated, and
                        // it gets the list from CostUtils.copyCosts rather than the dialog's list.
                        break;
                    }
                }

                ProductUtils.fillCanInputPriceLists(hostActivity, filteredSkuModels, selectedUnitIndex, units.get(selectedUnitIndex).unitRatio, enableUnitFlag, openCostType, freightCost, multiCostEnabled);
                skuPriceAdapter.notifyDataSetChanged();
            }
        });
        // Stored so that later taps can see the dialog is still showing and return.
        multiCostDialog = dialog;
        dialog.show();
    }

    /**
     * Caches the SKUs under the action key; success returns result code 10016 to the caller and
     * closes, while failure only hides the keyboard and keeps the edits on screen.
     */
    private void submitSkus(String action, List<ProductSkuModel> skuModels) {
        showToast("");
        addDisposable(DIProvider.getShopManager().getCustomerManager().cacheSkuModels(action, skuModels, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                hideKeyboard();
                setResult(10016);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    @Override
    protected void afterInit() {
        // unitAdapter is created in initViews only when there is more than one unit; when it is
        // null no unit click listener is attached.
        setClickListeners(this, binding.llSpec1, binding.llSpec2, binding.llSpec3, binding.tvVolumeSet, binding.tvSave, binding.sjiSalesCommissions);
        if (unitAdapter != null) {
            unitAdapter.setOnItemChildClickListener((adapter, view, position) -> onUnitClick(adapter, view, position));
        }
    }

    @Override
    protected void initViews() {
        // The commission row is shown only when PermissionUtils.hasProductPermission(1024L) passes
        // and bit 0x80000 of the product flag is set.
        binding.sjiSalesCommissions.setVisibility(PermissionUtils.hasProductPermission(1024L)
                && (shopManager.getProductSettingRead().getProductFlag() & 0x80000L) != 0 ? View.VISIBLE : View.GONE);
        // Shows one header per spec and collects its arrow and name views in spec order; a spec
        // count outside 1 to 3 sets up no header views. With one spec the other two headers stay
        // INVISIBLE and the filter dividers are turned off.
        switch (specs.size()) {
            case 1: // 1 个规格
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.INVISIBLE);
                binding.llSpec3.setVisibility(View.INVISIBLE);
                specArrows.add(binding.ivSpec1);
                specNameViews.add(binding.tvSpec1);

                specNameViews.get(0).setText(specs.get(0).specName);
                binding.llFilter.setShowDividers(0);
                break;
            case 2: // 2 个规格
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.GONE);
                specArrows.add(binding.ivSpec1);
                specArrows.add(binding.ivSpec2);
                specNameViews.add(binding.tvSpec1);
                specNameViews.add(binding.tvSpec2);

                specNameViews.get(0).setText(specs.get(0).specName);
                specNameViews.get(1).setText(specs.get(1).specName);
                break;
            case 3: // 3 个规格
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.VISIBLE);
                specArrows.add(binding.ivSpec1);
                specArrows.add(binding.ivSpec2);
                specArrows.add(binding.ivSpec3);
                specNameViews.add(binding.tvSpec1);
                specNameViews.add(binding.tvSpec2);
                specNameViews.add(binding.tvSpec3);

                specNameViews.get(0).setText(specs.get(0).specName);
                specNameViews.get(1).setText(specs.get(1).specName);
                specNameViews.get(2).setText(specs.get(2).specName);
                break;
        }
        // With a single unit the unit grid is hidden and unitAdapter stays null; otherwise the
        // units are laid out three per row.
        if (units.size() == 1) {
            binding.rvUnit.setVisibility(View.GONE);
        } else {
            binding.rvUnit.setVisibility(View.VISIBLE);
            unitAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, units);
            GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 3);
            binding.rvUnit.setLayoutManager(layoutManager);
            binding.rvUnit.setHasFixedSize(true);
            binding.rvUnit.setItemAnimator(new DefaultItemAnimator());
            binding.rvUnit.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_15), 0, 3));
            binding.rvUnit.setAdapter(unitAdapter);
        }

        // The SKU adapter receives the filteredSkuModels list; the code changes that list in place
        // and notifies the adapter rather than supplying a new list.
        skuPriceAdapter = new SkuPriceAdapter(R.layout.item_of_sku_price, hostActivity, filteredSkuModels, getScreenWidth(), multiCostEnabled);
        binding.rvSkuPrice.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvSkuPrice.setItemAnimator(new DefaultItemAnimator());
        binding.rvSkuPrice.setHasFixedSize(true);
        binding.rvSkuPrice.setAdapter(skuPriceAdapter);

        // Starts the ratio-setting then SKU-list loading chain once all views exist.
        loadPriceRatioSetting();
    }

    /**
     * 单个价格输入后联动计算，并刷新当前 SKU 中其他可输入价格
     */
    public void onSkuPriceChanged(int position, int index, double price, SkuPriceEditAdapter adapter) {
        // position indexes filteredSkuModels and index indexes that SKU's canInputPriceList. The
        // new price is applied to the displayed SKU, then to the first skuModels entry with the
        // same element ids, both times with the displayed SKU as template.
        ProductSkuModel model = filteredSkuModels.get(position);
        ProductSkuModel.PriceList priceList = model.canInputPriceList.get(index);
        priceList.price = price;
        boolean priceChanged = applyPriceChange(model, priceList, model);
        for (ProductSkuModel skuModel : skuModels) {
            if (ElementUtils.haveSameElementIds(skuModel.elements, model.elements)) {
                applyPriceChange(skuModel, priceList, model);
                break;
            }
        }
        // When linked prices changed, the other rows of this SKU are rebound with payload kp while
        // the edited row is skipped. Example: with 4 rows and index 2, rows 0 to 1 and row 3 are
        // notified; with index 0, rows 1 to 3.
        if (priceChanged) {
            if (index == 0) {
                adapter.notifyItemRangeChanged(1, model.canInputPriceList.size() - 1, "kp");
            } else if (index == model.canInputPriceList.size() - 1) {
                adapter.notifyItemRangeChanged(0, index, "kp");
            } else {
                adapter.notifyItemRangeChanged(0, index, "kp");
                adapter.notifyItemRangeChanged(index + 1, model.canInputPriceList.size() - index - 1, "kp");
            }
        }
    }

    /**
     * 点击成本：多供货商模式下加载多供货商成本并弹窗
     */
    public void onCostClick(int position) {
        // Same guards as showMultiCostDialog, plus requestLimiter.tryPass; when it refuses, the
        // tap is dropped.
        if (multiCostEnabled && selectedUnitIndex == 0 && position >= 0 && position < filteredSkuModels.size()) {
            if (multiCostDialog != null && multiCostDialog.isShowing()) {
                return;
            }
            if (!requestLimiter.tryPass()) {
                return;
            }
            // Uses the corporation costs already held by shopManager when present, otherwise loads
            // them first; a load failure shows the empty-cost message.
            List<CorporationMultiCost> corpCosts = shopManager.getMultiCosts();
            if (corpCosts.isEmpty()) {
                shopManager.loadMultiCosts(new Callback<List<CorporationMultiCost>>() {
                    @Override
                    public void onSuccess(List<CorporationMultiCost> result) {
                        showMultiCostDialog(position, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToastRes(R.string.product_multi_cost_empty);
                    }
                });
            } else {
                showMultiCostDialog(position, corpCosts);
            }
        }
    }

    @Override
    protected void initData() {
        // Creates the working lists and reads the intent: the product extra is a flag word whose
        // bit 0x800 turns on distribution units, and units and specs are deserialized. Null or
        // empty units or specs close the screen before any selection is set up.
        hostActivity = this;
        specArrows = new ArrayList();
        specNameViews = new ArrayList();
        selectedElements = new ArrayList();

        skuModels = new ArrayList();
        filteredSkuModels = new ArrayList();
        long productFlag = getIntent().getLongExtra("product", 0);
        freightCost = getIntent().getDoubleExtra("freight_cost", 0);
        multiCostEnabled = shopManager.isMultiCostEnabled();
        enableUnitFlag = (productFlag & 0x800L) != 0;
        units = (List<Product.Unit>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        specs = (List<Spec>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));

        if (units == null || units.isEmpty() || specs == null || specs.isEmpty()) {
            finish();
            return;
        }

        for (int i = 0; i < units.size(); i++) {
            units.get(i).setSelected(i == selectedUnitIndex);
        }
        // Each spec gets an element from R.string.all inserted at index 0 of its deserialized
        // list, with the other elements' choose flags cleared, and that element starts as the
        // spec's selection.
        for (Spec spec : specs) {
            for (SpecElement element : spec.specElements) {
                element.choose = false;
            }
            spec.specElements.add(0, new SpecElement(getString(R.string.all), true));
            //这里选择是默认选择第一个
            selectedElements.add(spec.specElements.get(0));
        }
    }

    @Override
    public void onBackPressed() {
        // Back press asks for confirmation; only confirm finishes the screen without caching the
        // edits, and cancel leaves it open.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.sku_price_exit_hint))
                .setConfirmText(getString(R.string.confirm_exit1))
                .build(hostActivity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onConfirm(View view) {
                hostActivity.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_spec1: // 点击规格1
                showSpecFilter(0);
                break;
            case R.id.ll_spec2:// 点击规格2
                showSpecFilter(1);
                break;
            case R.id.ll_spec3: // 点击规格3
                showSpecFilter(2);
                break;
            case R.id.sji_sales_commissions:  // 佣金
                showCommissionDialog();
                break;
            case R.id.tv_volume_set: // 批量设置
                showVolumeSetDialog();
                break;
            case R.id.tv_save:

                // When the limit price check is on, saving stops if any enabled price of any SKU
                // is below limitPrice scaled to its unit. Example: limitPrice 5 with unitRatio 6
                // requires at least 30, so a price of 28 shows the warning and nothing is saved.
                if (CorporationManager.getScanSettings().checkLimitPrice) {
                    for (ProductSkuModel model : skuModels) {
                        for (ProductSkuModel.PriceList priceList : model.priceList) {
                            if (model.limitPrice * units.get(priceList.unitIndex).unitRatio > priceList.price && PriceTypeUtils.isPriceTypeEnabled(priceList.priceTypeId)) {
                                new OneButtonDialog.Builder()
                                        .setTitle(getString(R.string.limited_price_hint))
                                        .build(hostActivity)
                                        .show();
                                return;
                            }
                        }
                    }
                }

                // The first SKU with an enabled price that counts as zero opens a confirm dialog;
                // confirming submits a SerializeUtils.deepCopy of skuModels, while with no such
                // price skuModels itself is submitted.
                for (ProductSkuModel model : skuModels) {
                    boolean hasEmptyPrice = false;
                    for (ProductSkuModel.PriceList priceList : model.priceList) {
                        if (NumberUtils.isZeroWithinPrecision(priceList.price, getScreenWidth()) && PriceTypeUtils.isPriceTypeEnabled(priceList.priceTypeId)) {
                            hasEmptyPrice = true;
                            break;
                        }
                    }
                    if (hasEmptyPrice) {
                        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                                .setTitle(getString(R.string.sku_price_no_input))
                                .setConfirmText(getString(R.string.continue_save))
                                .build(hostActivity);
                        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                            @Override
                            public void onCancel(View view) {

                            }

                            @Override
                            public void onConfirm(View view) {
                                submitSkus(resolveSubmitAction(), SerializeUtils.deepCopy(skuModels));
                            }
                        });
                        dialog.show();
                        return;
                    }
                }
                submitSkus(resolveSubmitAction(), skuModels);
                break;
            default:
                break;
        }
    }

    @Override
    protected ActivitySkuPriceEditBinding createBinding() {
        return ActivitySkuPriceEditBinding.inflate(getLayoutInflater());
    }

    /**
     * 根据入口类型解析保存 SKU 的缓存 key，其他入口返回空串。
     */
    private String resolveSubmitAction() {
        // Entry types 66 and 68 share the add-product key and 67 uses the table key; any other
        // type yields an empty key.
        int fromType = getIntent().getIntExtra("from_type", 0);
        switch (fromType) {
            case 66:
            case 68:
                return "local.big_data.sku_model.to_add_product";
            case 67:
                return "local.big_data.sku_model.to_table_full";
            default:
                return "";
        }
    }

    private void clearSpecArrow(int index) {
        specArrows.get(index).setSelected(false);
    }

    private void showCommissionDialog() {
        // The dialog opens with the current batch type and value; its result goes to
        // applySalesCommission, which ignores an unchanged setting.
        SalesCommissionDialog dialog = new SalesCommissionDialog(hostActivity, commissionType, commissionValue);
        dialog.setListener((newType, value) -> applySalesCommission(newType, value));
        dialog.show();
    }

    private void showSpecFilter(final int index) {
        // The spec's arrow is marked selected while the popup shows and cleared by the dismiss
        // listener; a chosen item goes to onSpecElementSelected with the spec index and item
        // index.
        SelectListPopup popup = new SelectListPopup<>(hostActivity, specs.get(index).specElements);
        popup.setSelectListener((SelectListPopup.OnItemSelectListener<SpecElement>) (i, element) -> {
            onSpecElementSelected(index, i, element);
        });
        popup.setDismissListener(() -> {
            clearSpecArrow(index);
        });
        popup.show(hostActivity, binding.llFilter);
        specArrows.get(index).setSelected(true);
    }

    private void showVolumeSetDialog() {
        // The batch rows are built for the current unit, commission and cost settings; on confirm
        // the edited rows go to savePriceLists.
        List<ProductSkuModel.PriceList> priceLists = ProductUtils.buildPriceListForDisplay(hostActivity, commissionType, commissionValue, selectedUnitIndex, enableUnitFlag, openCostType, multiCostEnabled);

        VolumeSetPriceDialog dialog = new VolumeSetPriceDialog(hostActivity, priceLists, getScreenWidth());
        dialog.setOnConfirmListener(structures -> savePriceLists(structures));
        dialog.show();
    }

    /**
     * Recomputes price types 1 to 6 from a base price using their configured ratios, skipping the
     * type being edited and any ratio of 0. Each row is scaled by the unit ratio from
     * DoubleUtil.divide2 and rounded to numPrecision. Example: base 10 in unit 0, price1Ratio 1.2
     * and a row whose unit ratio is 6 gives 10 * 1.2 * 6 = 72.
     */
    private void recalcRelatedPrices(List<ProductSkuModel.PriceList> priceLists, double price, int unitIndex, int currentPriceType) {
        double unitRatio;
        for (ProductSkuModel.PriceList priceList : priceLists) {
            // The loop stops at the first row whose unit is below the base unit, so rows after it
            // are not reached even if they are in a later unit.
            if (priceList.unitIndex < unitIndex) {
                break;
            }

            unitRatio = DoubleUtil.divide2(units.get(priceList.unitIndex).unitRatio, units.get(unitIndex).unitRatio);
            switch (priceList.priceTypeCode) {
                case 1:
                    if (priceRatioSetting.price1Ratio != 0 && currentPriceType != 1) {
                        priceList.price = DoubleUtil.roundTo(price * priceRatioSetting.price1Ratio * unitRatio, priceRatioSetting.numPrecision);
                    }
                    break;
                case 2:
                    if (priceRatioSetting.price2Ratio != 0 && currentPriceType != 2) {
                        priceList.price = DoubleUtil.roundTo(price * priceRatioSetting.price2Ratio * unitRatio, priceRatioSetting.numPrecision);
                    }
                    break;
                case 3:
                    if (priceRatioSetting.price3Ratio != 0 && currentPriceType != 3) {
                        priceList.price = DoubleUtil.roundTo(price * priceRatioSetting.price3Ratio * unitRatio, priceRatioSetting.numPrecision);
                    }
                    break;
                case 4:
                    if (priceRatioSetting.price4Ratio != 0 && currentPriceType != 4) {
                        priceList.price = DoubleUtil.roundTo(price * priceRatioSetting.price4Ratio * unitRatio, priceRatioSetting.numPrecision);
                    }
                    break;
                case 5:
                    if (priceRatioSetting.price5Ratio != 0 && currentPriceType != 5) {
                        priceList.price = DoubleUtil.roundTo(price * priceRatioSetting.price5Ratio * unitRatio, priceRatioSetting.numPrecision);
                    }
                    break;
                case 6:
                    if (priceRatioSetting.price6Ratio != 0 && currentPriceType != 6) {
                        priceList.price = DoubleUtil.roundTo(price * priceRatioSetting.price6Ratio * unitRatio, priceRatioSetting.numPrecision);
                    }
                    break;
            }
        }
    }

    /**
     * 将一条价格修改应用到指定 model（当前 SKU 或与其同 elements 的 skuModels 条目）
     *
     * @param model         要修改的条目
     * @param priceList     当前编辑项
     * @param templateModel 用于同步可输入价格的参照 SKU (始终是 filteredSkuModels 的当前条目)
     * @return true 表示发生了价格联动，调用方据此决定是否刷新列表
     */
    private boolean applyPriceChange(ProductSkuModel model, ProductSkuModel.PriceList priceList, ProductSkuModel templateModel) {
        // For the first unit, priceTypeCode picks the field as in applyPriceLists. When
        // basePriceCode is 0, a cost edit also sets limitPrice to cost times salePriceRatio and
        // recomputes prices 1 to 6 from cost. Example: cost 10 with salePriceRatio 1.5 gives
        // limitPrice 15.
        boolean priceChanged = false;
        if (priceList.unitIndex == 0) {
            switch (priceList.priceTypeCode) {
                case 0:
                    // 多供货商模式下成本由弹窗计算，不直接写入
                    if (multiCostEnabled) {
                        break;
                    }

                    model.cost = priceList.price;
                    if (priceRatioSetting.basePriceCode == 0) {
                        if (priceRatioSetting.salePriceRatio != 0) {
                            model.limitPrice = DoubleUtil.roundTo(model.cost * priceRatioSetting.salePriceRatio, priceRatioSetting.numPrecision);
                        }
                        recalcRelatedPrices(model.priceList, model.cost, 0, 0);
                        priceChanged = true;
                        templateModel.canInputPriceList.stream().forEach((p1) -> syncLimitPriceOnCalc(model, p1));
                    }
                    break;
                case -1:
                    model.limitPrice = priceList.price;
                    break;
                // A -5 edit changes cost only when openCostType is set and multi-cost is off; then
                // cost, limitPrice and the related prices follow as for a cost edit, and the
                // template's cost and limit rows are synced.
                case -5:
                    model.purchasePrice = priceList.price;
                    if (openCostType && !multiCostEnabled) {
                        model.cost = model.purchasePrice + freightCost;
                        templateModel.canInputPriceList.stream().forEach((p1) -> syncCostPrice(model, p1));
                        if (priceRatioSetting.basePriceCode == 0) {
                            if (priceRatioSetting.salePriceRatio != 0) {
                                model.limitPrice = DoubleUtil.roundTo(model.cost * priceRatioSetting.salePriceRatio, priceRatioSetting.numPrecision);
                            }
                            recalcRelatedPrices(model.priceList, model.cost, 0, 0);
                            templateModel.canInputPriceList.stream().forEach((p1) -> syncLimitPriceOnRatio(model, p1));
                        }
                        priceChanged = true;
                    }
                    break;
                // Codes -2, -3 and -4 all write salesCommissions and report no linked change.
                case -2:
                case -3:
                case -4:
                    model.salesCommissions = priceList.price;
                    break;
                default:
                    // Any other code is a sale price type: it is set in every unit scaled by
                    // unitRatio. When it is the base price type, each scaled row triggers
                    // recalcRelatedPrices from its unit, and limitPrice becomes the entered price
                    // times salePriceRatio.
                    for (ProductSkuModel.PriceList modelPrice : model.priceList) {
                        if (modelPrice.priceTypeCode == priceList.priceTypeCode) {
                            modelPrice.price = priceList.price * units.get(modelPrice.unitIndex).unitRatio;
                            // 只有在当前售价编辑项 = 基准售价时才联动重算
                            if (priceList.priceTypeCode == priceRatioSetting.basePriceCode) {
                                recalcRelatedPrices(model.priceList, modelPrice.price, modelPrice.unitIndex, priceList.priceTypeCode);
                                priceChanged = true;
                            }
                        }
                    }
                    if (priceList.priceTypeCode == priceRatioSetting.basePriceCode) {
                        if (priceRatioSetting.salePriceRatio != 0) {
                            model.limitPrice = DoubleUtil.roundTo(priceList.price * priceRatioSetting.salePriceRatio, priceRatioSetting.numPrecision);
                        }
                        templateModel.canInputPriceList.stream().forEach((p1) -> syncLimitPriceOnInput(model, p1));
                        priceChanged = true;
                    }
                    break;
            }
        } else {
            // For a later unit only rows of that type in that unit or later are scaled, by the
            // ratio between units; recalculation follows only for the base price type.
            for (ProductSkuModel.PriceList modelPrice : model.priceList) {
                if (modelPrice.priceTypeCode == priceList.priceTypeCode && modelPrice.unitIndex >= priceList.unitIndex) {
                    modelPrice.price = units.get(modelPrice.unitIndex).unitRatio / units.get(priceList.unitIndex).unitRatio * priceList.price;
                    // 只有在当前售价编辑项 = 基准售价时才联动重算
                    if (priceList.priceTypeCode == priceRatioSetting.basePriceCode) {
                        recalcRelatedPrices(model.priceList, modelPrice.price, modelPrice.unitIndex, priceList.priceTypeCode);
                        priceChanged = true;
                    }
                }
            }
        }

        // onSkuPriceChanged refreshes the other rows only when this is true; a limit price or
        // commission edit returns false.
        return priceChanged;
    }

}
