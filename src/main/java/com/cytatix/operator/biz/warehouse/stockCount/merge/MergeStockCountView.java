/*
 * Callbacks the merge presenter uses to drive the screen: page results with the total count and
 * reload/has-more flags, a product detail to show, a successful merge, and stopping the refresh
 * indicators.
 */
package com.cytatix.operator.biz.warehouse.stockCount.merge;

import androidx.annotation.NonNull;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.InventoryProduct;

import java.util.List;

public interface MergeStockCountView extends BaseView {
  void showProducts(List<InventoryProduct> products, int count, boolean reLoad, boolean hasMore);

  void showProductDetail(@NonNull InventoryProduct product);

  void onMergeSuccess();

  void stopRefreshing();
}
