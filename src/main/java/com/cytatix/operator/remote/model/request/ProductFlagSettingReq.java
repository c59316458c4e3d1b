/*
 * Holds a corp id and its product flag value.
 */
package com.cytatix.operator.remote.model.request;

public class ProductFlagSettingReq {
    public long productFlag;
    public long corpId;
}
