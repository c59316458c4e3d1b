/*
 * Contract for filling the injected fields of a FlowDetailPrintPreviewActivity.
 */
package com.cytatix.operator.biz.more.fund.flowdetail.printPreview;

public interface FlowDetailPrintPreviewInjector {

    void injectActivity(FlowDetailPrintPreviewActivity activity);

}
