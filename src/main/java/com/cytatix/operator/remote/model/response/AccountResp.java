package com.cytatix.operator.remote.model.response;

/**
 * The account a login was bound or checked against.
 */
public class AccountResp {
    public long accountId;
}
