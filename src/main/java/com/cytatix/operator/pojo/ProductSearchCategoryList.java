/*
 * Holds search filter options: categories, product states and the corp id.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class ProductSearchCategoryList {
    public List<Category> categoryList;

    public long corpId;

    public List<SearchKey> productStateList;
}
