/*
 * Plain field holder for a batch request over cart products, selected by ids and excludeIds or by
 * search text and category.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class BatchStockProductRequest {
    public long corpId;
    public long cartId;
    public int region;
    public List<Long> excludeIds = new ArrayList<>();
    public List<Long> ids = new ArrayList<>();
    public int type;
    /**
     * Boxed, so it can be null when no quantity is set.
     */
    public Double quantity;
    public String searchContent;
    public long categoryId;
}
