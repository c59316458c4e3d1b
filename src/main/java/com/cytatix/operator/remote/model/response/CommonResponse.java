/*
 * Carries a long id, a boolean result, a text message and an int type.
 */
package com.cytatix.operator.remote.model.response;

public class CommonResponse {
    public long id;
    public boolean result;
    public String msg;
    public int type;
}
