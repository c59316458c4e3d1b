/*
 * Body for generating labels for many products at once, naming the printer by device serial and
 * Bluetooth name, with the printer type, warehouse, template and custom and mixture flags.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

public class BatchGenerateProductLabelReq {

    public long corpId;

    public List<ProductLabel> productLabels; // 商品标签
    public String deviceSn;
    public String bluetoothName;
    /**
     * 是否自定义标签
     */
    public boolean customType;
    public boolean mixture;
    public long warehouseId;
    /**
     * 打印机类型
     */
    public int printerType;

    public long templateId;
}
