package com.cytatix.operator.biz.print.label.orderPrintLabel;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.ProductLabel;

import java.util.List;

/**
 * Requests the label screen makes to its presenter. Results come back through
 * OrderPrintLabelViewCallback.
 */
public interface OrderPrintLabelView extends Presenter<OrderPrintLabelViewCallback> {

  /**
   * 获取商品列表
   *
   * @param printLabelType 打印类型
   */
  void loadProducts(int printLabelType);

  /**
   * 打印标签
   *
   * @param selectedLabels 打印标签list
   * @param printCopies    打印数量
   */
  void printLabels(List<ProductLabel> selectedLabels, int printCopies);

}
