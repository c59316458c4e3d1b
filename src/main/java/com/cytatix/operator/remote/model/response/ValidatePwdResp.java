package com.cytatix.operator.remote.model.response;

/**
 * A passed password check: the code the next call shows to prove it.
 */
public class ValidatePwdResp {
    public String code;
}
