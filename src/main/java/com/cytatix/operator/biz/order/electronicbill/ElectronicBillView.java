/*
 * Screen callbacks for the bill presenter: bill preview or its error, and print template list or
 * its error.
 */
package com.cytatix.operator.biz.order.electronicbill;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PrintTemplate;

import java.util.List;

/**
 * 电子单据
 */

public interface ElectronicBillView extends BaseView {

  /**
   * The presenter passes only non-empty URLs here.
   */
  void showBillPreview(String previewUrl);

  void showBillError();

  void showPrintTemplates(List<PrintTemplate> list);

  void showPrintTemplatesError();
}
