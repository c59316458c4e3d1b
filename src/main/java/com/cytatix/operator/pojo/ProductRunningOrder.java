/*
 * Running work orders grouped under one product SKU. Each RunningOrderInfo gives an order's id,
 * number, customer and creation time.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public final class ProductRunningOrder {
  /**
   * Boxed Long rather than long, so every id and time in this file can be null when the source
   * leaves it out; unboxing such a null throws.
   */
  private Long productId;

  private Long skuId;

  private String skuName;

  /**
   * Null until setOrderList is called, since nothing here creates a default list.
   */
  private List<RunningOrderInfo> orderList;

  public final List<RunningOrderInfo> getOrderList() {
    return orderList;
  }

  public final Long getProductId() {
    return productId;
  }

  public final Long getSkuId() {
    return skuId;
  }

  public final String getSkuName() {
    return skuName;
  }

  public final void setOrderList(List<RunningOrderInfo> orderList) {
    this.orderList = orderList;
  }

  public final void setProductId(Long productId) {
    this.productId = productId;
  }

  public final void setSkuId(Long skuId) {
    this.skuId = skuId;
  }

  public final void setSkuName(String skuName) {
    this.skuName = skuName;
  }

  /**
   * One work order in the list, with nullable id, number, customer name and creation time.
   */
  public static final class RunningOrderInfo {
    private Long createTime;

    private String customerName;

    private Long workOrderId;

    private String workOrderNo;

    public final Long getCreateTime() {
      return createTime;
    }

    public final String getCustomerName() {
      return customerName;
    }

    public final Long getWorkOrderId() {
      return workOrderId;
    }

    public final String getWorkOrderNo() {
      return workOrderNo;
    }

    public final void setCreateTime(Long createTime) {
      this.createTime = createTime;
    }

    public final void setCustomerName(String customerName) {
      this.customerName = customerName;
    }

    public final void setWorkOrderId(Long workOrderId) {
      this.workOrderId = workOrderId;
    }

    public final void setWorkOrderNo(String workOrderNo) {
      this.workOrderNo = workOrderNo;
    }

    public RunningOrderInfo() {
    }
  }
}
