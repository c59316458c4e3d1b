/*
 * A product paired with whichever order-line, price, label or work-order record it appears with in
 * a given screen. The accessors take a sheet type: 1 reads saleProduct, 2 reads stockOrderProduct
 * and 3 reads transferOrderProductEntity. Only the field for the requested type is read, so it
 * must be non-null. Any other type returns 0, "" or null. getWorkOrderProcess sums the planned and
 * actual quantities of workOrderList and joins the current process names.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.DoubleUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * Description:   产品扩展属性
 */
public class ProductExtend {
    /**
     * The underlying product these extras belong to.
     */
    public Product product;
    // [比价]比较状态,具体看MatchStatus
    public int matchStatus;
    // 比价，是否有同款的产品
    public int sameProductStatus;
    public List<Long> productIdList;
    public List<AiProduct> productVoList;
    public AiProduct productDetailVo;
    public long exchangeSaleProductId;
    public ProductLastPrice productLastPrice;
    // 辅助订单商品公共类
    public AuxiliaryMaterialOrderProduct accessoryProduct;
    // 产品的打印标签
    public ProductLabel productLabel;
    // 加工信息
    public List<OrderWorkOrder> workOrderList;
    //工单结果
    public WorkOrderPlacing workOrderPlacing;
    // 销售商品
    public SaleOrderData saleProduct;
    public InventoryProduct stockInventorySheetProduct;
    public TransferOrderProduct transferOrderProductEntity;
    public StockOrderProduct stockOrderProduct;
    public ProductEntryWareHouseRes productEntryWareHouseRes;
    public ComboProductData comboProductData;
    public SupplierProductStockRes supplierProductStockRes;
    public StockOrderProductLastPrice stockOrderProductLastPrice;
    // 做单所用的子订单
    public SaleSubOrder saleSubOrder;
    public CustomerBuyProductDataEntity statisticsData;
    // 维修商品
    public RepairProduct repairProduct;

    // 接单
    public ReceiveProduct receiveProduct;

    @Deprecated
    public ProductAlarm productAlarm;

    // 生产配件
    public StockPartTaskProductExtend.StockPartProductDto stockPartProductDto;

    /**
     * 获取当前单据商品的Id
     */
    public long getOrderProductId(int sheetType) {
        // Any sheet type other than 1, 2 or 3 returns 0 without reading any field.
        long productId = 0;
        switch (sheetType) {
            case 1:  //销售
                productId = saleProduct.saleProductId;
                break;
            case 2: //采购
                productId = stockOrderProduct.stockOrderProductId;
                break;
            case 3: //调拨
                productId = transferOrderProductEntity.transferOrderProductId;
                break;
        }
        return productId;
    }

    /**
     * Values stored in matchStatus: no match, a single match, or several matches.
     */
    public interface MatchStatus {
        int NONE = 0;
        int SINGLE = 1;
        int MULTIPLE = 2;
    }

    /**
     * 获取数量
     *
     * @return 数量
     */
    public double quantity(int sheetType) {
        double quantity = 0;
        switch (sheetType) {
            case 1: {
                quantity = saleProduct.totalQty;
                break;
            }
            case 2: {
                // A purchase quantity is divided back by its unit ratio only when the ratio
                // exceeds 1. For example, 24 with ratio 12 gives 2, while a ratio of 1 or less
                // returns the stored quantity unchanged.
                quantity = stockOrderProduct.quantityUnitRatio > 1.0 ? DoubleUtil.divide2(stockOrderProduct.quantity, stockOrderProduct.quantityUnitRatio) : stockOrderProduct.quantity;
                break;
            }
            case 3: {
                quantity = transferOrderProductEntity.quantity;
                break;
            }
        }
        return quantity;
    }

    /**
     * 获取数量单位索引
     *
     * @return 数量单位索引
     */
    public int quantityUnitIndex(int sheetType) {
        int quantityUnitIndex = 0;
        switch (sheetType) {
            case 1: {
                // Sales lines take the unit from their first detail, so saleProduct.details must
                // not be empty.
                quantityUnitIndex = saleProduct.details.get(0).unitIndex;
                break;
            }
            case 2: {
                quantityUnitIndex = stockOrderProduct.quantityUnitIndex;
                break;
            }
            case 3: {
                quantityUnitIndex = transferOrderProductEntity.quantityUnitIndex;
                break;
            }
        }
        return quantityUnitIndex;
    }

    /**
     * 获取数量单位名称
     *
     * @return 数量单位名称
     */
    public String quantityUnitName(int sheetType) {
        String quantityUnitName = "";
        switch (sheetType) {
            case 1:
                quantityUnitName = saleProduct.details.get(0).unitName;
                break;
            case 2:
                quantityUnitName = stockOrderProduct.quantityUnitName;
                break;
            case 3:
                quantityUnitName = transferOrderProductEntity.quantityUnitName;
                break;
        }
        return quantityUnitName;
    }

    /**
     * 获取sku
     *
     * @return sku集合
     */
    public List<OrderDetailSku> getSkuList(int sheetType) {
        // Stays null for unsupported sheet types. Callers get a new list, so adding or removing
        // items does not change the source order's list.
        List<OrderDetailSku> skuList = null;
        switch (sheetType) {
            case 1: {
                skuList = new ArrayList<>(saleProduct.details);
                break;
            }
            case 2: {
                skuList = new ArrayList<>(stockOrderProduct.skuList);
                break;
            }
            case 3: {
                skuList = new ArrayList<>(transferOrderProductEntity.skuList);
                break;
            }
        }
        return skuList;
    }

    /*获取加工工序的名称以及计划和实际数量*/
    public Triple<String, Double, Double> getWorkOrderProcess() {
        StringBuilder processStringBuilder = new StringBuilder();

        double plannedTotal = 0;
        double actualTotal = 0;
        // A null or empty list yields ("", 0, 0).
        if (workOrderList != null && !workOrderList.isEmpty()) {
            for (int i = 0; i < workOrderList.size(); i++) {
                OrderWorkOrder orderWorkOrder = workOrderList.get(i);
                plannedTotal = DoubleUtil.add2(plannedTotal, orderWorkOrder.plannedQuantity);
                actualTotal = DoubleUtil.add2(actualTotal, orderWorkOrder.actualQuantity);

                // Empty process names are skipped. A "、" follows each appended name unless it is
                // at the last index, so the text can end with "、" when the last entry's name is
                // empty.
                if (!TextUtils.isEmpty(orderWorkOrder.currentProcessName)) {
                    processStringBuilder.append(orderWorkOrder.currentProcessName);
                    if (i < workOrderList.size() - 1) {
                        processStringBuilder.append("、");
                    }
                }
            }
        }

        // The result is (joined names, planned total, actual total), with both sums built by
        // DoubleUtil.add2.
        return new Triple<>(processStringBuilder.toString(), plannedTotal, actualTotal);
    }
}
