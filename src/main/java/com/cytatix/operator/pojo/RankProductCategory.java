/*
 * Holds the category list for a ranking screen, where each Category can be shown and ticked in a
 * selection list through its name and choose fields.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

import selection.SelectableItem;

/**
 * 排行榜商品类目
 */
public class RankProductCategory {

    public List<Category> list = new ArrayList<>();

    public static class Category implements SelectableItem {
        public String name;     //类目名称
        public long code;       //类目code id
        public int codeType;    //类目级别

        /**
         * Starts unselected; getSelected and setSelected read and write only this flag.
         */
        public boolean choose = false;      //是否被选择

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public void setTitle(String title) {
            name = title;
        }

        @Override
        public boolean getSelected() {
            return choose;
        }

        @Override
        public void setSelected(boolean selected) {
            choose = selected;
        }

    }

}
