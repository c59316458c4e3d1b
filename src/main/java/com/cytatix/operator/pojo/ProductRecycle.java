/*
 * Plain public-field record of a deleted product as kept in a recycle list. It holds identity,
 * three barcodes, stock, eight free attributes, five category id strings, the deleting staff and
 * the deletion time.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class ProductRecycle {

     public long productId;
    public String productName;
    public String productNo;
    public String barcode1;
    public String barcode2;
    public String barcode3;
    public double productStock;
    public String productPic;
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    public String category1Ids;
    public String category2Ids;
    public String category3Ids;
    public String category4Ids;
    public String category5Ids;
    public long corpId;
    public String productRemark;
    public int productStatus;
    public long deleteTime;
    public long staffId;
    public String staffName;
    /**
     * Structured attribute list, kept beside the eight flat productAttr fields.
     */
    public List<AttrBean> attrList;
}
