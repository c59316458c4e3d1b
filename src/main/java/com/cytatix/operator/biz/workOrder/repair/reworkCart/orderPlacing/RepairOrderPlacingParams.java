/*
 * Intent payload for the order-placing screen. It carries a work order id, a product and a remark
 * through plain getters and setters, with no validation.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing;

import com.cytatix.operator.pojo.IntentParams;
import com.cytatix.operator.pojo.ProductExtend;

public final class RepairOrderPlacingParams extends IntentParams {

    //工单id
    private long workOrderId;

    /**
     * Null until setProduct is called. workOrderId likewise stays 0 and remark stays null until
     * they are set.
     */
    private ProductExtend product;

    //备注
    private String remark;

    public long getWorkOrderId() {
        return workOrderId;
    }

    public ProductExtend getProduct() {
        return product;
    }

    public String getRemark() {
        return remark;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public void setProduct(ProductExtend product) {
        this.product = product;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
