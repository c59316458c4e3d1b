package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

/**
 * Page request of the replenishment list, and of the out-of-stock batch built from it: region 1
 * takes every listed product but excludeIds, region 0 only includeIds.
 */
public class ReplenishmentProductRequest extends PageRequest {
    public long storeId;
    public long categoryIndex;          // 0 no category filter, 1 filter on categoryIds
    public List<Long> categoryIds;
    public int sortType;
    public String sortDirection;        // "ASC" or "DESC"
    public long cartId;
    public long supplierId;
    public int region;
    public List<Long> excludeIds;
    public List<Long> includeIds;
}
