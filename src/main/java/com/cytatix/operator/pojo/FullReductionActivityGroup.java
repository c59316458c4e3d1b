/*
 * Holds one activity group's id, its discount amount and a free-product count. It has plain
 * getters and setters and no other logic. The count is kept as a double, so a fractional value
 * passes through unchanged.
 */
package com.cytatix.operator.pojo;

/**
 * @describe 满减活动组
 */

public class FullReductionActivityGroup {

    private long activityGroupId;
    private double groupDiscountAmount;
    private double groupFreeProductCount;

    public long getActivityGroupId() {
        return activityGroupId;
    }

    public void setActivityGroupId(long activityGroupId) {
        this.activityGroupId = activityGroupId;
    }

    public double getGroupDiscountAmount() {
        return groupDiscountAmount;
    }

    public void setGroupDiscountAmount(double groupDiscountAmount) {
        this.groupDiscountAmount = groupDiscountAmount;
    }

    public double getGroupFreeProductCount() {
        return groupFreeProductCount;
    }

    public void setGroupFreeProductCount(double groupFreeProductCount) {
        this.groupFreeProductCount = groupFreeProductCount;
    }
}
