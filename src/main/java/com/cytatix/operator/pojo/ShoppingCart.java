/*
 * Mutable state of a cart or order being edited, held in public fields for customer, order,
 * payment, staff, stock and address data. Four checks derive flags from these fields: isDraft
 * looks at orderId and orderNum, isKpPay requires a non-draft order, and the two customer checks
 * each read one bit of customerStatus.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

public class ShoppingCart {

    public long cartId;
    public long accountId;
    public long customerId;
    public long corpId;
    public long orderId;
    public long createTime;
    public long modifyTime;
    public long payTypeId;
    public long payStatus;
    public long orderStatus;
    public long storeId;
    public String storeName;
    public String orderNum;
    public long portId;
    public int deliveryType;
    /** Delivery state of the order being edited, as on Order: 0 waiting, 1 partly sent, 2 all sent. */
    public int deliveryStatus;
    public long followId1;
    public String followName1;
    public long followId2;
    public String followName2;
    public long followId3;
    public String followName3;
    public double receivable;
    public double amount;
    public double discountAmount;
    public double offsetAmount;
    public double received;
    public int productCount;
    public double customerDebt;
    public long followId;
    public long warehouseId;
    public String warehouseName;
    public long creatorId;
    public String creatorName;
    public long lastOrderId;
    public int sortDirection;
    public String sortKey;
    public String payTypeName;
    public int source;
    public double quantity;
    public String unitAggregate;
    public String customerName;
    public String customerPhone;
    public String customerEmail;
    public String remark;
    public String remarkImage;
    public String customerAddress;
    public int selectCustomer;
    public long completeStatusTime;
    public String customerAvatar;
    public long usePoints;
    public int orderSource;
    public String uuid;
    public long sysSequence;
    public int sysVersion;
    public long customerStatus;
    public long orderTag;
    // 配货信息
    public DistributionInfo orderExtendEntity;

    public String followName;
    public int deliveryMode;
    public OrderOther orderOther;
    public String customerCompany;

    public double totalCost;
    /**
     * 河北银行卡支付金额
     */
    public double hebeiBankPayAmount;
    public String hebeiBankTraceNo;
    public int hebeiBankPayType;
    public int lockStockType;
    /**
     * Boxed, so besides true and false it can be null; unboxing it before it is set throws.
     */
    public Boolean woSampleOrder;
    public double deliveryRatio;

    public long customerCityId;
    public long customerProvinceId;
    public long customerDistrictId;
    public long customerCountryId;
    public String customerCity;
    public String customerProvince;
    public String customerDistrict;
    public String customerCountry;
    public double customerTagPriceRatio;
    public long customerTagId;

    public long customerDefaultPriceIndex;

    /**
     * 是否草稿订单
     */
    public boolean isDraft() {
        // A cart counts as a draft when either the id is still 0 or the order number is null or
        // empty; for example, orderId 15 with orderNum "" is still a draft.
        return this.orderId == 0 || TextUtils.isEmpty(this.orderNum);
    }

    /**
     * 是否为指定支付方式（992、999）且支付状态为3、6、7的非草稿订单
     */
    public boolean isKpPay() {
        // Non-draft orders qualify only when the pay type is 992 or 999 and the pay status is 3, 6
        // or 7; payTypeId 999 with payStatus 4 returns false.
        if (!isDraft()) {
            if (this.payTypeId == 992L || this.payTypeId == 999L) {
                if (this.payStatus == 3
                        || this.payStatus == 6
                        || this.payStatus == 7) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否属于补货客户
     */
    public boolean isReplenishmentCustomer() {
        // Tests only bit 16 (0x10000), so other bits, such as the one isVisitor reads, do not
        // change the result.
        return (this.customerStatus & 0x10000) != 0;
    }

    /**
     * 是否访客
     */
    public boolean isVisitor() {
        // Tests bit 2 (value 4); a status of 0x10004 makes both this and isReplenishmentCustomer
        // true.
        return (this.customerStatus & 4) != 0;
    }


}
