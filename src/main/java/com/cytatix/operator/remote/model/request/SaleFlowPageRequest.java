/*
 * Pages a product's sale flow; maxTime is boxed and may be null, and excludeIds starts empty.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;
import java.util.ArrayList;
import java.util.List;

public class SaleFlowPageRequest extends PageRequest {
    public Long maxTime;
    public List<Long> excludeIds = new ArrayList<>();
    public long productId;
}
