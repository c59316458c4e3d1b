/*
 * Public-field request for adding a product by a scanned barcode, carrying paging for matched
 * products and warehouse and sheet ids.
 */
package com.cytatix.operator.remote.model.request;

public class ScanCodeAddProductReq {

    public String barcode;

    public int matchProductPageNum;

    public int matchProductPageSize;

    public int pageSize;
    public long productId;
    public long stockInventorySheetId;
    public long warehouseId;
}
