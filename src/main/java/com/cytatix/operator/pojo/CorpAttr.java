/*
 * Describes one custom attribute that a corporation sets up for work orders or products, together
 * with its selectable options. CorpAttr implements no interface itself, but it offers
 * selection-style methods that map an on or off state to status. Each option implements
 * SelectableItem with its own selected flag.
 */
package com.cytatix.operator.pojo;

import java.util.List;

import selection.SelectableItem;

public class CorpAttr {
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_WORK_ORDER = 0;

    public long attrId;
    public String attrKey;
    public String attrName;
    public String attrValue;
    public int status;//1 开启，0为关闭
    public int type;//0 工单，1 商品
    /**
     * Read only through getOptionMaxSize, which fills in a default.
     */
    private int optionMaxSize;
    public int optionSize;//可选项数量
    public List<CorpAttrOption> optionList;
    public int sort;


    public long getId() {
        return attrId;
    }

    /**
     * Replaces 0 or any negative value with 10 and stores it back, so the field changes on first
     * read; for example 0 and -3 both give 10, while 5 stays 5.
     */
    public int getOptionMaxSize() {
        if (optionMaxSize <= 0) {
            optionMaxSize = 10;
        }

        return optionMaxSize;
    }

    public void setId(long id) {
        attrId = id;
    }


    public String getTitle() {
        return attrName;
    }


    public void setTitle(String content) {
        attrName = content;
    }


    /**
     * True only when status is exactly 1; setSelected writes 1 or 0.
     */
    public boolean getSelected() {
        return status == 1;
    }


    public void setSelected(boolean isSelected) {
        status = isSelected ? 1 : 0;
    }


    public static class CorpAttrOption implements SelectableItem {
        public long optionId;
        public String optionValue;
        public int sort;
        private boolean selected;

        @Override
        public String getTitle() {
            return optionValue;
        }

        @Override
        public void setTitle(String title) {
            optionValue = title;
        }

        @Override
        public boolean getSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean isSelected) {
            selected = isSelected;
        }
    }
}
