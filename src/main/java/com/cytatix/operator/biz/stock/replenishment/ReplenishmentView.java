/*
 * View contract for the replenishment screen: list restock products with optional scrolling to a
 * position, load products for a request, show an empty state, and show category lists.
 */
package com.cytatix.operator.biz.stock.replenishment;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ReStock;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;

import java.util.List;

public interface ReplenishmentView extends BaseView {

    public void showReStockProducts(List<? extends ReStock> restockList , boolean scroll, int position);

    public void loadReplenishmentProducts(ReplenishmentProductRequest request);

    void showNoData();

    void showCategories(boolean fromAllChild, List<? extends Category> categoryList);
}
