/*
 * Describes one tier of a full-reduction promotion: the money or quantity threshold, the reduction
 * or discount it grants, the gift count and gift type, and the gift products as
 * ActivityFreeProductResponse rows. Apart from plain accessors, getCurrentFreeCount derives a
 * total from those gift rows.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class FullReductionActivityDetail {

    /**
     * One gift product row, linked by activityId and discountId, giving freeNum units of productId
     * and skuId.
     */
    public static class ActivityFreeProductResponse {
        public long corpId;
        public long activityId;
        public long discountId;
        public long freeId;
        public long productId;
        public long skuId;
        public int freeNum;
        public long createTime;
        public long modifyTime;
    }

    // 明细ID
    private long discountId;
    // 标记明细类型,所属哪个门槛
    private int discountDetailsCode;
    // 满金额
    private double fullMoney;
    // 满数量
    private double fullNumber;
    // 减金额一级优惠金额
    private double reductionMoney;
    // 折扣一级优惠金额
    private double discountMoney;
    // 赠送商品数量
    private double freeProductCount;
    // 赠送商品List
    private List<ActivityFreeProductResponse> freeProductList;
    // 赠品类型
    private int freeType;

    /**
     * Sums freeNum over freeProductList, so it reflects the listed gifts rather than the stored
     * freeProductCount; a null or empty list gives 0. Example: rows with freeNum 2 and 3 give 5.
     */
    public int getCurrentFreeCount() {
        int count = 0;
        if (this.freeProductList != null && !freeProductList.isEmpty()) {
            for (ActivityFreeProductResponse freeProductResponse : freeProductList) {
                count += freeProductResponse.freeNum;
            }
        }
        return count;
    }

    public int getDiscountDetailsCode() {
        return discountDetailsCode;
    }

    public long getDiscountId() {
        return discountId;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    /**
     * Stored gift count as a double; getCurrentFreeCount is computed independently and can differ
     * from it.
     */
    public double getFreeProductCount() {
        return freeProductCount;
    }

    /**
     * Returns the stored list reference, so edits by callers also change what getCurrentFreeCount
     * sums.
     */
    public List<ActivityFreeProductResponse> getFreeProductList() {
        return freeProductList;
    }

    public int getFreeType() {
        return freeType;
    }

    public double getFullMoney() {
        return fullMoney;
    }

    public double getFullNumber() {
        return fullNumber;
    }

    public double getReductionMoney() {
        return reductionMoney;
    }

    public void setDiscountDetailsCode(int discountDetailsCode) {
        this.discountDetailsCode = discountDetailsCode;
    }

    public void setDiscountId(long discountId) {
        this.discountId = discountId;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setFreeProductCount(double freeProductCount) {
        this.freeProductCount = freeProductCount;
    }

    public void setFreeProductList(List<ActivityFreeProductResponse> freeProductList) {
        this.freeProductList = freeProductList;
    }

    public void setFreeType(int freeType) {
        this.freeType = freeType;
    }

    public void setFullMoney(double fullMoney) {
        this.fullMoney = fullMoney;
    }

    public void setFullNumber(double fullNumber) {
        this.fullNumber = fullNumber;
    }

    public void setReductionMoney(double reductionMoney) {
        this.reductionMoney = reductionMoney;
    }
}
