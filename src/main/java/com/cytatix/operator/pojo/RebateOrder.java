/*
 * Describes one rebate order row, with its amount, creation time and the QR-code rebate it belongs
 * to, and reports itemType so a list adapter can tell normal rows from time rows.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.Expose;

public class RebateOrder implements MultiItemEntity {
    public interface ItemType {
        int NORMAL_TYPE = 0;
        int TIME = 1;
    }

    @Expose(serialize = false)
    public int itemType = ItemType.NORMAL_TYPE;

    public String orderNum;
    public double money;
    public long createTime;
    @Expose(serialize = false)
    public boolean isChoose;
    public long corpId;
    public String followName;
    public long triggerOrder;
    public long qrcodeRebateId;

    @Override
    public int getItemType() {
        return itemType;
    }
}
