/*
 * Body for saving a sale order from a cart, with points and offset amount, up to three followers,
 * customer address parts, delivery and stock-locking options, and a nested finance flow. Primitive
 * fields always send a value, while the boxed ones can be left out.
 */
package com.cytatix.operator.remote.model.request;

import com.google.gson.annotations.Expose;

public class AddSaleOrderReq {

    public long cartId;

    public long orderId;

    public double offsetAmount;

    public long usePoints;

    public int portCode;

    public long completeStatusTime;

    public long warehouseId;

    /**
     * Only a Gson set up to honor Expose annotations keeps isLePay out of the body; a default Gson
     * sends it.
     */
    @Expose(serialize = false)
    public boolean isLePay;
    public OrderFinanceReq financeFlow;
    /**
     * followName1 to followName3 pair by number with followId1 to followId3.
     */
    public String followName1;
    public long followId1;
    public String followName2;
    public long followId2;
    public String followName3;
    public long followId3;
    public int deliveryMode;
    public long corpId;
    public String customerCountry;
    public long customerCountryId;
    public String customerProvince;
    public long customerProvinceId;
    public String customerCity;
    public long customerCityId;
    public String customerDistrict;
    public long customerDistrictId;
    public String customerAddress;
    public String addressName;
    public String addressPhone;

    /**
     * This and the other boxed fields below are omitted when null under default null handling, so
     * the server can tell unset from false or 0.
     */
    public Long cashFollowId;
    public String cashFollowName;

    public String customOrderNo;

    public int batchDeliveryType;
    public long expectedDeliveryTime;
    public boolean purchaseOrderFlag;

    public int lockStockType;

    //是否是工单加急订单
    public Boolean orderIsUrgent;

    //工单 样品订单
    public Boolean woSampleOrder;

    public Boolean orderIsWorkOrderType;
}
