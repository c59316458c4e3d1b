/*
 * Lets the shared order search box send keywords to a page and read its history key.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

public interface SearchableOrderFragment {

    /**
     * 通知子 Fragment 当前搜索关键字。
     */
    void onSearchTextChanged(String keyword);

    /**
     * 历史搜索标记，供统一的历史录入组件使用。
     */
    String getSearchKey();
}
