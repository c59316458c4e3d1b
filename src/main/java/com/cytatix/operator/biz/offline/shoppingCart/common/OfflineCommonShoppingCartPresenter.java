/*
 * Contract the cart product fragment calls: loadProducts starts a search that reports back to the
 * view, getSortItems builds the sort options, and saveSortOrder stores the chosen one.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import com.cytatix.operator.base.BasePresenter2;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.pojo.Category;

import java.util.List;

import selection.SelectOption;

public interface OfflineCommonShoppingCartPresenter extends BasePresenter2<OfflineCommonShoppingCartView> {

    void saveSortOrder(ListSelectBean item);

    void loadProducts(String searchText, Category category);

    List<SelectOption> getSortItems();

}
