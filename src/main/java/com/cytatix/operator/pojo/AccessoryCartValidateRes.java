/*
 * Holds three change counts from a cart check and reduces them to a single pass or fail in
 * isSuccess.
 */
package com.cytatix.operator.pojo;

public final class AccessoryCartValidateRes {

   // 	删除的商品个数。
    private Integer deleteCount;

    // 	商品的辅助计量单位被删除的个数。
    private Integer unitDeleteCount;

    // 	商品的辅助计量单位换算率被修改的个数。
    private Integer unitRatioChangeCount;


    //	获取结果

    public final boolean isSuccess() {
        // Checks the counts in order and returns false at the first one that is neither null nor
        // 0; for example deleteCount null, unitDeleteCount 0, unitRatioChangeCount 2 gives false,
        // while all three null gives true. Negative counts also give false.
        Integer num = this.deleteCount;
        if (num == null || num != null && num == 0) {
            num = this.unitDeleteCount;
            if (num == null || num != null && num == 0) {
                num = this.unitRatioChangeCount;
                if (num == null || num != null && num == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public final Integer getDeleteCount() {
        return this.deleteCount;
    }

    public final Integer getUnitDeleteCount() {
        return this.unitDeleteCount;
    }

    public final Integer getUnitRatioChangeCount() {
        return this.unitRatioChangeCount;
    }


    public final void setDeleteCount(Integer deleteCount) {
        this.deleteCount = deleteCount;
    }

    public final void setUnitDeleteCount(Integer unitDeleteCount) {
        this.unitDeleteCount = unitDeleteCount;
    }

    public final void setUnitRatioChangeCount(Integer unitRatioChangeCount) {
        this.unitRatioChangeCount = unitRatioChangeCount;
    }


}
