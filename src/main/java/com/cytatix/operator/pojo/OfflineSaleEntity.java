/*
 * A flat order record: customer address names and ids, money totals (receivable, received,
 * discount, amount, total cost), delivery, store, warehouse, follower, pay type and creator
 * fields, plus a sort key and direction. isDraft and isVisitor derive two flags from orderId,
 * orderNum and customerStatus; every other member is a plain public field.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

public class OfflineSaleEntity {
    public String customerCountry;
    public String customerProvince;
    public String customerCity;
    public String customerDistrict;
    public String customerAddress;
    public long customerCityId;
    public long customerCountryId;
    public long customerProvinceId;
    public long customerDistrictId;
    public long orderStatus;
    public double receivable;
    public long orderId;
    public String remark;
    public int printCount;
    public double received;
    public double discountAmount;
    public long orderTag;
    public DistributionInfo orderExtendEntity;
    public double amount;
    public String orderNum;
    public int deliveryStatus;
    /**
     * Boxed, so it can be null, while the primitive ids default to 0.
     */
    public Long storeId;
    public String storeName;
    public long modifyTime;
    public long warehouseId;
    public int source;
    public String draftKey;
    public long createTime;
    public int deliveryType;
    public String warehouseName;
    public int deliveryRatio;
    public String unitAggregate;
    public int freeProductQuantity;
    public long customerId;
    public String customerCompany;
    public String customerName;
    public int customerDefaultPriceIndex;
    public long customerStatus;
    public String customerPhone;
    public String customerEmail;
    public long customerTagId;
    public int orderSource;
    public long followId;
    public String followName;
    public long payTypeId;
    public String payTypeName;
    public long completeStatusTime;
    public int batchDeliveryType;
    public long creatorId;
    public String creatorName;
    public long cartId;
    public long corpId;
    public double customerTagPriceRatio;
    public int productCount;
    public double quantity;
    public double totalCost;
    public String sortKey;
    public int sortDirection;

    /**
     * An order with id 0 or no order number has not been saved yet.
     */
    public boolean isDraft() {
        // Either test alone is enough: orderId 12 with orderNum null or "" is still a draft, and
        // so is orderId 0 with any number.
        return orderId == 0 || TextUtils.isEmpty(orderNum);
    }

    /**
     * Bit 4 of customerStatus marks a walk-in visitor, as on Order.
     */
    public boolean isVisitor() {
        // The mask 4 tests the value-4 bit: customerStatus 5 (binary 101) is a visitor, while 3
        // (binary 011) is not.
        return (customerStatus & 4L) != 0;
    }
}
