package com.cytatix.operator.remote.model.response;

/**
 * Whether one more unit rule may be added: an empty msg allows it, otherwise msg says why not.
 */
public class CheckAddUnitRuleResp {
    public String msg;
}
