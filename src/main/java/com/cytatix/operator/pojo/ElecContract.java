/*
 * Carries a contract's id, title, expiry time and a numeric status.
 */
package com.cytatix.operator.pojo;

public class ElecContract {
    public long contractId;
    public String contractTitle;
    public long expireTime;
    public int status;
}
