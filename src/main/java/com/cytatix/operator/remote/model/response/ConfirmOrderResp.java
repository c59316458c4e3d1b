/*
 * Response to confirming an order, with a result flag, type, id and count.
 */
package com.cytatix.operator.remote.model.response;

public class ConfirmOrderResp {
    public int count;
    public long id;
    private String msg;
    public boolean result;
    public int type;
}
