/*
 * Holds a price change (type, price type, percent, price) for the listed ids, which start empty.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class OfflineModifySaleProductPriceReq {
    public List<String> ids = new ArrayList<>();
    public int type;
    public long priceTypeId;
    public String priceName;
    public double percent;
    public double price;
}
