/*
 * Getter and setter holder for a corporation's AI product quota: a limit count, a used count, a
 * remark, and create and update times stored as longs. No method here derives remaining uses or
 * checks usedTimes against limitTimes; both counts are stored exactly as set.
 */
package com.cytatix.operator.remote.model.response;

public class AiProductQuota {
    private long corpId;
    private long createTime;
    private int limitTimes;
    private String remark;
    private long updateTime;
    private int usedTimes;

    public long getCorpId() {
        return this.corpId;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getLimitTimes() {
        return this.limitTimes;
    }

    public String getRemark() {
        return this.remark;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public int getUsedTimes() {
        return this.usedTimes;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLimitTimes(int limitTimes) {
        this.limitTimes = limitTimes;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsedTimes(int usedTimes) {
        this.usedTimes = usedTimes;
    }
}
