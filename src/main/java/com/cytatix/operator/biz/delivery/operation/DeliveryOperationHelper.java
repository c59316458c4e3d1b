/*
 * Runs the logic behind the delivery-operation screen: it fetches a delivery task and its
 * per-warehouse product lines through the delivery manager and hands each result to the view.
 * calculateDeliverQuantities runs on a background thread and changes the selected quantities and
 * chosen batches on the DvyProductExtend objects the caller passes in, then calls
 * view.postRefresh. sortProducts and filterProducts build new lists in the background and pass
 * them to the view through TaskDispatcher.runOnMain. Batch stock for batch-controlled products
 * comes from a reused pager, which holds one registered view option at a time. Saving, cancelling
 * and express-info calls send requests and report their outcome to the view.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.text.TextUtils;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.github.promeg.pinyinhelper.Pinyin;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Presenter for DeliveryOperationActivity; the view field and addDisposable2 are inherited from
 * BasePresenter, and the three managers are set by the injector after the empty injected
 * constructor runs.
 */
public class DeliveryOperationHelper extends BasePresenter<DeliveryOperationActivity> {

    @Inject
    ManagerRegistry dataManager;
    @Inject
    SessionManager userManager;
    @Inject
    ProductManager stockManager;

    /**
     * Created on the first loadBatchStocks call and reused on every later call.
     */
    private PageLoader<ProBatchStockEntity> batchStockApi;
    /**
     * The view option currently registered on batchStockApi; it is removed before a new one is
     * added, so only the latest query's callback stays attached.
     */
    private ViewOption<ProBatchStockEntity> batchStockCall;

    @Inject
    public DeliveryOperationHelper() {
    }

    /**
     * First key of the location sort: Boolean false orders before true, so products that have
     * location text come before those without it.
     */
    private Boolean isLocationEmpty(DvyProductExtend item) {
        return TextUtils.isEmpty(DeliveryOperationHelper.this.getProductDisplayName(item));
    }

    /**
     * Returns "" when the item or its productDetail is null, so the collator key from this method
     * is null only if ProductUtils.getLocationText returns null.
     */
    private String getProductDisplayName(DvyProductExtend item) {
        return item != null && item.productDetail != null ? ProductUtils.getLocationText(item.productDetail) : "";
    }

    /**
     * No null check; it is the last tiebreak of the location sort, so every sorted item needs a
     * productDetail.
     */
    private static long getProductId(DvyProductExtend item) {
        return item.productDetail.productId;
    }

    /**
     * The loading text is shown first; success hands the Delivery to the view, and any failure
     * closes the page.
     */
    public void loadDelivery(long id) {
        view.showErrorCode(R.string.loading);
        addDisposable2(dataManager.getDeliveryManager().getDeliveryTask2(id, new Callback<Delivery>() {
            @Override
            public void onSuccess(Delivery entity) {
                view.hideKeyboard();
                view.loadDelivery(entity);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.closePage();
            }
        }));
    }

    /**
     * Sorts by the quantity still open: should minus real minus already selected, largest first.
     * Example: o1 has 10-4-2=4 and o2 has 10-0-1=9, so compare(9,4) is positive and o2 is placed
     * before o1.
     */
    private static int compareByUndelivered(DvyProductExtend o1, DvyProductExtend o2) {
        double undelivered1 = DoubleUtil.subtract2(DoubleUtil.subtract2(o1.dvyProduct.shouldDeliverQuantity,
                o1.dvyProduct.realDeliverQuantity), o1.dvyProduct.selectDeliverQuantity);
        double undelivered2 = DoubleUtil.subtract2(DoubleUtil.subtract2(o2.dvyProduct.shouldDeliverQuantity,
                o2.dvyProduct.realDeliverQuantity), o2.dvyProduct.selectDeliverQuantity);
        return Double.compare(undelivered2, undelivered1);
    }

    /**
     * Arguments are swapped so that larger selected quantities come first.
     */
    private static int compareBySelectQuantity(DvyProductExtend o1, DvyProductExtend o2) {
        return Double.compare(o2.dvyProduct.selectDeliverQuantity, o1.dvyProduct.selectDeliverQuantity);
    }

    /**
     * Ascending orderIndex, which the default sort uses to keep the sales-order sequence.
     */
    private static int compareByOrderIndex(DvyProductExtend o1, DvyProductExtend o2) {
        return Integer.compare(o1.orderIndex, o2.orderIndex);
    }

    /**
     * Converts the text to pinyin with an empty separator, then uses String.compareTo, which
     * orders by UTF-16 code units and is case-sensitive.
     */
    private static int compareByProductNo(DvyProductExtend o1, DvyProductExtend o2) {
        return Pinyin.toPinyin(o1.productDetail.productNo, "")
                .compareTo(Pinyin.toPinyin(o2.productDetail.productNo, ""));
    }

    /**
     * 按商品名称, 排序
     */
    private static int compareByProductName(DvyProductExtend o1, DvyProductExtend o2) {
        return Pinyin.toPinyin(o1.productDetail.productName, "")
                .compareTo(Pinyin.toPinyin(o2.productDetail.productName, ""));
    }

    /**
     * 按商品属性1, 排序
     */
    private static int compareByProductAttr1(DvyProductExtend o1, DvyProductExtend o2) {
        // Attribute comparators 1 to 8 all follow this pattern; sortProducts picks one when the
        // sort key equals "productAttr1" through "productAttr8".
        return Pinyin.toPinyin(o1.productDetail.productAttr1, "")
                .compareTo(Pinyin.toPinyin(o2.productDetail.productAttr1, ""));
    }

    /**
     * 按商品属性2, 排序
     */
    private static int compareByProductAttr2(DvyProductExtend o1, DvyProductExtend o2) {
        return Pinyin.toPinyin(o1.productDetail.productAttr2, "")
                .compareTo(Pinyin.toPinyin(o2.productDetail.productAttr2, ""));
    }

    /**
     * 按商品属性3, 排序
     */
    private static int compareByProductAttr3(DvyProductExtend o1, DvyProductExtend o2) {
        return Pinyin.toPinyin(o1.productDetail.productAttr3, "")
                .compareTo(Pinyin.toPinyin(o2.productDetail.productAttr3, ""));
    }

    /**
     * 按商品属性4, 排序
     */
    private static int compareByProductAttr4(DvyProductExtend o1, DvyProductExtend o2) {
        return Pinyin.toPinyin(o1.productDetail.productAttr4, "")
                .compareTo(Pinyin.toPinyin(o2.productDetail.productAttr4, ""));
    }

    /**
     * 按商品属性5, 排序
     */
    private static int compareByProductAttr5(DvyProductExtend o1, DvyProductExtend o2) {
        return Pinyin.toPinyin(o1.productDetail.productAttr5, "")
                .compareTo(Pinyin.toPinyin(o2.productDetail.productAttr5, ""));
    }

    /**
     * 按商品属性6, 排序
     */
    private static int compareByProductAttr6(DvyProductExtend o1, DvyProductExtend o2) {
        return Pinyin.toPinyin(o1.productDetail.productAttr6, "")
                .compareTo(Pinyin.toPinyin(o2.productDetail.productAttr6, ""));
    }

    /**
     * 按商品属性7, 排序
     */
    private static int compareByProductAttr7(DvyProductExtend o1, DvyProductExtend o2) {
        return Pinyin.toPinyin(o1.productDetail.productAttr7, "")
                .compareTo(Pinyin.toPinyin(o2.productDetail.productAttr7, ""));
    }

    /**
     * 按商品属性8, 排序
     */
    private static int compareByProductAttr8(DvyProductExtend o1, DvyProductExtend o2) {
        return Pinyin.toPinyin(o1.productDetail.productAttr8, "")
                .compareTo(Pinyin.toPinyin(o2.productDetail.productAttr8, ""));
    }

    /**
     * 根据仓库的所有库存, 排序
     */
    private static int compareByWarehouseStock(long warehouseId, DvyProductExtend o1, DvyProductExtend o2) {
        // Adds up the stock each SKU holds in the given warehouse and sorts the smallest total
        // first, the opposite direction from the other quantity sorts. The inner break counts only
        // the first stock entry per SKU for that warehouse. Example: o1 has SKUs with 3 and 5
        // there (8) and o2 has one SKU with 2, so o2 comes first.
        double quantity1 = 0, quantity2 = 0;
        for (ProductSkuModel productSkuModel : o1.productDetail.productSkuModels) {
            for (ProductSkuModel.Stocks stocks : productSkuModel.stocks) {
                if (stocks.warehouseId == warehouseId) {
                    quantity1 = DoubleUtil.add2(quantity1, stocks.stock);
                    break;
                }
            }
        }

        for (ProductSkuModel productSkuModel : o2.productDetail.productSkuModels) {
            for (ProductSkuModel.Stocks stocks : productSkuModel.stocks) {
                if (stocks.warehouseId == warehouseId) {
                    quantity2 = DoubleUtil.add2(quantity2, stocks.stock);
                    break;
                }
            }
        }

        return Double.compare(quantity1, quantity2);
    }

    /**
     * Chinese-locale collator that orders the location text; it is raw-typed as Comparator<Object>
     * so it can be passed to Comparator.nullsLast.
     */
    private static final Comparator<Object> collator = Collator.getInstance(Locale.CHINA);

    /**
     * Loads the product lines of a delivery for one warehouse; on success the view gets the
     * warehouse, the sort settings in entity.extend and the product list in entity.data. On
     * failure, handleApiError finishes the page.
     */
    public void loadProductsByWarehouse(long deliveryId, Warehouse warehouse) {
        view.showErrorCode(R.string.loading);
        addDisposable2(dataManager.getDeliveryManager().getDeliveryTaskDetail2(deliveryId, warehouse.warehouseId, new Callback<ApiRespExt<List<DvyProductExtend>, SortEntity>>() {
            @Override
            public void onSuccess(ApiRespExt<List<DvyProductExtend>, SortEntity> entity) {
                view.hideKeyboard();
                view.onDataLoaded(warehouse, entity.extend, entity.data);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                handleApiError(t);
            }
        }));
    }

    /**
     * 这里计算需要交付的商品数目
     */
    public void applyWarehouseSelection(boolean forceApplySelect, boolean isSelectAll, Warehouse selectWarehouse, List<DvyProductExtend> originProducts, List<ProBatchStockEntity> batchStockList) {
        // A null list returns before any loading indicator is shown.
        if (originProducts == null) {
            return;
        }

        // Shown before the background pass starts; the pass ends with view.postRefresh.
        view.showToast("");

        // 在后台线程计算
        TaskDispatcher.getInstance().runInBackground(
                () -> calculateDeliverQuantities(originProducts, forceApplySelect, batchStockList, selectWarehouse, isSelectAll)
        );
    }

    /**
     * Recomputes, in place, the selected quantities of every product and its details.
     * Batch-controlled products are cleared, filled from loaded batch stock, or cleared with an
     * error. Other products are cleared, filled with the open order quantity, or capped by the
     * warehouse stock of each SKU. hasShowWarehouseErr keeps the stock toast and
     * postAllSelect(false) to at most once per pass.
     */
    private void calculateDeliverQuantities(List<DvyProductExtend> originProducts, boolean forceApplySelect, List<ProBatchStockEntity> batchEntityList, Warehouse selectWarehouse, boolean isSelectAll) {
        boolean hasShowWarehouseErr = false;

        for (DvyProductExtend entity : originProducts) {
            Product product = entity.productDetail;
            // Bit 0 of batchStatus marks batch control. Example: batchStatus 3 takes this path,
            // while 2 takes the non-batch path.
            if ((product.batchStatus & 1) != 0) {
                //批次控制
                if (!forceApplySelect) {
                    // 清空已选数量和批次
                    DvyProductExtend.DvyProduct dvyProduct = entity.dvyProduct;
                    // Product totals must be zeroed first because applyDetailSelection adds each
                    // detail's quantity onto them; without the reset the totals would keep the old
                    // values.
                    dvyProduct.selectDeliverQuantity = 0;
                    dvyProduct.selectDeliverAuxiliaryQuantity = 0;
                    for (DvyProductExtend.DvyProduct.Detail detail : dvyProduct.details) {
                        // A null batch list clears the detail's existing batches and sets its
                        // quantities to zero.
                        applyDetailSelection(entity, detail, null, 0, 0);
                    }
                } else if (batchEntityList == null || batchEntityList.size() == 0) {
                    //全选 但是当前仓库无库存
                    if (!hasShowWarehouseErr) {
                        ToastUtil.showShortToast(R.string.delivery_warehouse_err);
                        view.postAllSelect(false);
                        hasShowWarehouseErr = true;
                    }
                    // 清空已选数量和批次
                    DvyProductExtend.DvyProduct dvyProduct = entity.dvyProduct;
                    dvyProduct.selectDeliverQuantity = 0;
                    dvyProduct.selectDeliverAuxiliaryQuantity = 0;
                    for (DvyProductExtend.DvyProduct.Detail detail : dvyProduct.details) {
                        applyDetailSelection(entity, detail, null, 0, 0);
                    }
                } else {
                    // 选择所有库存
                    DvyProductExtend.DvyProduct dvyProduct = entity.dvyProduct;
                    // Zeroed for the same reason as above; each detail's sum is added back through
                    // applyDetailSelection.
                    dvyProduct.selectDeliverQuantity = 0;
                    dvyProduct.selectDeliverAuxiliaryQuantity = 0;

                    // 先计算库存够不够，且选择的批次是否是合适的仓库的
                    for (DvyProductExtend.DvyProduct.Detail detail : dvyProduct.details) {
                        List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs = new ArrayList<>();
                        double realDeliverQuantity = 0;
                        double realAuxiliaryQuantity = 0;
                        // Batches are taken only when the detail's first batch belongs to the
                        // selected warehouse; otherwise the detail gets an empty list and zero
                        // quantities.
                        if (selectWarehouse != null && detail.batchDetails != null && !detail.batchDetails.isEmpty() && detail.batchDetails.get(0).warehouseId == selectWarehouse.warehouseId) {
                            for (SaleOrderData.SaleProductBatchDetailEntity batchDetailEntity : detail.batchDetails) {
                                // Each sales-order batch is matched to the loaded stock by
                                // batchId, using the first match only. Batches with no stock entry
                                // are skipped.
                                for (ProBatchStockEntity stockEntity : batchEntityList) {
                                    //需要显示的批次
                                    if (stockEntity.batchId == batchDetailEntity.batchId) {
                                        DvyProductExtend.DvyProduct.SkuBatchs skuBatchsBean = new DvyProductExtend.DvyProduct.SkuBatchs();
                                        skuBatchsBean.skuId = batchDetailEntity.skuId;
                                        skuBatchsBean.batchId = batchDetailEntity.batchId;
                                        skuBatchsBean.saleBatchDetailId = batchDetailEntity.saleBatchDetailId;
                                        skuBatchsBean.batchNo = batchDetailEntity.batchNo;
                                        skuBatchsBean.failureTime = batchDetailEntity.failureTime;
                                        skuBatchsBean.manufactureTime = batchDetailEntity.manufactureTime;

                                        // The selected amount is the batch's open order quantity,
                                        // not the stock on hand. Example: should 10 and real 3
                                        // gives 7.
                                        skuBatchsBean.selectDeliverQuantity = DoubleUtil.subtract2(batchDetailEntity.shouldDeliverQuantity, batchDetailEntity.realDeliverQuantity);
                                        skuBatchsBean.selectDeliverAuxiliaryQuantity = DoubleUtil.subtract2(batchDetailEntity.shouldDeliverAuxiliaryQuantity, batchDetailEntity.realDeliverAuxiliaryQuantity);

                                        realDeliverQuantity = DoubleUtil.add2(realDeliverQuantity, skuBatchsBean.selectDeliverQuantity);
                                        realAuxiliaryQuantity = DoubleUtil.add2(realAuxiliaryQuantity, skuBatchsBean.selectDeliverAuxiliaryQuantity);

                                        skuBatchs.add(skuBatchsBean);
                                        break;
                                    }
                                }
                            }
                        }
                        //不够就显示错误
                        double undeliveredQuantity = DoubleUtil.subtract2(detail.shouldDeliverQuantity, detail.realDeliverQuantity);

                        double undeliveredAuxiliaryQuantity = DoubleUtil.subtract2(detail.shouldDeliverAuxiliaryQuantity, detail.realDeliverAuxiliaryQuantity);


                        if (!hasShowWarehouseErr && undeliveredQuantity > realDeliverQuantity) {
                            ToastUtil.showShortToast(R.string.delivery_warehouse_err);
                            view.postAllSelect(false);
                            hasShowWarehouseErr = true;
                        }

                        // The new batch list and sums replace the detail's values and are added
                        // onto the zeroed product totals.
                        applyDetailSelection(entity, detail, skuBatchs, realDeliverQuantity, realAuxiliaryQuantity);
                    }
                }
            } else {
                // Auxiliary quantities are written only when this product has the auxiliary unit
                // enabled; otherwise they keep their previous values.
                boolean isOpenAuxiliaryUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(product);
                //非批次控制
                if (!forceApplySelect || !isSelectAll) {
                    DvyProductExtend.DvyProduct dvyProduct = entity.dvyProduct;
                    dvyProduct.selectDeliverQuantity = forceApplySelect ? DoubleUtil.subtract2(dvyProduct.shouldDeliverQuantity, dvyProduct.realDeliverQuantity) : 0;
                    if (isOpenAuxiliaryUnit) {
                        dvyProduct.selectDeliverAuxiliaryQuantity = forceApplySelect ? DoubleUtil.subtract2(dvyProduct.shouldDeliverAuxiliaryQuantity, dvyProduct.realDeliverAuxiliaryQuantity) : 0;
                    }
                    for (DvyProductExtend.DvyProduct.Detail detail : entity.dvyProduct.details) {
                        detail.selectDeliverQuantity = forceApplySelect ? DoubleUtil.subtract2(detail.shouldDeliverQuantity, detail.realDeliverQuantity) : 0;
                        if (isOpenAuxiliaryUnit) {
                            detail.selectDeliverAuxiliaryQuantity = forceApplySelect ? DoubleUtil.subtract2(detail.shouldDeliverAuxiliaryQuantity, detail.realDeliverAuxiliaryQuantity) : 0;
                        }
                    }
                }
                // 全选并且是强制选择
                else {
                    // Select-all with force: each detail is capped by the stock of its SKU in the
                    // selected warehouse.
                    double realDeliverQuantity;
                    double realAuxiliaryQuantity;
                    DvyProductExtend.DvyProduct dvyProduct = entity.dvyProduct;
                    dvyProduct.selectDeliverQuantity = 0;
                    dvyProduct.selectDeliverAuxiliaryQuantity = 0;

                    for (DvyProductExtend.DvyProduct.Detail detail : dvyProduct.details) {

                        if (selectWarehouse != null) {
                            List<ProductSkuModel> skuModels = entity.productDetail.productSkuModels;
                            realDeliverQuantity = 0;
                            realAuxiliaryQuantity = 0;
                            // The labeled break leaves both loops once the warehouse entry is
                            // found. The plain break below stops after the first SKU whose id
                            // matches, even when that SKU has no entry for the warehouse, which
                            // leaves the quantity at zero.
                            skuloop:
                            for (ProductSkuModel skuModel : skuModels) {
                                if (detail.skuId == skuModel.skuId) {
                                    for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                                        if (stocks.warehouseId == selectWarehouse.warehouseId) {
                                            double undeliveredQuantity = DoubleUtil.subtract2(detail.shouldDeliverQuantity, detail.realDeliverQuantity);
                                            double undeliveredAuxiliaryQuantity = DoubleUtil.subtract2(detail.shouldDeliverAuxiliaryQuantity, detail.realDeliverAuxiliaryQuantity);
                                            // Stock of zero or less leaves the selection at 0.
                                            // Example: stock 5 and open 8 gives min(5,8)=5, and
                                            // because 5 < 8 the error shows once.
                                            if (stocks.stock > 0) {
                                                realDeliverQuantity = Math.min(stocks.stock, undeliveredQuantity);
                                                realAuxiliaryQuantity = Math.min(stocks.auxiliaryStock, undeliveredAuxiliaryQuantity);
                                            }
                                            if (!hasShowWarehouseErr && (undeliveredQuantity > 0 && stocks.stock < undeliveredQuantity)) {
                                                ToastUtil.showShortToast(R.string.delivery_warehouse_err);
                                                view.postAllSelect(false);
                                                hasShowWarehouseErr = true;
                                            }
                                            break skuloop;
                                        }
                                    }
                                    // 只查找第一个匹配的规格
                                    break;
                                }
                            }
                        } else {
                            // Without a warehouse, nothing is selected.
                            realDeliverQuantity = 0;
                            realAuxiliaryQuantity = 0;
                        }
                        // The detail gets the capped value, and the product total, zeroed above,
                        // adds it up across the details.
                        detail.selectDeliverQuantity = realDeliverQuantity;
                        if (isOpenAuxiliaryUnit) {
                            detail.selectDeliverAuxiliaryQuantity = realAuxiliaryQuantity;
                        }
                        dvyProduct.selectDeliverQuantity = DoubleUtil.add2(dvyProduct.selectDeliverQuantity, realDeliverQuantity);
                        if (isOpenAuxiliaryUnit) {
                            dvyProduct.selectDeliverAuxiliaryQuantity = DoubleUtil.add2(dvyProduct.selectDeliverAuxiliaryQuantity, detail.selectDeliverAuxiliaryQuantity);
                        }
                    }
                }
            }
        }

        // Called once, after all products have been updated.
        view.postRefresh();
    }

    /**
     * Fetches the sale manager's warehouse list with the true flag, then narrows it through
     * filterWarehousesByStatus with code 4.
     */
    public List<Warehouse> getWarehouses() {
        List<Warehouse> warehouses = dataManager.getSaleManager().getWarehouses(true);
        return dataManager.getSaleManager().filterWarehousesByStatus(warehouses, 4);
    }

    /**
     * Replaces the detail's batch list and quantities, but adds to the product totals instead of
     * setting them, so callers must zero those totals first. When the new list is null, the old
     * list is cleared in place before the reference is dropped, which also empties it for any
     * other holder. The detail's auxiliary quantity is always written, while the product's
     * auxiliary total changes only when the auxiliary unit is enabled.
     */
    public void applyDetailSelection(DvyProductExtend productWrapper, DvyProductExtend.DvyProduct.Detail detail, List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs, double quantity, double auxiliaryQuantity) {
        boolean isOpenAuxiliaryUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(productWrapper.productDetail);
        if (skuBatchs == null && detail.skuBatchs != null) {
            detail.skuBatchs.clear();
        }
        detail.skuBatchs = skuBatchs;
        detail.selectDeliverQuantity = quantity;
        detail.selectDeliverAuxiliaryQuantity = auxiliaryQuantity;
        DvyProductExtend.DvyProduct dvyProduct = productWrapper.dvyProduct;
        dvyProduct.selectDeliverQuantity = DoubleUtil.add2(dvyProduct.selectDeliverQuantity, quantity);
        if (isOpenAuxiliaryUnit) {
            productWrapper.dvyProduct.selectDeliverAuxiliaryQuantity = DoubleUtil.add2(productWrapper.dvyProduct.selectDeliverAuxiliaryQuantity, auxiliaryQuantity);
        }
    }

    /**
     * When isApplyWarehouse is set, the saving text is shown if isApplySelected, and otherwise
     * showErrorCode(0) is called; the sort itself runs in the background.
     */
    public void sortAndShowProducts(List<DvyProductExtend> originProducts, String sortField, long warehouseId, boolean isApplyWarehouse, boolean isApplySelected, boolean isStockLimitEnable) {

        if (isApplyWarehouse) {
            view.showErrorCode(isApplySelected ? R.string.saving : 0);
        }

        TaskDispatcher.getInstance().runInBackground(
                () -> sortProducts(originProducts, sortField, warehouseId, isApplyWarehouse, isApplySelected, isStockLimitEnable)
        );
    }

    /**
     * Splits the products into open ones (should minus real greater than 0) and finished ones,
     * sorts each group with the same comparator, and posts the combined list to the main thread.
     * The caller's list is left in its original order.
     */
    private void sortProducts(List<DvyProductExtend> originProducts, String sortField, long warehouseId, boolean isApplyWarehouse, boolean isApplySelected, boolean isStockLimitEnable) {
        List<DvyProductExtend> notFinishedProducts = new ArrayList<>();
        List<DvyProductExtend> finishedProducts = new ArrayList<>();

        // 根据 "未配送完毕" 和 "已配送完毕" 把商品分成两个组
        for (DvyProductExtend dvyProductExtend : originProducts) {
            // 未配送完毕
            if (DoubleUtil.subtract2(dvyProductExtend.dvyProduct.shouldDeliverQuantity, dvyProductExtend.dvyProduct.realDeliverQuantity) > 0) {
                notFinishedProducts.add(dvyProductExtend);
            }
            // 已配送完毕
            else {
                finishedProducts.add(dvyProductExtend);
            }
        }

        Comparator<DvyProductExtend> comparator = null;
        // sortField must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (sortField) {
            case "productName":
                comparator = (o1, o2) -> compareByProductName(o1, o2);
                break;

            case "productLocation":
                // Orders products with a location first, then by Chinese collation of the location
                // text, then by productId. Example: "B2" comes before an empty location, and two
                // equal locations fall back to the smaller id.
                comparator = Comparator.comparing(this::isLocationEmpty)
                        .thenComparing(this::getProductDisplayName, Comparator.nullsLast(collator))
                        .thenComparingLong(DeliveryOperationHelper::getProductId);
                break;

            case "productNo":
                comparator = (o1, o2) -> compareByProductNo(o1, o2);
                break;

            case "productAttr1":
                comparator = (o1, o2) -> compareByProductAttr1(o1, o2);
                break;

            case "productAttr2":
                comparator = (o1, o2) -> compareByProductAttr2(o1, o2);
                break;

            case "productAttr3":
                comparator = (o1, o2) -> compareByProductAttr3(o1, o2);
                break;

            case "productAttr4":
                comparator = (o1, o2) -> compareByProductAttr4(o1, o2);
                break;

            case "productAttr5":
                comparator = (o1, o2) -> compareByProductAttr5(o1, o2);
                break;

            case "productAttr6":
                comparator = (o1, o2) -> compareByProductAttr6(o1, o2);
                break;

            case "productAttr7":
                comparator = (o1, o2) -> compareByProductAttr7(o1, o2);
                break;

            case "productAttr8":
                comparator = (o1, o2) -> compareByProductAttr8(o1, o2);
                break;

            // Despite the key name, this sorts by the quantity still open, largest first.
            case "realDeliverQuantity":
                // 未配送的商品数量逆序排列
                comparator = (o1, o2) -> compareByUndelivered(o1, o2);
                break;

            case "selectDeliverQuantity":
                // 已选择的商品数量逆序排列
                comparator = (o1, o2) -> compareBySelectQuantity(o1, o2);
                break;

            // Catches "sort_by_sales_order" from getSortOptions and any unknown key, including
            // attribute keys outside productAttr1 to productAttr8.
            default:
                // 默认按销售单顺序排列
                comparator = (o1, o2) -> compareByOrderIndex(o1, o2);
                break;

            case "quantity":
                // 根据仓库的所有库存排序
                comparator = (o1, o2) -> compareByWarehouseStock(warehouseId, o1, o2);
                break;
        }
        if (comparator != null) {
            // 未配送完毕
            Collections.sort(notFinishedProducts, comparator);

            // Finished products go after the open ones, and both groups end up in the
            // notFinishedProducts list that is shown.
            if (!finishedProducts.isEmpty()) {
                // 已配送完毕
                Collections.sort(finishedProducts, comparator);
                // 最后的结果是: "未配送的所有商品" 在上面, "已配送完毕的所有商品" 在下面
                notFinishedProducts.addAll(finishedProducts);
            }
        }


        // The view is updated only on the main thread.
        TaskDispatcher.getInstance().runOnMain(() -> showSortedProducts(isApplyWarehouse, notFinishedProducts, isApplySelected, isStockLimitEnable));
    }

    private void showSortedProducts(boolean isApplyWarehouse, List<DvyProductExtend> notFinishedProducts, boolean isApplySelected, boolean isStockLimitEnable) {
        // Pairs with the showErrorCode call that sortAndShowProducts makes when isApplyWarehouse
        // is set.
        if (isApplyWarehouse) {
            view.hideKeyboard();
        }
        view.showProducts(notFinishedProducts, isApplySelected, isStockLimitEnable);
    }


    /**
     * 保存操作
     */
    public void saveDeliveryOrder(CreateDvyOrderReq req, boolean draft) {
        // A draft reports onDeliverySubmitted(false, id, count) and a real order reports true;
        // count is the number of products in the request. Code 400024 on a draft opens the
        // modify-and-deliver dialog with the server message; any other failure only calls
        // hideKeyboard.
        view.showErrorCode(R.string.saving);
        if (draft) {
            addDisposable2(dataManager.getDeliveryManager().createDeliveryDraft2(req, new Callback<CommonResponse>() {
                @Override
                public void onSuccess(CommonResponse r) {
                    view.hideKeyboard();
                    view.onDeliverySubmitted(false, r.id, req.products.size());
                }

                @Override
                public void onError(Throwable t) {
                    view.hideKeyboard();
                    ApiException exception = ApiException.wrap(t);
                    if (exception.getCode() == 400024) {
                        view.showModifyAndDeliverDialog(exception.getMsg());
                    }
                }
            }));
        } else {
            addDisposable2(dataManager.getDeliveryManager().createDeliveryOrder2(req, new Callback<CommonResponse>() {
                @Override
                public void onSuccess(CommonResponse r) {
                    view.hideKeyboard();
                    view.onDeliverySubmitted(true, r.id, req.products.size());
                }

                @Override
                public void onError(Throwable t) {
                    view.hideKeyboard();
                }
            }));
        }
    }

    /**
     * Deletes the delivery task's lock. Success and failure both report onDeliverySubmitted(false,
     * 0, 0), so the screen continues the same way in either case.
     */
    public void cancelDelivery(Delivery delivery) {
        view.showToast("");
        addDisposable2(dataManager.getDeliveryManager().deleteDeliveryLock(delivery.dvyTaskId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp r) {
                view.hideKeyboard();
                view.onDeliverySubmitted(false, 0, 0);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.onDeliverySubmitted(false, 0, 0);
            }
        }));
    }

    /**
     * Only code 400022 passes the throwable's message on; any other error finishes the page with a
     * null message.
     */
    private void handleApiError(Throwable t) {
        ApiException exception = ApiException.wrap(t);
        String msg = null;
        if (exception.getCode() == 400022) {
            msg = t.getMessage();
        }
        view.finishWithMessage(msg);
    }

    /**
     * Builds the sort menu, and each key must match a case in sortProducts. Location is offered
     * only for the ultimate department, and attributes only when attrStatus is true, using attrKey
     * as the sort key.
     */
    public List<ListSelectBean> getSortOptions() {
        List<ListSelectBean> sortList = new ArrayList<>();
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", false));
        if (CorpSettingUtils.isUltimateDepartment()) {
            sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.storage_location), "productLocation", false));
        }
        ProductSetting productSetting = dataManager.getSaleManager().getProductSetting();
        for (ProductSetting.Attr attr : productSetting.attrList) {
            if (attr.attrStatus) {
                sortList.add(new ListSelectBean(attr.attrKeyValue, attr.attrKey, false));
            }
        }
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.counted), "realDeliverQuantity", false));
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.has_counted), "selectDeliverQuantity", false));
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.sort_by_sales_order), "sort_by_sales_order", false));
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.stock_quantity_sort), "quantity", false));
        return sortList;
    }

    /**
     * Queries batch stock for one warehouse and the given products, with up to 1000 rows per page.
     * On success the rows go to onBatchStockLoaded; on failure the select-all state is reset.
     */
    public void loadBatchStocks(long warehouseId, List<Long> productIds) {
        ProductBatchStockPage2 condition = new ProductBatchStockPage2();
        condition.orderStrategy = 3;
        condition.neqStock = (double) 0;
        condition.productIds = new ArrayList<>();
        condition.warehouseIds = new ArrayList<>();
        condition.warehouseIds.add(warehouseId);
        condition.productIds.addAll(productIds);
        condition.pageSize = 1000;
        // The pager is created once; the previous view option is removed before the new one is
        // added, so an older query's callback is no longer attached.
        if (batchStockApi == null) {
            batchStockApi = stockManager.getProductBatchStockNotSkuPager();
        }
        if (batchStockCall != null) {
            batchStockApi.delViewOption(batchStockCall);
        }
        batchStockCall = batchStockApi.addViewOption(condition, new Callback<ViewOption<ProBatchStockEntity>>() {
            @Override
            public void onSuccess(ViewOption<ProBatchStockEntity> r) {
                view.hideKeyboard();
                view.onBatchStockLoaded(r.data);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.resetAllSelect();
            }
        });
        view.showToast("");
        // Runs after the callback is registered, so the result can reach it.
        addDisposable2(batchStockApi.reloadFirst(batchStockCall));
    }

    /**
     * The filter runs in the background, and the result is shown on the main thread.
     */
    public void filterAndShowProducts(List<DvyProductExtend> originProducts, String filter) {
        TaskDispatcher.getInstance().runInBackground(
                () -> filterProducts(filter, originProducts)
        );
    }

    /**
     * An empty filter passes the original list through unchanged. Otherwise the lowercased filter
     * is matched as a substring against the name, product number and attributes 1 to 8, in both
     * raw and pinyin form. productName has no null check, unlike the other fields. Example: "Ab"
     * becomes "ab" and matches any name whose pinyin contains "ab".
     */
    private void filterProducts(String filter, List<DvyProductExtend> originProducts) {
        List<DvyProductExtend> productWrappers = originProducts;
        if (!TextUtils.isEmpty(filter)) {
            List<DvyProductExtend> searchResult = new ArrayList<>();
            filter = filter.toLowerCase();
            for (DvyProductExtend wrapper : originProducts) {
                Product product = wrapper.productDetail;
                if (product.productName.toLowerCase().contains(filter)
                        || (product.productNo != null && product.productNo.toLowerCase().contains(filter))
                        || (product.productAttr1 != null && product.productAttr1.toLowerCase().contains(filter))
                        || (product.productAttr2 != null && product.productAttr2.toLowerCase().contains(filter))
                        || (product.productAttr3 != null && product.productAttr3.toLowerCase().contains(filter))
                        || (product.productAttr4 != null && product.productAttr4.toLowerCase().contains(filter))
                        || (product.productAttr5 != null && product.productAttr5.toLowerCase().contains(filter))
                        || (product.productAttr6 != null && product.productAttr6.toLowerCase().contains(filter))
                        || (product.productAttr7 != null && product.productAttr7.toLowerCase().contains(filter))
                        || (product.productAttr8 != null && product.productAttr8.toLowerCase().contains(filter))
                        || Pinyin.toPinyin(product.productName, "").toLowerCase().contains(filter)
                        || (product.productNo != null && Pinyin.toPinyin(product.productNo, "").toLowerCase().contains(filter))
                        || (product.productAttr1 != null && Pinyin.toPinyin(product.productAttr1, "").toLowerCase().contains(filter))
                        || (product.productAttr2 != null && Pinyin.toPinyin(product.productAttr2, "").toLowerCase().contains(filter))
                        || (product.productAttr3 != null && Pinyin.toPinyin(product.productAttr3, "").toLowerCase().contains(filter))
                        || (product.productAttr4 != null && Pinyin.toPinyin(product.productAttr4, "").toLowerCase().contains(filter))
                        || (product.productAttr5 != null && Pinyin.toPinyin(product.productAttr5, "").toLowerCase().contains(filter))
                        || (product.productAttr6 != null && Pinyin.toPinyin(product.productAttr6, "").toLowerCase().contains(filter))
                        || (product.productAttr7 != null && Pinyin.toPinyin(product.productAttr7, "").toLowerCase().contains(filter))
                        || (product.productAttr8 != null && Pinyin.toPinyin(product.productAttr8, "").toLowerCase().contains(filter))
                ) {
                    searchResult.add(wrapper);
                }
            }
            productWrappers = searchResult;
        }

        // A final copy is needed because productWrappers is reassigned above and the lambda can
        // capture only effectively final locals.
        List<DvyProductExtend> finalProductWrappers = productWrappers;
        TaskDispatcher.getInstance().runOnMain(
                () -> showFilteredProducts(finalProductWrappers)
        );
    }

    private void showFilteredProducts(List<DvyProductExtend> productWrappers) {
        view.hideKeyboard();
        view.onProductsRefreshed(productWrappers);
    }

    /**
     * Sent with a null callback and not passed to addDisposable2, so the view gets no result.
     */
    public void addOrderExpress(long deliveryId, OrderExpressInfo orderExpressInfo) {
        AddOrderExpressReq addOrderExpressReq = buildOrderExpressRequest(orderExpressInfo, deliveryId);
        dataManager.getDeliveryManager().addOrderExpress(addOrderExpressReq, null);
    }

    /**
     * Wraps the single express entry in a list; deliveryOrderId and saleOrderId both receive
     * deliveryId, and the distributor fields are copied from the entry.
     */
    private AddOrderExpressReq buildOrderExpressRequest(OrderExpressInfo orderExpressInfo, long deliveryId) {
        AddOrderExpressReq req = new AddOrderExpressReq();
        req.addOrderExpressEntities = new ArrayList<>();
        req.addOrderExpressEntities.add(orderExpressInfo);
        req.corpId = userManager.getSession().getCorpId();
        req.orderType = 2;
        req.deliveryOrderId = deliveryId;
        req.saleOrderId = deliveryId;
        req.distributorId = orderExpressInfo.distributorId;
        req.distributor = orderExpressInfo.distributor;
        return req;
    }

    /**
     * Shortcut that passes true for showKeyboard.
     */
    public void prepareDelivery(List<DvyProductExtend> productWrappers, String sortField, long warehouseId) {
        prepareDeliveryStep(productWrappers, sortField, warehouseId, true);
    }

    public void prepareDeliveryStep(List<DvyProductExtend> productWrappers, String sortField, long warehouseId, boolean showKeyboard) {
        // showKeyboard becomes isApplyWarehouse and isApplySelected is false, so showErrorCode(0)
        // runs before the sort and hideKeyboard runs after it.
        sortAndShowProducts(productWrappers, sortField, warehouseId, showKeyboard, false, false);
    }

}
