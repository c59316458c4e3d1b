package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CloudPrinter;

/**
 * Actions of the bind screen. Results return through BindCloudPrinterView.
 */
interface BindCloudPrinterPresenter extends Presenter<BindCloudPrinterView> {
    /**
     * 绑定打印机
     *
     * @param deviceNo           打印机序列号
     * @param checkNo            校验码
     * @param printerName        打印机名
     * @param bindDevicePrintType 打印类型
     */
    void bindDevice(String deviceNo, String checkNo, String printerName, int bindDevicePrintType);

    /**
     * 修改打印机
     */
    void updatePrinter(CloudPrinter printer);

    /**
     * Changes only the name, by deviceId. Other settings go through updatePrinter.
     */
    void renamePrinter(long deviceId, String printerName);
}
