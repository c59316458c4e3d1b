package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One card of the order-placing style picker: the specs it shows and its style, 1 to 4, which is
 * also the adapter's item type.
 */
public class SpecStyle implements MultiItemEntity {
    public List<Spec> specList = new ArrayList<>();
    public int style;

    public SpecStyle(List<Spec> specList, int style) {
        this.specList = specList;
        this.style = style;
    }

    public List<Spec> getSpecList() {
        return specList;
    }

    @Override
    public int getItemType() {
        return style;
    }
}
