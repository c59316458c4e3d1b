package com.cytatix.operator.pojo;

import g.b_2;

import java.util.HashMap;
import java.util.Map;

import selection.SelectableItem;

/**
 * SelectableItem whose selection lives in the local choose field.
 */
public class SpecElement extends Element implements SelectableItem {
    //字符限制
    public static final int SPEC_ELE_NAME_LIMIT = 40;

    public boolean addToProduct;
    // 等级
    public int elementLevel;
    public long corpId;
    @s1.a_2(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public String firstPinYin;
    @s1.a_2(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public String allPinYin;

    @s1.a_2(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public boolean choose = false;
    public int sysVersion;
    public String uri;

    // 是否显示售价提醒
    @s1.a_2(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public boolean isShowLastPriceWaring;
    // 本地数据：库存数量
    @s1.a_2(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public Map<Long, Double> totalQtyMap = new HashMap<>();
    @s1.a_2(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public ProductSkuModel productSkuModel;

    // 标识是否是新增的规格
    public boolean isAddFlag;

    public SpecElement() {
    }

    /**
     * elementId is set to -1 rather than left at the default 0.
     */
    public SpecElement(String name, boolean choose) {
        this.elementName = name;
        this.choose = choose;
        elementId = -1;
    }

    /**
     * Backed by choose, which is not sent when serializing.
     */
    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public void setSelected(boolean choose) {
        this.choose = choose;
    }

    @Override
    public String toString() {
        return elementName;
    }
}
