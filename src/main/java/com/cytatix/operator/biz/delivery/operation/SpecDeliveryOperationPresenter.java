/*
 * Presenter for SpecDeliveryOperationActivity that loads batch stock for one product in one
 * warehouse and works out how much of each SKU line is selected for delivery. loadBatchStock
 * delivers the loaded batches to the view through a paged view option. applySelectionAsync runs
 * applyDeliverySelection on TaskDispatcher's background worker. That method sets
 * selectDeliverQuantity and its auxiliary counterpart on each detail and on the product totals,
 * using matched batches, warehouse stock or should-minus-real quantities, and then asks the view
 * to refresh. applyDetailSelection adds one detail's share into the product totals.
 */
package com.cytatix.operator.biz.delivery.operation;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SpecDeliveryOperationPresenter extends BasePresenter<SpecDeliveryOperationActivity> {

    /**
     * Obtained from DIProvider on the first loadBatchStock call and reused afterwards.
     */
    private PageLoader<ProBatchStockEntity> batchStockRepository;
    /**
     * The view option from the last load. It is kept so the next load can remove it from the pager
     * before registering a new one, which leaves one callback registered at a time.
     */
    private ViewOption<ProBatchStockEntity> batchStockResult;

    @Inject
    public SpecDeliveryOperationPresenter() {

    }

    /**
     * Requests batch stock for the product in dvyProductExtend.productDetail, limited to
     * warehouseId, with up to 1000 rows per page. orderStrategy and neqStock are sent exactly as
     * set here.
     */
    public void loadBatchStock(DvyProductExtend dvyProductExtend, long warehouseId) {
        ProductBatchStockPage2 productBatchStockPage = new ProductBatchStockPage2();
        productBatchStockPage.orderStrategy = 3;
        productBatchStockPage.pageSize = 1000;
        productBatchStockPage.neqStock = 0.0D;
        productBatchStockPage.productIds = new ArrayList<>();
        productBatchStockPage.warehouseIds = new ArrayList<>();
        productBatchStockPage.warehouseIds.add(warehouseId);
        productBatchStockPage.productIds.add(dvyProductExtend.productDetail.productId);

        if (batchStockRepository == null) {
            batchStockRepository = DIProvider.getShopManager().getCustomerManager().getProductBatchStockNotSkuPager();
        }

        if (batchStockResult != null) {
            batchStockRepository.delViewOption(batchStockResult);
        }

        // The option is registered before reloadFirst starts loading, so the callback is in place
        // for the first page. On success the rows and the hasMore flag go to saveSelectedBatches;
        // on error the view deselects everything.
        batchStockResult = batchStockRepository.addViewOption(productBatchStockPage, new Callback<ViewOption<ProBatchStockEntity>>() {
            @Override
            public void onSuccess(ViewOption<ProBatchStockEntity> data) {
                view.hideKeyboard();
                view.saveSelectedBatches(data.data, data.getHasMore());
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.deselectAll();
            }
        });

        view.showToast("");
        addDisposable2(batchStockRepository.reloadFirst(batchStockResult));
    }

    /**
     * Arguments reach applyDeliverySelection in a different order. Keep the boolean positions
     * matched when changing either signature.
     */
    public void applySelectionAsync(boolean isAllSelect, boolean isFromList, boolean batchManager,
                                    long warehouseId, DvyProductExtend dvyProductExtend, List<ProBatchStockEntity> proBatchStockEntityList) {
        view.showToast("");
        // Returns before any quantity changes. Results reach the view later through
        // setAllSelectAsync and refreshListAsync.
        TaskDispatcher.getInstance().runInBackground(() -> applyDeliverySelection(batchManager, isAllSelect, proBatchStockEntityList,
                dvyProductExtend, warehouseId, isFromList));
    }

    /**
     * Batch-managed products take quantities from batches matched in proBatchStockEntityList.
     * Non-batch products chosen by select-all from the list are capped by warehouse stock. All
     * other calls use should minus real, or zero. Every path ends by refreshing the list.
     */
    private void applyDeliverySelection(boolean isBatchManager, boolean isAllSelect,
            List proBatchStockEntityList,
            DvyProductExtend productDetailEntity, long warehouse, boolean isFromList) {
        if (isBatchManager) {
            /*
            根据批次生成批次数据
             */
            if (isAllSelect) {
                // With a null or empty stock list no batch can match, so the else branch zeroes
                // every detail and unchecks select-all.
                if (proBatchStockEntityList != null && 0 != proBatchStockEntityList.size()) {
                    // 将每个sku处理为选中批次的可发数量
                    boolean isToastShow = false;
                    // The totals must start at zero because applyDetailSelection adds each
                    // detail's quantities onto them.
                    productDetailEntity.dvyProduct.selectDeliverQuantity = 0;
                    productDetailEntity.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
                    for (DvyProductExtend.DvyProduct.Detail dvyProductDetail : productDetailEntity.dvyProduct.details) {
                        double skuSelectQuantity = 0, skuAuxiliarySelectQuantity = 0;
                        List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchsList = new ArrayList<>();
                        // Only the first batch detail's warehouse is compared. If it differs, or
                        // there are no batch details, this SKU gets an empty batch list and zero
                        // quantities.
                        if (dvyProductDetail.batchDetails == null || dvyProductDetail.batchDetails.isEmpty()
                                || dvyProductDetail.batchDetails.get(0).warehouseId != warehouse) {
                            // 商品批次中没有对应仓库的批次时，不生成批次数据
                        } else {
                            for (SaleOrderData.SaleProductBatchDetailEntity batchDetail : dvyProductDetail.batchDetails) {
                                // A batch detail is kept only if its batchId appears in the loaded
                                // stock list. The first match is used, and the break ends the
                                // scan.
                                for (ProBatchStockEntity proBatchEntity : (List<ProBatchStockEntity>) proBatchStockEntityList) {
                                    if (proBatchEntity.batchId == batchDetail.batchId) {
                                        DvyProductExtend.DvyProduct.SkuBatchs batchsDao = new DvyProductExtend.DvyProduct.SkuBatchs();
                                        batchsDao.skuId = batchDetail.skuId;
                                        batchsDao.batchId = batchDetail.batchId;
                                        batchsDao.saleBatchDetailId = batchDetail.saleBatchDetailId;
                                        batchsDao.batchNo = batchDetail.batchNo;
                                        batchsDao.failureTime = batchDetail.failureTime;
                                        batchsDao.manufactureTime = batchDetail.manufactureTime;

                                        double shouldDeliver = batchDetail.shouldDeliverQuantity;
                                        // 主单位
                                        double realDeliver = batchDetail.realDeliverQuantity;
                                        // 辅助单位
                                        double shouldAuxiliaryDeliver = batchDetail.shouldDeliverAuxiliaryQuantity;
                                        double realAuxiliaryDeliver = batchDetail.realDeliverAuxiliaryQuantity;

                                        // Each batch's selection is its own should-deliver minus
                                        // already-delivered, not the stock on the loaded entity.
                                        // For example, should 4 and real 1 give 3.
                                        batchsDao.selectDeliverQuantity = DoubleUtil.subtract2(shouldDeliver, realDeliver);
                                        batchsDao.selectDeliverAuxiliaryQuantity = DoubleUtil.subtract2(shouldAuxiliaryDeliver, realAuxiliaryDeliver);
                                        skuSelectQuantity = DoubleUtil.add2(skuSelectQuantity, batchsDao.selectDeliverQuantity);
                                        skuAuxiliarySelectQuantity = DoubleUtil.add2(skuAuxiliarySelectQuantity, batchsDao.selectDeliverAuxiliaryQuantity);

                                        skuBatchsList.add(batchsDao);
                                        break;
                                    }
                                }

                            }
                        }

                        // 对比商品的可发和批次的可发，如果批次的可发小于商品的可发则弹出提示
                        double shouldDeliverSkuAll = DoubleUtil.subtract2(dvyProductDetail.shouldDeliverQuantity, dvyProductDetail.realDeliverQuantity);
                        // The SKU's remaining main quantity is compared with the batch sum. Should
                        // 10 minus real 4 gives 6; if the matched batches add up to only 3, the
                        // warning is shown.
                        double shouldAuxiliaryDeliverSkuAll = DoubleUtil.subtract2(dvyProductDetail.shouldDeliverAuxiliaryQuantity, dvyProductDetail.realDeliverAuxiliaryQuantity);
                        // isToastShow limits the warning and the select-all reset to once per
                        // call, even when several SKUs fall short.
                        if (!isToastShow && shouldDeliverSkuAll > skuSelectQuantity) {
                            isToastShow = true;
                            ToastUtils.showShortToast(R.string.delivery_warehouse_err);
                            view.setAllSelectAsync(false);
                        }

                        applyDetailSelection(productDetailEntity, dvyProductDetail, skuBatchsList, skuSelectQuantity, skuAuxiliarySelectQuantity);
                    }
                } else {
                    // 虽然选择了全选,但是因为没有对应的批次所以把所有的数量都置为0
                    ToastUtils.showShortToast(R.string.delivery_warehouse_err);
                    view.setAllSelectAsync(false);
                    productDetailEntity.dvyProduct.selectDeliverQuantity = 0;
                    productDetailEntity.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
                    for (DvyProductExtend.DvyProduct.Detail dvyProductDetail : productDetailEntity.dvyProduct.details) {
                        applyDetailSelection(productDetailEntity, dvyProductDetail, null, 0, 0);
                    }
                }
            } else {
                // 取消全选,数量直接重置为0
                productDetailEntity.dvyProduct.selectDeliverQuantity = 0;
                productDetailEntity.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
                // Passing null makes applyDetailSelection empty each detail's existing batch list
                // and then store null.
                for (DvyProductExtend.DvyProduct.Detail dvyProductDetail : productDetailEntity.dvyProduct.details) {
                    applyDetailSelection(productDetailEntity, dvyProductDetail, null, 0, 0);
                }
            }

        } else {
            // 是否开启辅助单位
            boolean auxiliaryOpen = CorpSettingUtils.isAuxiliaryUnitEnabled(productDetailEntity.productDetail);
            // Stock is checked only when select-all comes from the list; every other combination
            // falls to the unchecked branch below.
            if (isFromList && isAllSelect) {
                // 全选
                productDetailEntity.dvyProduct.selectDeliverQuantity = 0;
                productDetailEntity.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
                // Limits the shortage warning to the first detail whose warehouse stock is below
                // its remaining quantity.
                boolean isFirst = true;
                for (DvyProductExtend.DvyProduct.Detail dvyProductDetail : productDetailEntity.dvyProduct.details) {
                    double productDeliver = 0;
                    double productAuxiliaryDeliver = 0;
                    // Finds the SKU model with this detail's skuId and then its stock row for
                    // warehouse. If either is missing, the detail is set to zero.
                    for (ProductSkuModel productSkuModelData : productDetailEntity.productDetail.productSkuModels) {
                        if (dvyProductDetail.skuId == productSkuModelData.skuId) {
                            for (ProductSkuModel.Stocks stocksData : productSkuModelData.stocks) {
                                if (stocksData.warehouseId == warehouse) {
                                    double shouldReturnQuantity = DoubleUtil.subtract2(dvyProductDetail.shouldDeliverQuantity, dvyProductDetail.realDeliverQuantity);
                                    // Capped by stock. Remaining 6 with stock 4 gives 4 and
                                    // triggers the warning; stock 9 gives 6.
                                    productDeliver = Math.min(stocksData.stock, shouldReturnQuantity);
                                    if (isFirst && stocksData.stock < shouldReturnQuantity) {
                                        isFirst = false;
                                        ToastUtils.showShortToast(R.string.delivery_warehouse_err);
                                        // 消除"全选"勾选状态
                                        view.setAllSelectAsync(false);
                                    }
                                    double shouldReturnAuxiliaryQuantity = DoubleUtil.subtract2(dvyProductDetail.shouldDeliverAuxiliaryQuantity, dvyProductDetail.realDeliverAuxiliaryQuantity);
                                    // The auxiliary quantity is capped the same way by
                                    // auxiliaryStock, but the shortage warning looks only at the
                                    // main unit.
                                    productAuxiliaryDeliver = Math.min(stocksData.auxiliaryStock, shouldReturnAuxiliaryQuantity);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    dvyProductDetail.selectDeliverQuantity = productDeliver;
                    // With auxiliary units off, the detail keeps its previous auxiliary value and
                    // the product's auxiliary total stays at the 0 set above.
                    if (auxiliaryOpen) {
                        dvyProductDetail.selectDeliverAuxiliaryQuantity = productAuxiliaryDeliver;
                    }
                    productDetailEntity.dvyProduct.selectDeliverQuantity = DoubleUtil.add2(productDetailEntity.dvyProduct.selectDeliverQuantity, productDeliver);
                    if (auxiliaryOpen) {
                        productDetailEntity.dvyProduct.selectDeliverAuxiliaryQuantity = DoubleUtil.add2(productDetailEntity.dvyProduct.selectDeliverAuxiliaryQuantity, dvyProductDetail.selectDeliverAuxiliaryQuantity);
                    }


                }
            } else {
                // 不校验库存，按应发减实发设置选中数量
                productDetailEntity.dvyProduct.selectDeliverQuantity = isAllSelect ? DoubleUtil.subtract2(productDetailEntity.dvyProduct.shouldDeliverQuantity, productDetailEntity.dvyProduct.realDeliverQuantity) : 0;
                if (auxiliaryOpen) {
                    productDetailEntity.dvyProduct.selectDeliverAuxiliaryQuantity = isAllSelect ? DoubleUtil.subtract2(productDetailEntity.dvyProduct.shouldDeliverAuxiliaryQuantity, productDetailEntity.dvyProduct.realDeliverAuxiliaryQuantity) : 0;
                }
                for (DvyProductExtend.DvyProduct.Detail dvyProductDetail : productDetailEntity.dvyProduct.details) {
                    // Each detail gets its own remainder, for example should 5 minus real 2 gives
                    // 3, or 0 when deselecting. The product total is computed from the product's
                    // own fields, not summed from the details.
                    dvyProductDetail.selectDeliverQuantity = isAllSelect ? DoubleUtil.subtract2(dvyProductDetail.shouldDeliverQuantity, dvyProductDetail.realDeliverQuantity) : 0;
                    if (auxiliaryOpen) {
                        dvyProductDetail.selectDeliverAuxiliaryQuantity = isAllSelect ? DoubleUtil.subtract2(dvyProductDetail.shouldDeliverAuxiliaryQuantity, dvyProductDetail.realDeliverAuxiliaryQuantity) : 0;
                    }
                }

            }
        }

        // Runs on every path, including the zeroing ones, so the list always shows the new
        // quantities.
        view.refreshListAsync();

    }

    /**
     * Writes one detail's batches and quantities and adds them onto the product totals. Callers
     * must zero those totals first, or quantities are counted twice.
     */
    public void applyDetailSelection(DvyProductExtend product, DvyProductExtend.DvyProduct.Detail detail,
            List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs, double quantity, double auxiliaryQuantity) {
        final boolean isOnAux = CorpSettingUtils.isAuxiliaryUnitEnabled(product.productDetail);
        // Clearing in place means any other holder of the same list also sees it empty once the
        // detail drops it.
        if (skuBatchs == null) {
            if (detail.skuBatchs != null) {
                detail.skuBatchs.clear();
            }
        }
        detail.skuBatchs = skuBatchs;
        detail.selectDeliverQuantity = quantity;
        // The detail's auxiliary quantity is always written, but it is added to the product total
        // only when auxiliary units are enabled.
        detail.selectDeliverAuxiliaryQuantity = auxiliaryQuantity;
        product.dvyProduct.selectDeliverQuantity = DoubleUtil.add2(product.dvyProduct.selectDeliverQuantity, quantity);
        if (isOnAux) {
            product.dvyProduct.selectDeliverAuxiliaryQuantity = DoubleUtil.add2(product.dvyProduct.selectDeliverAuxiliaryQuantity, auxiliaryQuantity);
        }
    }

}
