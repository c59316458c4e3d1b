/*
 * Holds distribution details for an order: the main and last linked orders, the distribution type,
 * a country, province, city and district address with ids, up to three follow-up people, expected
 * delivery time, remark, amounts and bank payment fields. getDetailAddress is its only behavior
 * and builds one address line from the five address strings.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.CodecUtil;

/**
 * 开单配货信息
 */

public class DistributionInfo {
    public long corpId;
    public long orderId;
    public long extendId;

    public long mainOrderId;
    public long lastOrderId;
    public String mainOrderNum;
    public String lastOrderNum;

    public int distributeType;
    public long distributeCountryId;
    /**
     * The address strings default to empty, so an instance built in code hands the join empty
     * parts rather than null.
     */
    public String distributeCountry = "";
    public long distributeProvinceId;
    public String distributeProvince = "";
    public long distributeCityId;
    public String distributeCity = "";
    public long distributeDistrictId;
    public String distributeDistrict = "";
    public String distributeAddress = "";

    public long followId1;
    public String followName1;
    public long followId2;
    public String followName2;
    public long followId3;
    public String followName3;

    public long expectedDeliveryTime;
    public String distributeRemark;
    public String distributeImage;

    //是否是批量开单
    public int batchDeliveryType;

    public double kpPayAmount;
    /*** 商品金额**/
    public double bargainPriceProductAmount;
    public double auxiliaryQuantity;
    /*** 其他费用**/
    public double otherReceivable;

    public double hebeiBankPayAmount;
    public int hebeiBankPayType;
    public String hebeiBankTraceNo;
    public String refundTips;
    //订单标记
    public int orderFlag;

    public long mainCorpId;

    /**
     * 配货方式
     */
    public interface Mode {
        /**
         * 地址配置
         */
        int ADDRESS = 2;
        /**
         * 无需送达
         */
        int NOUTOASIAKAS = 1;
    }

    /**
     * 合并排货单详细地址
     */
    public String getDetailAddress() {
        // Passes country, province, city, district and street address, in that order and with an
        // empty separator, to CodecUtil.joinNonEmpty.
        return CodecUtil.joinNonEmpty("",
                distributeCountry,
                distributeProvince,
                distributeCity,
                distributeDistrict,
                distributeAddress);
    }

}
