/*
 * Carries the working state of one warehouse transfer cart: source and target warehouses, the
 * staff involved, remark, totals and sort settings.
 */
package com.cytatix.operator.pojo;

public class TransferCart {

    public long cartId;
    public long corpId;
    public long staffId;
    public long fromWarehouseId;
    public long toWarehouseId;
    public long creatorId;
    public long followerId;
    public long confirmorId;
    public String creatorName;
    public String followerName;
    public String confirmorName;
    public String remark;
    public String remarkImage;
    public Integer existBatch;
    public int productCount;
    public String fromWarehouseName;
    public String toWarehouseName;
    public double totalCost;
    public double quantity;

    public long orderId;
    public int sortDirection;
    public String sortKey;

    /**
     * A non-zero orderId marks a cart that edits an existing order; 0 means a new one.
     */
    public boolean isEdit() {
        return orderId != 0;
    }

    /**
     * existBatch is nullable, and only the value 1 counts as true, so null or any other number
     * gives false.
     */
    public boolean isExistBatch(){
        return existBatch != null && existBatch == 1;
    }
}
