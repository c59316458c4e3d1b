/*
 * One operation record: who acted and when, its type, old and new values and an image URI, usable
 * as a multi-type list row.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FlowOperateRecord implements MultiItemEntity {
    public long createTime;
    public String staffName;
    public int type;
    public String oldValue;
    public String newValue;
    public String imageUri;

    /**
     * The row kind is the record type.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
