package com.cytatix.operator.remote.model.response;

/**
 * A passed verification: a temporary token for the next step and, for a WeChat check, the openId.
 */
public class ValidateResp {
    public String token;
    public String openId;
}
