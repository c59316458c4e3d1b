/*
 * Declares the warehousing sheet screen's actions. Each returns void and reports through
 * WarehousingView, and WarehousingPresenterImpl runs each one as a request on the sync manager.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.WarehousingSheetBean;

public interface WarehousingPresenter extends Presenter<WarehousingView> {
  /**
   * 查询电子小票
   */
  void queryElectronicBill(long orderId);

  /**
   * 加载商品数据
   */
  void loadProducts(long orderId, boolean reload);

  /**
   * 更新备注
   */
  void updateRemark(long orderId, String remark);

  /**
   * 作废
   */
  void voidSheet(WarehousingSheetBean sheetBean);

  /**
   * 加载入库单数据
   *
   * @param orderId 入库单ID
   */
  void loadSheet(long orderId);
}
