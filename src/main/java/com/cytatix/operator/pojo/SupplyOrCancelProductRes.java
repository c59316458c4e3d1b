/*
 * Carries brief company details: id, title, name, logo and a download URI.
 */
package com.cytatix.operator.pojo;

/**
 * 简略企业信息
 */

public class SupplyOrCancelProductRes {
    public long corpId;
    public String title;
    public String corpName;
    public String corpLogo;
    public String downloadUri;
}
