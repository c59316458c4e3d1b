/*
 * Price of one product under one multi-price entry for one unit index. It has a second price field
 * and an optional link to the customer's last price detail for that entry.
 */
package com.cytatix.operator.pojo;

public class ProductMultiPriceModel {

    private long productPriceId;
    private long productId;
    private long multiPriceId;
    private double price;
    private double price2;
    private int unitIndex;
    /**
     * No constructor sets this, so it stays null until setCustomerLastPriceDetail is called.
     */
    private CustomerProductMultiPriceLastEntity customerLastPriceDetail;

    public ProductMultiPriceModel() {

    }

    /**
     * Delegates to the full constructor with price2 set to 0.0, so callers with a single price get
     * a zero second price.
     */
    public ProductMultiPriceModel(long productPriceId, long productId, long multiPriceId, double price, int unitIndex) {
        this(productPriceId, productId, multiPriceId, price, 0.0, unitIndex);
    }

    /**
     * Sets every field except customerLastPriceDetail.
     */
    public ProductMultiPriceModel(long productPriceId, long productId, long multiPriceId, double price, double price2, int unitIndex) {
        this.productPriceId = productPriceId;
        this.productId = productId;
        this.multiPriceId = multiPriceId;
        this.price = price;
        this.price2 = price2;
        this.unitIndex = unitIndex;
    }

    public CustomerProductMultiPriceLastEntity getCustomerLastPriceDetail() {
        return customerLastPriceDetail;
    }

    public long getMultiPriceId() {
        return multiPriceId;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice2() {
        return price2;
    }

    public long getProductId() {
        return productId;
    }

    public long getProductPriceId() {
        return productPriceId;
    }

    public int getUnitIndex() {
        return unitIndex;
    }

    public void setCustomerLastPriceDetail(CustomerProductMultiPriceLastEntity customerLastPriceDetail) {
        this.customerLastPriceDetail = customerLastPriceDetail;
    }

    public void setMultiPriceId(long multiPriceId) {
        this.multiPriceId = multiPriceId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice2(double price2) {
        this.price2 = price2;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductPriceId(long productPriceId) {
        this.productPriceId = productPriceId;
    }

    public void setUnitIndex(int unitIndex) {
        this.unitIndex = unitIndex;
    }
}
