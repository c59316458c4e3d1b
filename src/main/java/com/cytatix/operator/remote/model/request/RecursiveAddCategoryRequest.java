/*
 * Request that adds categories under parentId, listed in subs as level and name pairs; subs starts
 * empty and type defaults to 0.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class RecursiveAddCategoryRequest {
    /**
     * categoryLevel : 0
     * categoryName : 分级名称
     */
    public List<SubsBean> subs = new ArrayList<>();
    public long corpId;
    public long version;
    public long parentId;
    public Integer type = 0;

    /**
     * One entry of subs; it declares only this two-argument constructor.
     */
    public static class SubsBean {
        public int categoryLevel;
        public String categoryName;

        public SubsBean(int categoryLevel, String categoryName) {
            this.categoryLevel = categoryLevel;
            this.categoryName = categoryName;
        }
    }
}
