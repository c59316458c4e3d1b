/*
 * Presenter contract for CopyProductListView covering refresh, loading products by category,
 * loading categories and setting a check-all flag.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Category;

public interface CopyProductListPresenter2 extends Presenter<CopyProductListView> {

    void refresh();

    void loadProducts(long categoryId, boolean showAll, Category category, boolean refresh);

    void loadCategories();

    void setCheckAll(boolean checkAll);
}
