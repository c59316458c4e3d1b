/*
 * Plain field holder for a batch request on cart products, giving chosen product ids, quantity and
 * price settings, a product page query and the owning cart, company and customer.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.request.ProductPageRequest;
import java.util.ArrayList;
import java.util.List;

public class BatchOrderReq {
    /**
     * Starts empty, so callers can add ids without a null check.
     */
    public List<Long> ids = new ArrayList<>();
    public double quantity;
    public long priceTypeId;
    public int priceType;
    public double percent;
    public double price;
    public int quantityType;
    public long cartId;
    public long corpId;
    public ProductPageRequest searchProductEsReq;
    public long customerId;
    public boolean ignoreMoreSpecProduct;
    public int region;
}
