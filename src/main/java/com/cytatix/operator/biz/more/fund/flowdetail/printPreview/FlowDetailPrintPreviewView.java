/*
 * Contract through which the print-preview presenter hands a FlowPrintInfo to the screen.
 */
package com.cytatix.operator.biz.more.fund.flowdetail.printPreview;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.FlowPrintInfo;

public interface FlowDetailPrintPreviewView extends BaseView {

    /**
     * 在界面上展示数据
     */
    void showPrintInfo(FlowPrintInfo printInfo);
}
