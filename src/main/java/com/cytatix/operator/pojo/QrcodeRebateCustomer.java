/*
 * Describes a customer under a QR-code rebate, with pending and finished rebate amounts. It
 * reports itemType to a multi-type list adapter so normal rows and tip rows can use different
 * layouts.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.Expose;

public class QrcodeRebateCustomer implements MultiItemEntity {

    public interface Type {
        int USING = 1;
        int DISUSE = 2;
    }

    public interface ItemType {
        int NORMAL_TYPE = 0;
        int TIP_TYPE = 1;
    }

    @Expose(serialize = false)
    public int itemType = ItemType.NORMAL_TYPE;

    public int type;    //1-使用中  2-已停用
    public long corpId;
    public long customerId;
    public String customerName;
    public String customerPhone;
    public String customerAvatar;
    public double unfinishedRebate;   //待完成(元)
    public double finishedRebate;     //已完成(元)
    public String companyName;        //所属企业


    @Override
    public int getItemType() {
        return itemType;
    }
}
