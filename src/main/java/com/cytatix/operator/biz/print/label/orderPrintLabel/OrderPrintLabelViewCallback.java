/*
 * Declares what the label print screen must show for the presenter: the first page of products, a
 * successful print request, and labels ready to print.
 */
package com.cytatix.operator.biz.print.label.orderPrintLabel;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.request.ProductLabel;

import java.util.List;

public interface OrderPrintLabelViewCallback extends BaseView {

  /**
   * Receives the data of each reloaded first page from loadProducts.
   */
  void showProducts(List<ProductExtend> productExtendList);

  /**
   * Called only after a print request submitted to the server succeeds.
   */
  void onPrintSuccess();

  /**
   * 打印数量校验通过，开始打印标签
   *
   * @param productLabels 打印标签list
   */
  void showPrintedLabels(List<ProductLabel> productLabels, boolean isPrintCode, long timestamp);

}
