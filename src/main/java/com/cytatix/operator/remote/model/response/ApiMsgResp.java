/*
 * Holds a boolean result with a message.
 */
package com.cytatix.operator.remote.model.response;

public class ApiMsgResp {
    public boolean result;
    public String msg;
}
