/*
 * Describes a store for selection lists and multi-type list adapters. Address parts and warehouse
 * info come from the server. selected, itemType and warehouseList are local UI state: fastjson
 * skips them both ways, and Gson's Expose marks them as not serialized. SelectableItem is served
 * by the selected flag and storeName, and MultiItemEntity by itemType, whose values are listed in
 * ItemType.
 */
package com.cytatix.operator.pojo;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.utils.CodecUtil;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import selection.SelectableItem;

/**
 * 门店信息
 */
public class Store implements SelectableItem, MultiItemEntity {

    /**
     * This id is boxed, so it may be null, and toString then yields "null".
     */
    public Long storeId;
    public String storeAbbr;
    public String storeName;
    public String storeAddr;

    public String warehourseName;
    public String warehourseIds;

    public long countryId;
    public long provinceId;
    public long cityId;
    public long districtId;

    public String countryName;
    public String provinceName;
    public String cityName;
    public String districtName;
    public long corpId;
    public int storeStatus;

    public long sysVersion;

    @JSONField(serialize = false,deserialize = false)
    @com.google.gson.annotations.Expose(serialize = false)
    public boolean selected;
    @JSONField(serialize = false,deserialize = false)
    @com.google.gson.annotations.Expose(serialize = false)
    public int itemType;
    @JSONField(serialize = false,deserialize = false)
    @com.google.gson.annotations.Expose(serialize = false)
    public List<Warehouse> warehouseList = new ArrayList<>();

    public Store() {

    }
    public Store(Long storeId, String storeName) {
        this.storeId = storeId;
        this.storeName = storeName;
    }


    /**
     * Joins province, city, district and street address; the country name is never included.
     */
    public String getAddress() {
        return CodecUtil.joinAll(provinceName, cityName, districtName, storeAddr);
    }

    @Override
    public void setSelected(boolean bSelected) {
        selected = bSelected;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    /**
     * The title is not writable: the argument is dropped and getTitle keeps returning storeName.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getTitle() {
        return storeName;
    }


    public interface StoreStatus {
        /**
         * 启用
         */
        int STORE_ENABLED = 0;
        /**
         * 默认启用
         */
        int DEFAULT_STORE_ENABLED = 1;
        /**
         * 停用
         */
        int STORE_DISCONTINUED = 2;
    }

    @NonNull
    @Override
    public String toString() {
        // Gives the id alone, so anything that prints the object by default shows the id rather
        // than the name.
        return String.valueOf(storeId);
    }

    /**
     * {@link #itemType}
     */
    public interface ItemType {
        /**
         * 普通
         */
        int NORMAL_TYPE = 0;
        /**
         * 提示
         */
        int TIP_TYPE = 1;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
