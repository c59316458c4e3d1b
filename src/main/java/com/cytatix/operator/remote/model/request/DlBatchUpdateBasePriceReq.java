package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.BatchProductRequest;

import json.JsonSerializeFlag;

public class DlBatchUpdateBasePriceReq {
    public BatchProductRequest.PriceReq priceReq;
    public long corpId;
    public long batchId;
    /**
     * num and type are flagged not to serialize; they stay on the client.
     */
    @JsonSerializeFlag(serialize = false)
    public int num;
    @JsonSerializeFlag(serialize = false)
    public int type;
}
