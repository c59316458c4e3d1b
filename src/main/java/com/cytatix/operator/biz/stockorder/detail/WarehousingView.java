/*
 * Callbacks through which WarehousingPresenterImpl updates the warehousing sheet screen. The
 * reload flag of showProducts is true only when page 1 was loaded, so the view can tell a fresh
 * list from a later page.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;

import java.util.List;

public interface WarehousingView extends BaseView {
  /**
   * 更新备注成功
   */
  void onRemarkUpdated(String remark);

  /**
   * 显示入库单
   */
  void showSheet(WarehousingSheetBean sheetBean);

  /**
   * 显示商品列表
   */
  void showProducts(List<StockPartTaskProductExtend> products, boolean reload);

  /**
   * 显示电子小票
   */
  void showElectronicBill(ElectronicBillResp electronicBillResp);

  /**
   * 结束刷新
   */
  void dismissLoading();
}
