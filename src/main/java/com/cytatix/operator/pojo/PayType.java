/*
 * Holds one payment method and lets a selection list show and toggle it: the title maps to
 * payTypeName and the selected state maps to choose. The choose flag is kept out of fastjson input
 * and output and out of Gson output, so it exists only in memory.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import selection.SelectableItem;
import com.google.gson.annotations.Expose;

public class PayType implements SelectableItem {
    public long corpId;
    public long payTypeId;
    public String payTypeName;
    public long payTypeStatus;
    public int payTypeCode;
    public int sysVersion;
    public long sysSequence;
    public long sysStatus;
    public String storeIds;

    public long modifyTime;
    public long createTime;

    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public boolean choose;

    @Override
    public String getTitle() {
        return payTypeName;
    }

    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public void setSelected(boolean isChoose) {
        this.choose = isChoose;
    }

    @Override
    public void setTitle(String title) {
        this.payTypeName = title;
    }

    public interface Status {
        long ENABLE = 1;
    }
}
