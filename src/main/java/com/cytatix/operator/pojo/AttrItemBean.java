/*
 * Wraps either a fixed product attribute or an extension corp attribute as a list row whose view
 * type is the int type.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AttrItemBean implements MultiItemEntity {

    /**
     * Row types 1 to 6 returned by getItemType; type is not checked against them.
     */
    public interface Type {
        public static final int FIXED = 1;
        public static final int HINT = 2;
        public static final int EDIT = 3;
        public static final int EXTENSION_HINT = 4;
        public static final int EXTENSION = 5;
        public static final int ADD_EXTENSION = 6;
    }

    public int type;

    //固定属性
    public ProductSetting.Attr attr;

    //拓展属性
    public CorpAttr corpAttr;

    /**
     * Each constructor sets only one attribute reference; the other stays null.
     */
    public AttrItemBean(ProductSetting.Attr attr, int type) {
        this.attr = attr;
        this.type = type;
    }

    public AttrItemBean(CorpAttr corpAttr, int type) {
        this.corpAttr = corpAttr;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
