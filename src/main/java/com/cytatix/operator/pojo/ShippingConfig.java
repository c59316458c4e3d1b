/*
 * Holds freight settings for one corporation id: a base fee, a fee type and a free threshold.
 * Every field is boxed and stays null until its setter runs, so callers must check for null before
 * unboxing.
 */
package com.cytatix.operator.pojo;

/**
 * desc   : 运费设置
 */
public final class ShippingConfig {

    private Double baseFee;

    private Long corpId;

    private Integer feeType;

    private Double freeThreshold;


    @androidx.annotation.Nullable
    public final Double getBaseFee() {
        return this.baseFee;
    }


    public final Long getCorpId() {
        return this.corpId;
    }


    /**
     * The fee type is stored as given; no codes are checked here.
     */
    public final Integer getFeeType() {
        return this.feeType;
    }


    @androidx.annotation.Nullable
    public final Double getFreeThreshold() {
        return this.freeThreshold;
    }


    public final void setBaseFee(Double baseFee) {
        this.baseFee = baseFee;
    }


    public final void setCorpId(Long corpId) {
        this.corpId = corpId;
    }


    public final void setFeeType(Integer feeType) {
        this.feeType = feeType;
    }


    public final void setFreeThreshold(Double freeThreshold) {
        this.freeThreshold = freeThreshold;
    }
}
