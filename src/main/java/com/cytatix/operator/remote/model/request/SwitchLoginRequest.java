/*
 * Holds account, codes, corp, port and device details for a login switch; only staffId is boxed
 * and may be null.
 */
package com.cytatix.operator.remote.model.request;

public class SwitchLoginRequest {
    public String account;
    public String bigToken;
    public String code;
    public long corpId;
    public int forceLogin;
    public long portId;
    public Long staffId;
    public int type;
    public String deviceInfo;
    public String imei;
    public String snNo;
    public int deviceType;
}
