/*
 * Request body holding one multi-price entry with its price, second price and unit index. It
 * carries the same price fields as ProductMultiPriceModel, without the product ids.
 */
package com.cytatix.operator.pojo;

public class ProductMultiPricePriceReq {

    private long multiPriceId;
    private double price;
    private double price2;
    private int unitIndex;

    public ProductMultiPricePriceReq() {

    }

    /**
     * Delegates with price2 = 0.0, so only the four-argument form can give a second price.
     */
    public ProductMultiPricePriceReq(long multiPriceId, double price, int unitIndex) {
        this(multiPriceId, price, 0.0, unitIndex);
    }

    public ProductMultiPricePriceReq(long multiPriceId, double price, double price2, int unitIndex) {
        this.multiPriceId = multiPriceId;
        this.price = price;
        this.price2 = price2;
        this.unitIndex = unitIndex;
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

    public int getUnitIndex() {
        return unitIndex;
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

    public void setUnitIndex(int unitIndex) {
        this.unitIndex = unitIndex;
    }

}
