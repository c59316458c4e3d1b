/*
 * Body requesting a download task for a set of sale orders, defaulting to task type 1 with images
 * and details included and an empty order id list.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class DownFromRequest {
    public long corpId;
    public int taskType = 1;
    public Long templateId;
    public boolean imgFlag = true;
    public boolean includeDetail = true;
    public List<Long> saleOrderIds = new ArrayList<>();
}
