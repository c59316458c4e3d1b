/*
 * Holds an inventory-count sheet's header: its counts, loss and profit quantities, warehouse,
 * creator and follower, status, print count and timestamps, plus related sub-sheets.
 * getSubSheetStr joins the sub-sheet numbers into one display string.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class InventorySheet {

    public int hadCount;
    public int printCount;
    public int sheetStatus;
    public int sysVersion;
    public double countQuantity;
    public double countQuantityLoss;
    public double countQuantityProfit;
    public double hadCountProfit;

    public long corpId;
    public long createTime;
    public long creatorId;
    public long followId;
    public long happenTime;
    public long modifyTime;
    public long stockInventorySheetId;
    public long warehouseId;

    public String creatorName;
    public String followName;
    public String inventorySheetNo;
    public String remark;
    public String remarkImage;
    public String warehouseName;

    public boolean existInventorySku;

    public List<StockInventorySheetRelationVO> subSheetList;

    public String getSubSheetStr() {
        StringBuilder result = new StringBuilder();
        // A null or empty list yields an empty string.
        if (subSheetList == null || subSheetList.isEmpty()) {
            return result.toString();
        }
        for (int i = 0; i < subSheetList.size(); i++) {
            result.append(subSheetList.get(i).inventorySheetNo);
            // A comma goes between numbers but not after the last one, so sub-sheets A1 and A2
            // give "A1,A2".
            if (i != subSheetList.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }
}
