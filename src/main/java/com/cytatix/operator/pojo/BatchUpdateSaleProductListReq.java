/*
 * Plain field holder for a batch update of sale products: a type, price, percent and quantity,
 * applied by ids or by search and category minus excludeIds.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class BatchUpdateSaleProductListReq {
    public int type;
    public double price;
    public long priceTypeId;
    public double percent;
    public double quantity;
    public boolean ignoreMoreSpecProduct;
    public long corpId;
    public long cartId;
    public String searchContent;
    public long categoryId;
    public int region;
    /**
     * Both lists start empty, never null.
     */
    public List<Long> excludeIds = new ArrayList<>();
    public List<Long> ids = new ArrayList<>();
}
