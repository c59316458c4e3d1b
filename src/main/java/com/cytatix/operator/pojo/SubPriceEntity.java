/*
 * A product id with a list of unit models, each holding a list of Product.Unit.Price; both lists
 * start empty.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class SubPriceEntity {
    public long productId;
    public List<ProductUtilInfoModel> productUtilInfoModels = new ArrayList<>();

    public static class ProductUtilInfoModel {
        public List<Product.Unit.Price> priceList = new ArrayList<>();
    }
}
