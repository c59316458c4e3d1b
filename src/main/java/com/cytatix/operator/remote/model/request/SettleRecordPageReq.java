/*
 * Pages settle records by customer or supplier; staffId and type are boxed and may be null.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class SettleRecordPageReq extends PageRequest {
    public long customerId;
    public long supplierId;
    public Long staffId;
    public Integer type;
}
