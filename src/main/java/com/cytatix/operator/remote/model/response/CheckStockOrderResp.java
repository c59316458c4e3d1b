/*
 * Carries two independent boolean flags, both false until set.
 */
package com.cytatix.operator.remote.model.response;

public class CheckStockOrderResp {
    public boolean result;
    public boolean includeCostResult;
}
