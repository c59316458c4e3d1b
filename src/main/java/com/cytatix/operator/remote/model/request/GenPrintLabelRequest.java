/*
 * Request listing the ProductLabel entries to print, with warehouse, template, device and
 * print-count settings; printerType takes one of the PrinterType codes 0 to 2.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

/**
 * 供应链店铺异步生成采购入库商品二维码标签请求参数
 */

public class GenPrintLabelRequest {
    public interface PrinterType{
        int JC=0;
        int PT=1;
        int GP=2;
    }
    public List<ProductLabel> productLabels;
    public boolean mixture;
    public long corpId;
    public long warehouseId;
    public boolean customType;
    public int times;
    public int printerType;
    public String deviceSn = "";
    public long templateId;
    public int printCount;
    public String bluetoothName;
}
