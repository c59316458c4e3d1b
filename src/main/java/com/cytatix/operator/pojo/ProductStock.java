/*
 * Holds one warehouse's stock figures for a product, with per-SKU breakdowns in Detail, shaped so
 * selection lists can show and toggle them. The outer class maps its title to warehouseName and
 * its selection to select. Detail maps its title to warehouseName and its subtitle to stockFormat,
 * and hands its elements list to ElementHolder through setUpItemObject and obtainItemObject.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import selection.SelectableItem;
import selection.SubtitleItem;

import com.google.gson.annotations.Expose;

import menu.ElementHolder;

public class ProductStock implements SelectableItem {

    public double stock;
    public double auxiliaryStock;
    public long warehouseId;
    public String warehouseName;
    public boolean select;
    public double lockStock;
    public double lockAuxiliaryStock;
    public double warehouseStock;
    public double warehouseLockStock;

    /**
     * Skipped by fastjson on both read and write, so it holds only values set in code.
     */
    @JSONField(serialize = false, deserialize = false)
    public double combineAvailable;

    public List<Detail> details = new ArrayList<>();

    @Override
    public String getTitle() {
        return warehouseName;
    }

    @Override
    public void setTitle(String title) {
        warehouseName = title;
    }

    @Override
    public boolean getSelected() {
        return select;
    }

    @Override
    public void setSelected(boolean field) {
        select = field;
    }

    public static class Detail extends ElementHolder<List<Element>> implements SubtitleItem {
        public long skuId;
        @JSONField(serialize = false, deserialize = false)
        @Expose(serialize = false)
        public long warehouseId;
        @JSONField(serialize = false, deserialize = false)
        @Expose(serialize = false)
        public String warehouseName;
        public double stock;
        @JSONField(serialize = false, deserialize = false)
        @Expose(serialize = false)
        public String stockFormat;
        public double auxiliaryStock;
        public double lockStock;
        public double lockAuxiliaryStock;
        public long version;

        public List<Element> elements = new ArrayList<>();

        /**
         * Stock minus locked stock, so stock 10 with lockStock 3 gives 7. Nothing clamps it, so a
         * lock larger than stock gives a negative result.
         */
        public double getAvailableStock() {
            return stock - lockStock;
        }

        @Override
        public List<Element> setUpItemObject() {
            return elements;
        }

        @Override
        public void obtainItemObject(List<Element> items) {
            this.elements = items;
        }

        @Override
        public String getTitle() {
            return warehouseName;
        }

        public void setTitle(String title) {
            warehouseName = title;
        }

        @Override
        public String getSubtitle() {
            return stockFormat;
        }

        public void setSubtitle(String subtitle) {
            stockFormat = subtitle;
        }
    }

}
