/*
 * Abstract view of a SKU's last price that subclasses fill in: price, quantity and spec text plus
 * the quantity in base units.
 */
package com.cytatix.operator.remote.model.response;

public abstract class LastPriceSkuDetail {

    public abstract String getPriceValue();
    public abstract String getQryValue();
    public abstract double getQuantityOfBaseUnit();
    public abstract String getSpecStr();
}
