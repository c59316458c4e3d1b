/*
 * Body for binding a cloud printer to a corp by device number and check code, with a printer name,
 * device and system types, and a devicePrintType that takes a DevicePrintType value.
 */
package com.cytatix.operator.remote.model.request;

public class BindCloudPrinterReq {
    public long corpId;
    public String corpName;
    public int devicePrintType;
    public static interface DevicePrintType{
        // 打印订单
        public final static int ORDER = 1;
        // 打印标签
        public final static int label = 2;

        // 订单和标签都可以打印
        public final static int BOTH = 3;
    }

    public String checkCode;
    public String deviceNo;
    public String printerName;
    public int deviceType;

    public int systemType;
}
