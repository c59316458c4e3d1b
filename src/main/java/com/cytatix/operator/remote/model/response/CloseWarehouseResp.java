/*
 * Carries a boolean result, an int count and a text message.
 */
package com.cytatix.operator.remote.model.response;

public class CloseWarehouseResp {
    public boolean result;
    public int count;
    public String msg;
}
