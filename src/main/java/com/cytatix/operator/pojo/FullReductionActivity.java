/*
 * Describes one full-reduction promotion: its threshold kind, stacking flag, discount kind,
 * first-level discount amount, tiers in discountDetailList and gift groups in groupDetails. Fields
 * are private and reached through plain getters and setters with no checks, so any int is accepted
 * even outside the constant sets. ActType, DiscountType and BuyMoreType give the values the field
 * comments list for activityType, discountType and buyMoreFlag.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class FullReductionActivity {

    public interface ActType {
        int Amount = 0;
        int Quantity = 1;
    }

    public interface DiscountType {
        int Deduct = 0;
        int Discount = 1;
        int Gift = 2;
    }

    /**
     * GiftType starts at 1, unlike the 0-based sets above, and no field in this class takes it.
     */
    public interface GiftType {
        int SAME = 1;
        int OTHER = 2;
        int ANY = 3;
    }

    public interface BuyMoreType {
        int DISABLE = 0;
        int ENABLE = 1;
    }

    // 活动ID
    private long activityId;
    // 活动标题
    private String activityTitle;
    // 活动门槛类型：0-满金额减现金，1-满数量减价格，默认0
    private int activityType;
    // 是否叠加购买同商品：0-否，1-是，默认0
    private int buyMoreFlag;
    // 标记一级优惠金额
    private double discountAmount;
    // 活动明细列表响应
    private List<FullReductionActivityDetail> discountDetailList;
    // 标记优惠类型：0-减现金，1-折扣，2-赠送，默认0
    private int discountType;

    /**
     * Gift quantity as a double, separate from the per-tier count in FullReductionActivityDetail.
     */
    private double freeProductCount;

    // 赠送商品列表响应
    private List<FullReductionActivityGroup> groupDetails;

    public long getActivityId() {
        return activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getBuyMoreFlag() {
        return buyMoreFlag;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that change it change this object;
     * null until set.
     */
    public List<FullReductionActivityDetail> getDiscountDetailList() {
        return discountDetailList;
    }

    public int getDiscountType() {
        return discountType;
    }

    public double getFreeProductCount() {
        return freeProductCount;
    }

    public List<FullReductionActivityGroup> getGroupDetails() {
        return groupDetails;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setBuyMoreFlag(int buyMoreFlag) {
        this.buyMoreFlag = buyMoreFlag;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountDetailList(List<FullReductionActivityDetail> discountDetailList) {
        this.discountDetailList = discountDetailList;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setFreeProductCount(double freeProductCount) {
        this.freeProductCount = freeProductCount;
    }

    public void setGroupDetails(List<FullReductionActivityGroup> groupDetails) {
        this.groupDetails = groupDetails;
    }
}
