/*
 * Describes one express carrier for a sectioned selection list: getItemType returns the local
 * type, which defaults to Type.DATA and may instead mark a title, an all-carriers row or an
 * add-new row, and getTitle shows expName.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import selection.SelectableItem;

import com.google.gson.annotations.Expose;

public class ExpressInfo implements MultiItemEntity, SelectableItem {
    public long id;
    public String expName;
    public String simpleName;
    public String phone;
    public int expressType;
    public String imgUrl;
    public String url;
    @Expose(serialize = false)
    public int title;

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String getTitle() {
        return expName;
    }

    @Override
    public void setTitle(String title) {

    }

    /**
     * 0-标题，1-快递数据，2-全部快递
     */
    @Expose(serialize = false)
    public int type = ExpressInfo.Type.DATA;

    @Override
    public boolean getSelected() {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
    }

    /**
     * Values for type; getItemType passes them straight to the adapter.
     */
    public interface Type {
        int TITLE = 0;
        int DATA = 1;
        int ALL = 2;
        /**
         * 添加新物流
         */
        int NEW = 3;
    }
}
