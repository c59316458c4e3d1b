/*
 * Declares the operations the stock order detail screen can request, each answering through
 * StockOrderDetailView. They are implemented by StockOrderDetailPresenterImpl, where every method
 * returns void and reports its outcome only through view callbacks.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.model.request.ExportOrderTableRequest;

public interface StockOrderDetailPresenter extends Presenter<StockOrderDetailView> {
  /**
   * 获取支付方式
   */
  void loadPayTypes();

  /**
   * 获取订单详情
   *
   * @param orderId 订单号
   */
  void loadOrderDetail(long orderId, boolean reload);

  /**
   * 导出订单表格
   */
  void exportOrderTable(ExportOrderTableRequest request);

  /**
   * 验证入库单可否入库
   */
  void checkStockOrder(long orderId);

  /**
   * 取消入库
   */
  void deleteShoppingCart(long orderId);

  /**
   * 刷新单据，刷新完成后展示到详情页面
   */
  void reloadOrder(long orderId);

  /**
   * 确定入库（重新入库）
   */
  void deleteOrder(long orderId);

  /**
   * 反单
   */
  void reverseOrder(long orderId);

  /**
   * 重置采购单状态到草稿
   *
   * @param orderId 采购单ID
   */
  void resetShoppingCart(long orderId);

  /**
   * 添加厂家信息
   *
   * @param stockOrder 采购单
   * @param supplier   厂家
   */
  void saveOrderSupplier(StockOrder stockOrder, Supplier supplier);

  void validateOrder(long orderId);

  void validateEditable(long orderId);

  /**
   * In the implementation, the remark and channelId are sent first, and saveOrder is called with
   * orderId only after that request succeeds.
   */
  void updateOrderInfo(long orderId, String orderRemark, long channelId);

  void saveOrder(long orderId);

  /**
   * The implementation names this argument templateId and passes it to
   * PrintManager.filterTemplates.
   */
  void loadPrintTemplates(int printType);

  void loadElectronicBill(long orderId);
}
