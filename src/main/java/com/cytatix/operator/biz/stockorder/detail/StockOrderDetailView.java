package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;

import java.util.List;

/**
 * Presenter callbacks. showCartCleared also follows a failed detail load or order reload, not only
 * a cart reset. handleError decides between showNeedRefresh, showErrorMessage and
 * showWarningMessage.
 */
public interface StockOrderDetailView extends BaseView {
  /**
   * 显示支付方式
   */
  void showPayTypes(List<PayType> payTypes);

  /**
   * 显示电子小票结果
   */
  void showElectronicBill(ElectronicBillResp data);

  /**
   * 显示打印模板
   *
   * @param templateList 模板列表
   */
  void showPrintTemplates(List<PrintTemplate> templateList);

  /**
   * 显示出单结果
   *
   * @param excelUrl 下载地址
   */
  void showExportResult(String excelUrl);

  /**
   * 验证入库单结果
   *
   * @param checkStockOrderResp 验证入库单返回的结果
   */
  void showStockCheck(CheckStockOrderResp checkStockOrderResp);

  /**
   * 出单失败
   */
  void showPrintFailed();

  /**
   * 显示保存成功
   */
  void showSaveSucceeded();
  /**
   * 显示订单信息
   */
  void showOrderInfo(StockOrder stockOrder);

  /**
   * 展示订单详情
   *
   * @param productList 商品
   * @param hasMore 是否还有更过数据
   * @param total 总数
   */
  void showOrderDetail(List<ProductExtend> productList, boolean hasMore, int total);

  /**
   * 显示需要刷新
   */
  void showNeedRefresh();

  /**
   * 显示购物车已经清空了
   */
  void showCartCleared();

  /**
   * 显示警告信息
   *
   * @param msg 后台返回的提示
   */
  void showWarningMessage(String msg);

  /**
   * 显示错误信息
   *
   * @param msg 错误信息
   */
  void showErrorMessage(String msg);

  /**
   * 显示订单不能编辑的
   *
   * @param msg 订单不能编辑
   */
  void showValidateFailure(String msg);

  /**
   * 显示可以进入编辑采购订单
   */
  void showValidatePassed();

  /**
   * 显示采购单可编辑情况
   */
  void showValidateResult(ValidateResult validateResult);
}
