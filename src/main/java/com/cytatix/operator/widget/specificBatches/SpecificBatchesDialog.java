/*
 * Shows a bottom dialog listing a product's stock batches, either as a read-only picker or as an
 * editor that splits one sales order line's quantity across batches of a single warehouse. Batches
 * come page by page from a PageLoader, using a per-SKU query when skuId is nonzero and a
 * per-product query otherwise, and each result reaches the adapter through onBatchesLoaded. In
 * allocation mode bindDetail must run after construction: it copies or creates the batch detail
 * list, picks the warehouse and starts the first load, and the adapter reports quantity edits back
 * through updateTotalsFromEntities. Saving validates the rows, drops empty ones, checks their sum
 * against the line quantity and passes the list to the select listener, while in picker mode a
 * tapped row goes to the pick listener.
 */
package com.cytatix.operator.widget.specificBatches;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;
import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogSpecificBatchesBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SpecificBatchesDialog extends BottomViewBindingDialog<DialogSpecificBatchesBinding> implements View.OnClickListener {

    private final Activity activity;
    private final Product product;
    /**
     * True for the picker mode: filters and the bottom bar are hidden, rows are tapped rather than
     * edited, and the stock query always uses the neqStock bound.
     */
    private final boolean isWarehouseBatchMode;
    private final boolean hasAuxUnit;

    /**
     * Set only by bindDetail, so it stays null in picker mode and the negative-quantity branch of
     * fetchBatchesForSku is skipped there.
     */
    private SaleOrderData.Detail detail;
    private Product.Unit unit;

    private SpecificBatchesAdapter adapter;

    private CommonListSelect batchFilter;
    private SelectListPopup<Warehouse> warehousePopup;
    private Warehouse warehouse;
    private SelectListPopup<CommonListSelect> batchFilterPopup;
    private List<Warehouse> warehouses;
    /**
     * The pager, its registered callback handle and the query objects are created once and reused;
     * each reload mutates the query in place before loading.
     */
    private PageLoader<ProBatchStockEntity> pagedLoader;
    private ViewOption<ProBatchStockEntity> loadHandle;
    private ProductBatchStockPage batchStockPage;
    private ProductBatchStockPage2 batchStockPage2;
    /**
     * Holds the hasMore flag of the last loaded page; onLoadMore requests another page only while
     * it is true.
     */
    private boolean isRefreshing;

    /**
     * When false, the warehouse label has no arrow and tapping it opens nothing.
     */
    private boolean showWarehouseFilter = true;
    /**
     * Zero selects the product-level query across all SKUs; any other value selects the SKU query.
     */
    private final long skuId;
    /**
     * True only when the bound order line already had batch details; it enables batch matching on
     * load and the stock and delivery checks on save.
     */
    private boolean hasBatchDetails;
    private List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails = null;
    /**
     * Keyed by batchId for the adapter; details without a batch id all share key 0, and a repeated
     * id replaces the earlier entry.
     */
    private LongSparseArray<SaleOrderData.SaleProductBatchDetailEntity> batchDetailMap = null;
    private BatchesSelectListener selectListener;
    private BatchPickListener pickListener;

    /**
     * @param isWarehouseBatchMode 仓库明细，没有保存
     */
    public SpecificBatchesDialog(Activity mActivity, boolean isWarehouseBatchMode, long skuId, Product product,
                                 Warehouse warehouse) {
        super(mActivity);
        this.isWarehouseBatchMode = isWarehouseBatchMode;
        this.skuId = skuId;
        this.product = product;
        this.activity = mActivity;
        this.warehouse = warehouse;
        hasAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(product);
        // Runs last because it reads the mode, product and warehouse fields assigned above.
        initViews();
    }

    private void initViews() {
        binding.empty.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setHasFixedSize(true);
        adapter = new SpecificBatchesAdapter(isWarehouseBatchMode, product);
        adapter.bindToRecyclerView(binding.recyclerView);
        initRefresh();
        if (!isWarehouseBatchMode) {
            binding.tvSave.setOnClickListener(this);
            binding.tvClear.setOnClickListener(this);
            binding.tvWarehouse.setOnClickListener(this);
            binding.tvBatchFilter.setOnClickListener(this);
            // Keeps an outside touch from dismissing the dialog while quantities are being
            // entered.
            dialog.setCanceledOnTouchOutside(false);
            loadWarehouses();
            initBatchFilter();
            // The in-app number keyboard is attached only when DeviceChecker is not enabled, and
            // starts hidden.
            if (!DeviceUtils.DeviceChecker.isEnabled()) {
                NumberKeyboardHelper numberKeyboardUtil = new NumberKeyboardHelper(activity, binding.getRoot());
                numberKeyboardUtil.setEnabledState(true);
                numberKeyboardUtil.hideKeyboard();
                adapter.setKeyboardUtil(numberKeyboardUtil);
            }
        } else {
            binding.tvTitle.setText(R.string.warehouse_batch_title);
            binding.line.setVisibility(View.GONE);
            binding.llFilter.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.lineBottom.setVisibility(View.GONE);
            // Picker mode loads at once; allocation mode waits for the autoRefresh in bindDetail,
            // because its query needs the line's warehouse and quantity.
            binding.refreshLayout.autoRefresh();
            adapter.setOnItemClickListener(this::onItemClick);
        }

        // Every dismissal path, including save and row picks, goes through onDismiss to unregister
        // the loader callback.
        dialog.setOnDismissListener(this::onDismiss);
    }

    private void initRefresh() {
        // Load-more starts enabled; onBatchesLoaded then turns it on or off from each page's
        // hasMore flag.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void loadWarehouses() {
        // Without the online flag the list stays empty, the default warehouse is used and the
        // picker label is hidden, so the warehouse cannot be changed.
        if (!CorpSettingUtils.isOnlineFlagSet()) {
            warehouses = new ArrayList<>();
            this.warehouse = DIProvider.getShopManager().getSaleManager().getDefaultWarehouse();
            binding.tvWarehouse.setVisibility(View.GONE);
            return;
        } else {
            warehouses = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
            if (this.warehouse != null) {
                // Swaps the passed warehouse for the matching list instance, so the selected flag
                // lands on the object the popup displays.
                for (Warehouse warehouse : warehouses) {
                    if (warehouse.warehouseId == this.warehouse.warehouseId) {
                        this.warehouse = warehouse;
                        break;
                    }
                }
            } else {
                // With no warehouse given, the first warehouse in the list is used.
                this.warehouse = warehouses.get(0);
            }
        }

        this.warehouse.setSelected(true);

        if (this.warehouse != null) {
            binding.tvWarehouse.setText(warehouse.warehouseName);
        }
    }

    private void initBatchFilter() {
        List<CommonListSelect> filters = new ArrayList<>();
        // Bit 4 adds types 2 and 3, bit 2 adds types 0 and 1; for example batchStatus 6 yields all
        // four, in the order 2, 3, 0, 1.
        boolean allowManual = (product.batchStatus & 4L) != 0;
        boolean allowAuto = (product.batchStatus & 2L) != 0;
        if (allowManual) {
            filters.add(new CommonListSelect(2, context.getString(R.string.batch_item6)));
            filters.add(new CommonListSelect(3, context.getString(R.string.batch_item7)));
        }
        if (allowAuto) {
            filters.add(new CommonListSelect(0, context.getString(R.string.batch_item8)));
            filters.add(new CommonListSelect(1, context.getString(R.string.batch_item9)));
        }
        // The first entry is the default, so type 2 whenever bit 4 is set and type 0 otherwise.
        batchFilter = filters.get(0);
        batchFilter.setSelected(true);
        binding.tvBatchFilter.setText(batchFilter.getTitle());
        batchFilterPopup = new SelectListPopup<>(context, filters);
        batchFilterPopup.setSelectListener(this::onFilterSelected);
    }

    /**
     * Changing the order strategy reloads from the first page but keeps the entered allocations.
     */
    private void onFilterSelected(int position, CommonListSelect select) {
        batchFilter = select;
        binding.tvBatchFilter.setText(select.getTitle());
        reloadBatches(true);
    }

    private void showBatchFilter() {
        if (batchFilterPopup != null) {
            batchFilterPopup.show(KpActivityManager.getInstance().getTopActivity(), binding.tvBatchFilter);
        }
    }

    private void showWarehousePicker() {
        if (!showWarehouseFilter) {
            return;
        }
        // A new popup is built on each tap from the current warehouse list.
        warehousePopup = new SelectListPopup<>(context, warehouses);
        warehousePopup.setSelectListener(this::onWarehouseSelected);
        warehousePopup.show(KpActivityManager.getInstance().getTopActivity(), binding.tvWarehouse);
    }

    private void onWarehouseSelected(int position, Warehouse item) {
        // Picking the current warehouse does nothing; a different one zeroes all allocations,
        // since save stamps one warehouse on every kept row.
        if (warehouse.warehouseId != item.warehouseId) {
            warehouse = item;
            binding.tvWarehouse.setText(item.warehouseName);
            clearAllocations();
            reloadBatches(true);
        }
    }

    /**
     * Updates the query for the current warehouse and filter, then either restarts from the first
     * page (reorder true) or fetches the next page.
     */
    private void reloadBatches(boolean reorder) {
        if (skuId == 0) {
            fetchBatchesForProduct();
        } else {
            fetchBatchesForSku();
        }
        if (reorder) {
            pagedLoader.reloadFirst(loadHandle);
        } else {
            pagedLoader.loadNextPage();
        }
    }

    private void fetchBatchesForProduct() {
        // Creates the pager and query on first use, unregistering any handle left from the other
        // query type before registering a new one.
        if (pagedLoader == null || batchStockPage2 == null) {
            if (pagedLoader != null && loadHandle != null) {
                pagedLoader.delViewOption(loadHandle);
            }
            pagedLoader = DIProvider.getShopManager().getCustomerManager().getProductBatchStockNotSkuPager();
            batchStockPage2 = new ProductBatchStockPage2();
            // Both success and error end the refresh and load-more spinners; success also hands
            // the page to onBatchesLoaded.
            loadHandle = pagedLoader.addViewOption(batchStockPage2, new Callback<ViewOption<ProBatchStockEntity>>() {
                @Override
                public void onSuccess(ViewOption<ProBatchStockEntity> value) {
                    onBatchesLoaded(value.data, value.getHasMore());
                }

                @Override
                public void onError(Throwable throwable) {
                    finishRefresh();
                }
            });
        }
        if (product != null) {
            // The product query takes id lists, here always holding a single id.
            batchStockPage2.productIds = new ArrayList<>();
            batchStockPage2.productIds.add(product.productId);
        }
        if (warehouse != null) {
            batchStockPage2.warehouseIds = new ArrayList<>();
            batchStockPage2.warehouseIds.add(warehouse.warehouseId);
        }
        if (batchFilter != null) {
            batchStockPage2.orderStrategy = batchFilter.getType();
        } else {
            batchStockPage2.orderStrategy = 0;
        }
        // In picker mode or with permission for negative stock the neqStock bound is set to 0,
        // otherwise the gtStock bound; whichever was set earlier on the reused query is not
        // cleared.
        if (isWarehouseBatchMode || AuthorityUtils.canMinusStock()) {
            batchStockPage2.neqStock = 0D;
        } else {
            batchStockPage2.gtStock = 0D;
        }
    }

    private void fetchBatchesForSku() {
        if (pagedLoader == null || batchStockPage == null) {
            if (pagedLoader != null && loadHandle != null) {
                pagedLoader.delViewOption(loadHandle);
            }
            pagedLoader = DIProvider.getShopManager().getCustomerManager().getProductBatchStockPager();
            batchStockPage = new ProductBatchStockPage();
            loadHandle = pagedLoader.addViewOption(batchStockPage, new Callback<ViewOption<ProBatchStockEntity>>() {
                @Override
                public void onSuccess(ViewOption<ProBatchStockEntity> value) {
                    onBatchesLoaded(value.data, value.getHasMore());
                }

                @Override
                public void onError(Throwable throwable) {
                    finishRefresh();
                }
            });
        }
        batchStockPage.skuId = this.skuId;
        if (product != null) {
            batchStockPage.productId = product.productId;
        }
        if (warehouse != null) {
            batchStockPage.warehouseId = warehouse.warehouseId;
        }
        if (batchFilter != null) {
            batchStockPage.orderStrategy = batchFilter.getType();
        } else {
            batchStockPage.orderStrategy = 0;
        }
        if (isWarehouseBatchMode || AuthorityUtils.canMinusStock()) {
            batchStockPage.neqStock = 0D;
        } else {
            batchStockPage.gtStock = 0D;
        }
        // For an order line with negative quantity both stock bounds are cleared, overriding the
        // step above, so the query applies neither stock bound.
        if (!isWarehouseBatchMode) {
            if (detail != null && detail.quantity < 0) {
                batchStockPage.gtStock = null;
                batchStockPage.neqStock = null;
            }
        }

    }

    /**
     * Asks for the next page only while the last page reported more; otherwise just stops the
     * load-more spinner.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (isRefreshing) {
            reloadBatches(false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void onRefresh(RefreshLayout layout) {
        reloadBatches(true);
    }

    private void finishRefresh() {
        binding.refreshLayout.finishLoadMore().finishRefresh();
    }

    private void onBatchesLoaded(List<ProBatchStockEntity> data, boolean hasMore) {
        // Stored before touching the views so onLoadMore still sees the flag even if the binding
        // is gone.
        isRefreshing = hasMore;
        if (binding != null) {
            // The hint shows when the delivered list is empty.
            binding.hint.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            finishRefresh();
            binding.refreshLayout.setEnableLoadMore(hasMore);
            if (hasBatchDetails) {
                // 无批次ID的已分配明细，按批次号和日期匹配到对应批次
                List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails = this.batchDetails;
                for (SaleOrderData.SaleProductBatchDetailEntity entity : batchDetails) {
                    // A detail with batchId 0 is matched to a loaded batch with equal batch
                    // number, manufacture time and failure time; only the first such batch is
                    // changed.
                    if (entity.batchId == 0) {
                        for (ProBatchStockEntity item : data) {
                            if (item.batchNo.equals(entity.batchNo) &&
                                    item.manufactureTime == entity.manufactureTime &&
                                    item.failureTime == entity.failureTime) {
                                // Setting the loaded batch's id to 0 lines it up with the detail
                                // stored under key 0 in batchDetailMap.
                                item.batchId = 0;
                                break;
                            }
                        }
                    }
                }
            }
            adapter.setNewData(data);
        }
    }

    /**
     * Needs the warehouse list from loadWarehouses and the warehouse chosen there, and must run
     * before save, clear or a warehouse change, which all use batchDetails and detail.
     */
    public void bindDetail(SaleOrderData.Detail saleOrderDetail, ProductSkuModel productSkuModel, Product.Unit unit,
                           Warehouse selectedWarehouse) {
        this.detail = saleOrderDetail;
        this.unit = unit;
        adapter.setOnQtyChangedListener(this::updateTotalsFromEntities);
        double realQuantity = 0;
        double realAuxQuantity = 0;
        if (saleOrderDetail.batchDetails != null && !saleOrderDetail.batchDetails.isEmpty()) {
            hasBatchDetails = true;
            // 分批明细过的，以分配的为准
            this.batchDetails = SerializeUtils.deepCopy(saleOrderDetail.batchDetails);
            warehouse.setSelected(false);
            warehouse = null;
            // An existing allocation fixes the warehouse to the one on its first detail.
            long warehouseId = this.batchDetails.get(0).warehouseId;
            for (Warehouse w : warehouses) {
                if (w.warehouseId == warehouseId) {
                    warehouse = w;
                    warehouse.setSelected(true);
                    break;
                }
            }
            // A warehouse missing from the list is rebuilt from the detail's id and name so the
            // label and save still have them; it is not marked selected.
            if (warehouse == null) {
                Warehouse w = new Warehouse();
                warehouse = w;
                warehouse.warehouseId = warehouseId;
                warehouse.warehouseName = batchDetails.get(0).warehouseName;
            }
        } else {
            batchDetails = new ArrayList<>();
            if (selectedWarehouse == null) {
                if (productSkuModel != null && !productSkuModel.stocks.isEmpty()) {
                    // 分配库存最多的仓库
                    Collections.sort(productSkuModel.stocks, SpecificBatchesDialog::compareByStockDesc);
                    long warehouseId = productSkuModel.stocks.get(0).warehouseId;
                    // A top entry with warehouse id 0 is skipped for the next one; for example
                    // stocks of 50 in warehouse 0 and 30 in warehouse 7 choose warehouse 7.
                    if (warehouseId == 0 && productSkuModel.stocks.size() > 1) {
                        warehouseId = productSkuModel.stocks.get(1).warehouseId;
                    }
                    if (warehouse != null) {
                        warehouse.setSelected(false);
                    }
                    // If no listed warehouse matches, the previous warehouse is kept but left
                    // deselected.
                    for (Warehouse w : warehouses) {
                        if (w.warehouseId == warehouseId) {
                            warehouse = w;
                            warehouse.setSelected(true);
                            break;
                        }
                    }
                }
            } else {
                if (warehouse != null) {
                    warehouse.setSelected(false);
                }
                warehouse = selectedWarehouse;
                warehouse.setSelected(true);
            }
        }

        if (warehouse != null) {
            binding.tvWarehouse.setText(warehouse.warehouseName);
        }

        // Builds the batch map and the allocated totals in one pass; a fresh line starts with zero
        // for both.
        batchDetailMap = new LongSparseArray<>();
        for (SaleOrderData.SaleProductBatchDetailEntity batchItem : this.batchDetails) {
            batchDetailMap.put(batchItem.batchId, batchItem);
            realQuantity += batchItem.quantity;
            realAuxQuantity += batchItem.auxiliaryQuantity;
        }
        adapter.setBatchDetails(saleOrderDetail, unit, this.batchDetails, batchDetailMap);

        // Starts the first load now that warehouse, detail and filter are set.
        binding.refreshLayout.autoRefresh();

        binding.tvQtyUnit.setText(unit.unitName);
        if (hasAuxUnit) {
            binding.tvAuxUnit.setVisibility(View.VISIBLE);
            binding.tvAuxUnit.setText(String.format("(%s)", product.auxiliaryUnitName));
        }

        applyTotals(realQuantity, realAuxQuantity);

        String auxiliaryQtyStr = "";
        if (hasAuxUnit) {
            String temp = NumberFormatUtils.format(saleOrderDetail.auxiliaryQuantity,
                    CorpSettingUtils.getProductSettingCount());
            auxiliaryQtyStr = String.format("(%s%s)", temp, product.auxiliaryUnitName);
        }
        // 输入总量
        String s = String.format("%s %s%s%s", context.getString(R.string.order_qty_title),
                NumberFormatUtils.format(saleOrderDetail.quantity, CorpSettingUtils.getProductSettingCount()),
                unit.unitName, auxiliaryQtyStr);
        binding.tvTotalQty.setText(s);
    }

    /**
     * Pushes both totals to the adapter but only the main quantity to the allocated label.
     */
    private void applyTotals(double quantity, double auxiliaryQuantity) {
        adapter.setTotalQty(quantity, auxiliaryQuantity);
        binding.tvAllocatedQty.setText(NumberFormatUtils.format(quantity,
                CorpSettingUtils.getProductSettingCount()));
    }

    /**
     * Zeroes entries instead of removing them so their rows stay editable; save later drops rows
     * that are zero in both units.
     */
    private void clearAllocations() {
        for (SaleOrderData.SaleProductBatchDetailEntity entity : batchDetails) {
            entity.quantity = 0;
            entity.auxiliaryQuantity = 0;
        }
        updateTotalsFromEntities();
        adapter.notifyDataSetChanged();
    }

    public void setWarehouseArrowVisible(boolean visible) {
        showWarehouseFilter = visible;
        if (showWarehouseFilter) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.drop_small_black);
            // setCompoundDrawables draws nothing without bounds, so they are set from the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvWarehouse.setCompoundDrawables(null, null, drawable, null);
        } else {
            binding.tvWarehouse.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Arguments are swapped in the compare, giving descending stock order.
     */
    private static int compareByStockDesc(ProductSkuModel.Stocks a, ProductSkuModel.Stocks b) {
        return Double.compare(b.stock, a.stock);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_batch_filter:
                showBatchFilter();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_clear:
                clearAllocations();
                break;
            case R.id.iv_cancel:
            case R.id.empty:
                dismiss();
                break;
            case R.id.tv_warehouse:
                showWarehousePicker();
                break;
        }
    }

    /**
     * Each failed check shows a toast and returns, leaving the dialog open and batchDetails
     * unchanged.
     */
    private void save() {
        // A fresh allocation without an auxiliary unit skips straight to the sum check.
        if (hasBatchDetails || hasAuxUnit) {
            List<SaleOrderData.SaleProductBatchDetailEntity> entities = this.batchDetails;
            for (SaleOrderData.SaleProductBatchDetailEntity entity : entities) {
                if (hasAuxUnit) {
                    // 主单位数量与辅助单位数量的正负必须一致
                    if (entity.quantity > 0 && entity.auxiliaryQuantity < 0
                            || entity.quantity < 0 && entity.auxiliaryQuantity > 0) {
                        ToastUtil.showShortToast(R.string.input_aux_qty_hint);
                        return;
                    }
                }
                if (hasBatchDetails) {
                    // 验证批次库存是否足够
                    boolean canMinus = AuthorityUtils.canMinusStock();
                    // Each detail is checked against the loaded batch with the same id; a detail
                    // whose batch is not in the loaded data is not checked.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ProBatchStockEntity item = adapter.getData().get(i);
                        if (item.batchId == entity.batchId) {
                            if (!canMinus) {
                                // Available stock is divided by the unit ratio to match the
                                // entered unit; for example 24 available at ratio 12 allows 2, so
                                // entering 3 fails.
                                double availableStock = DoubleUtil.divide2(
                                        item.getAvailableStock(DIProvider.getSettingsHelper().isAvailableStockFlag2Enabled()),
                                        unit.unitRatio);
                                if (entity.quantity > availableStock) {
                                    ToastUtil.showShortToast(R.string.allocation_batch_qty_error1);
                                    return;
                                }
                            }
                            // 分配数量不能少于已发货数量
                            double realDeliverQuantity = entity.realDeliverQuantity;
                            boolean isReturn = realDeliverQuantity != 0;
                            // Because of operator precedence this reads as (delivered positive and
                            // above quantity) or (delivered negative and below quantity); for
                            // example 5 delivered with 3 allocated fails.
                            if (isReturn && (realDeliverQuantity > 0 && realDeliverQuantity > entity.quantity) ||
                                    (realDeliverQuantity < 0 && realDeliverQuantity < entity.quantity)) {
                                ToastUtil.showShortToast(R.string.allocation_batch_qty_error4);
                                final int fi = i;
                                NumberEditTextView editText = (NumberEditTextView) adapter.getViewByPosition(fi, R.id.et_qty);
                                if (editText != null) {
                                    // Focus is moved after 100 ms and looked up again, and nothing
                                    // happens if the row is not on screen.
                                    editText.postDelayed(() -> focusQtyInput(fi), 100);
                                }
                                return;
                            }
                            break;
                        }
                    }
                }
            }
        }

        double totalQuantity = 0;
        // Removes empty rows from the same list the adapter holds and stamps the current warehouse
        // on every kept row.
        for (Iterator<SaleOrderData.SaleProductBatchDetailEntity> it = batchDetails.iterator(); it.hasNext(); ) {
            SaleOrderData.SaleProductBatchDetailEntity next = it.next();
            if (next.quantity == 0 && next.auxiliaryQuantity == 0) {
                it.remove();
                continue;
            }
            next.warehouseId = warehouse.warehouseId;
            next.warehouseName = warehouse.warehouseName;
            totalQuantity += next.quantity;
        }
        // The kept rows must add up to the line quantity at the configured precision, for example
        // 2 + 3 against 5.
        if (!NumberFormatUtils.format(totalQuantity, CorpSettingUtils.getProductSettingCount())
                .equals(NumberFormatUtils.format(detail.quantity, CorpSettingUtils.getProductSettingCount()))) {
            ToastUtil.showShortToast(R.string.allocation_batch_qty_error2);
            return;
        }
        // The listener receives the pruned list, and the dialog closes only after every check
        // passed.
        if (selectListener != null) {
            selectListener.onBatchesSelected(batchDetails);
        }
        dismiss();
    }

    /**
     * Called by the adapter after a quantity edit and by clearAllocations, recomputing both totals
     * from the entities.
     */
    public void updateTotalsFromEntities() {
        double quantity = 0;
        double auxiliaryQuantity = 0;
        for (SaleOrderData.SaleProductBatchDetailEntity batchItem : this.batchDetails) {
            quantity += batchItem.quantity;
            auxiliaryQuantity += batchItem.auxiliaryQuantity;
        }
        applyTotals(quantity, auxiliaryQuantity);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (pickListener != null) {
            // Uses the dialog's adapter field, since the parameter of the same name shadows it.
            pickListener.onBatchPicked(this.adapter.getItem(position));
        }
        dismiss();
    }

    public void setSelectListener(BatchesSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setPickListener(BatchPickListener pickListener) {
        this.pickListener = pickListener;
    }

    private void onDismiss(DialogInterface d) {
        // Unregisters this dialog's callback from the pager so later loads no longer reach it.
        if (loadHandle != null) {
            pagedLoader.delViewOption(loadHandle);
        }
    }

    private void focusQtyInput(int position) {
        if (adapter != null) {
            // Returns quietly when the row's view is not currently bound.
            NumberEditTextView editText = (NumberEditTextView) adapter.getViewByPosition(position, R.id.et_qty);
            if (editText != null) {
                editText.requestFocus();
                editText.selectAll();
            }
        }
    }

    @Override
    protected DialogSpecificBatchesBinding inflateBinding(LayoutInflater inflater) {
        return DialogSpecificBatchesBinding.inflate(inflater);
    }

    public interface BatchesSelectListener {
        void onBatchesSelected(List<SaleOrderData.SaleProductBatchDetailEntity> entities);
    }

    public interface BatchPickListener {
        void onBatchPicked(ProBatchStockEntity entity);
    }
}
