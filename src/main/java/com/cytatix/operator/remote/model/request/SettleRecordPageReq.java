package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class SettleRecordPageReq extends PageRequest {
    public long customerId;
    public long supplierId;
    public long staffId;
    public Integer type;
}
