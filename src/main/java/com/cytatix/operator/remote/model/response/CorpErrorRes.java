/*
 * Pairs two public text fields: an account and a corp name.
 */
package com.cytatix.operator.remote.model.response;

public class CorpErrorRes {
    public String account;
    public String corpName;
}
