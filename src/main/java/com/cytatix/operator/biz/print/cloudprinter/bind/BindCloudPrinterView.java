/*
 * Callbacks the presenter uses to drive the bind screen: an error dialog, the bind result and
 * closing the screen.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CloudPrinter;

interface BindCloudPrinterView extends BaseView {
    /**
     * 错误提示弹窗
     */
    void showErrorDialog(String errMsg);

    /**
     * 绑定打印机成功返回页面
     */
    void onRegisterSuccess(CloudPrinter cloudPrinter);

    void goBack();

}
