/*
 * Plain public-field record of sales figures for one product: quantity, receivable, profit and
 * order count, with its name, number, picture and attributes.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class ProductStat {

    public long productId;
    public String productName;
    public double quantity;
    public double receivable;
    public double profit;
    public int orderCount;
    public String productNo;
    /**
     * Structured attributes, kept alongside the eight flat productAttr fields.
     */
    public List<AttrBean> attrList;
    public String productPic;
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    public double quantityOfBaseUnit; // 按基本单位的总数量
}
