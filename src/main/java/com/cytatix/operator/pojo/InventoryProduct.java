/*
 * Carries one product row of an inventory count. A row holds its stock and up to five units with
 * ratios, plus attributes, SKUs, storage locations, auxiliary-unit and batch fields.
 * getInventoryProductSku finds the SKU matching a three-slot spec selection after its last filled
 * slot is replaced by a newly chosen element.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class InventoryProduct {

    public int countSpecTotal;
    public long corpId;
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    public String productAttrMix;
    public long productId;
    public String productImg;
    public String productName;
    public String productNo;
    public double realStock;
    public String remark;
    public int specTotal;
    public String unit1Name;
    public String unit2Name;
    public double unit2Ratio;
    public String unit3Name;
    public double unit3Ratio;
    public String unit4Name;
    public double unit4Ratio;
    public String unit5Name;
    public double unit5Ratio;
    public int sysVersion;
    public boolean sameProduct = false;
    public List<InventoryProductSku> inventoryProductSkuList;
    public int productUnitType;
    public List<StorageLocation> locationList;

    public List<Product.Unit> unitList;
    public long stockInventorySheetProductId;
    public long stockInventorySheetId;
    public List<ProductSkuModel> productSkuList;
    public List<AttrBean> attrList;
    public int productSkuType;
    public int productStatus;
    //辅助单位数量
    public Double auxiliaryUnitQuantity;
    public String auxiliaryUnitName;
    public double auxiliaryRealStock;
    public Double auxiliaryProfitQuantity;
    public List<ProductSkuModel> productSkuModels;

    // 批次信息
    public int batchStatus;
    public int auxiliaryStockStatus;
    public Double unit1Quantity;
    public Double unit1ProfitQuantity;
    public int unit1StockStatus;

    /**
     * 匹配规格商品SKU
     *
     * @param selected 筛选的规格
     * @param nextE 获取选择的最后规格
     */
    public InventoryProductSku getInventoryProductSku(List<Element> selected, Element nextE) {
        // Works only on a three-slot selection; null or any other size returns null.
        if (selected != null && selected.size() == 3) {
            List<Element> elements = new ArrayList<>();
            elements.addAll(selected);
            // Drops empty slots (elementId 0), walking backwards so each removal does not shift
            // indexes still to be visited.
            for (int i = elements.size() - 1; i >= 0; i--) {
                if (elements.get(i).elementId == 0) {
                    elements.remove(i);
                }
            }
            // Replaces the last chosen element with nextE, e.g. slots [A, B, 0] become [A, nextE].
            if (elements.size() > 0) {
                elements.remove(elements.size() - 1);
            }
            elements.add(nextE);
            // A SKU matches when every element, checked from last to first, equals one of its
            // three element ids; the first mismatch breaks to the next SKU, and passing index 0
            // returns it. The SKU list must be non-null at this point.
            for (InventoryProductSku inventoryProductSku : inventoryProductSkuList) {
                for (int i = elements.size() - 1; i >= 0; i--) {
                    Element element = elements.get(i);
                    if (inventoryProductSku.elementId1 == element.elementId || inventoryProductSku.elementId2 == element.elementId || inventoryProductSku.elementId3 == element.elementId) {
                        if (i == 0) {
                            return inventoryProductSku;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return null;
    }

}
