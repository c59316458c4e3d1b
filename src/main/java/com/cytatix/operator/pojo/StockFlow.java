/*
 * Describes one stock movement of a product SKU: order reference, warehouses, quantities with up
 * to five units and their ratios, counterparty and batch data. Within this class only getUnitList
 * fills unitList, building it from the flat unit name and ratio fields, so it has to be called
 * before unitList is read. isFreeProduct reads the boxed free-product flag.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StockFlow {

    public long orderId;
    public String orderNo;
    public int flowType;
    public double cost;
    public double totalCost;
    public long warehouseId;
    public String warehouseName;
    public String fromWarehouseName;
    public String toWarehouseName;
    public long skuId;
    public String skuName;
    public String skuStockId;
    public long mainProductId;
    public long productId;
    public String productName;
    public String productNo;
    public int flowAliasType;
    public String flowAliasName;
    public double quantity;
    public Double leftTotalStock;
    public String unit1Name;
    public String unit2Name;
    public int unitIndex;
    public boolean delete;
    public double unit2Ratio;
    public long fromWarehouseId;
    public String unit3Name;
    public double unit3Ratio;
    public String unit4Name;
    public double unit4Ratio;
    public String unit5Name;
    public double unit5Ratio;
    public String auxiliaryUnitName;
    public long createTime;
    @com.google.gson.annotations.Expose(serialize = false)
    public String dateStr;
    public String customerName;
    public String supplierName;
    public long supplierId;
    private Integer freeProductFlag;

    /**
     * A null flag counts as not free, and only the value 1 means free.
     */
    public boolean isFreeProduct() {
        return freeProductFlag != null && freeProductFlag == 1;
    }

    @com.google.gson.annotations.Expose(serialize = false)
    public List<Product.Unit> unitList;
    public long followId;
    public String followName;

    public String combineProductRemark;

    public long toWarehouseId;
    public String customerCompany;
    public String supplierCompany;

    public double auxiliaryQuantity;
    public Double leftAuxiliaryStock;

    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    public String orderMark;                                 // 单据标签
    public int batchStatus;                                 // 是否为批量
    public long manufactureTime;
    public long failureTime;
    public String batchNo;

    public int flowOrderMark;
    /**
     * Defaults to false, so warehouseInfo is not shown unless a caller turns this on.
     */
    public boolean showWarehouseInfo = false;
    public String warehouseInfo;

    public int stockFlag;

    /**
     * This set differs from FlowAliasType from 6 onward. Here 6 is splitting and 7 assembling,
     * while in FlowAliasType 6 is assembling and 7 is a stock check, so the two sets are not
     * interchangeable.
     */
    public interface Type {
        int INIT_STOCK = 0;     //期初入库
        int IN_STOCK = 1;       //采购入库
        int OUT_STOCK = 2;      //销售出库
        int MODIFY_STOCK = 3;   //修改库存
        int TRANSFER_IN = 4;    //调拨入库
        int TRANSFER_OUT = 5;   //调拨出库
        int EXCLUDE_STOCK = 6;  //单品拆分
        int COMBO_STOCK = 7;   //单品组装
        int CHECK_STOCK = 8;
        int TRANSFER = 9;
    }

    public interface FlowAliasType {
        int INIT_STOCK = 0;     //期初入库
        int IN_STOCK = 1;       //采购入库
        int OUT_STOCK = 2;      //销售出库
        int CHANGE_STOCK = 3;   //修改库存
        int ALLOT_IN_STOCK = 4;    //调拨入库
        int ALLOT_OUT_STOCK = 5;   //调拨出库
        int COMBINE_STOCK = 6;  //单品组装
        int CHECK_STOCK = 7;   //库存盘点
    }

    /**
     * Distinct bits, so both marks can be held in flowOrderMark at once.
     */
    public interface FlowOrderMarkType {
        int CREATE_ORDER = 0x01;     //开单
        int INVALID = 0x02;     //作废
    }

    public List<Element> elements;

    /**
     * Despite its name this returns nothing; it replaces unitList on every call. The base unit
     * always comes first with ratio 1.0, even when unit1Name is empty.
     */
    public void getUnitList() {
        unitList = new ArrayList<>();
        unitList.add(new Product.Unit(unit1Name, 1.0));
        // Unit 2 is also added when only unit 3 has a name, which keeps unit 3 at index 2.
        // Example: units "box", empty, "pack" give [box 1.0, empty unit2Ratio, pack unit3Ratio].
        // Units 4 and 5 check only their own names.
        if (!TextUtils.isEmpty(unit2Name) || !TextUtils.isEmpty(unit3Name)) {
            unitList.add(new Product.Unit(unit2Name, unit2Ratio));
        }
        if (!TextUtils.isEmpty(unit3Name)) {
            unitList.add(new Product.Unit(unit3Name, unit3Ratio));
        }
        if (!TextUtils.isEmpty(unit4Name)) {
            unitList.add(new Product.Unit(unit4Name, unit4Ratio));
        }
        if (!TextUtils.isEmpty(unit5Name)) {
            unitList.add(new Product.Unit(unit5Name, unit5Ratio));
        }
    }
}
