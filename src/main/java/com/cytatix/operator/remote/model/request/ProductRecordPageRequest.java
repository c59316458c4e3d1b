/*
 * Adds product filters to PageRequest: categories, open and close flags, stock status, customer,
 * cart, supplier and a recent range; categoryIds and searchKey start as empty lists.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;
import java.util.ArrayList;
import java.util.List;

public class ProductRecordPageRequest extends PageRequest {
    public List<Long> categoryIds = new ArrayList<>();
    public long category;
    public int openFlag;
    public int closeFlag;
    public int stockStatus;
    public int combineType;
    public boolean containDeletedProduct;
    public List<String> searchKey = new ArrayList<>();
    public long customerId;
    public long cartId;
    public long supplier;
    public int recentDataRange;
}
