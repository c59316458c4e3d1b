/*
 * Body applying a price request to one batch within a corp; num and type are dropped from the body
 * only by a Gson set up to honor Expose annotations.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.BatchProductRequest;

import com.google.gson.annotations.Expose;

public class DlBatchUpdateBasePriceReq {
    public BatchProductRequest.PriceReq priceReq;
    public long corpId;
    public long batchId;
    @Expose(serialize = false)
    public int num;
    @Expose(serialize = false)
    public int type;
}
