/*
 * Gson-mapped ad settings: a show flag read through JsonHelper.BooleanSerializer, and a nested
 * block holding the ad app key and per-screen ad ids.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import com.google.gson.annotations.JsonAdapter;

/**
 * 广告配置
 */
public class ADConfig {
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean adShow;
    public JIADConfig adconfig;

    public static class JIADConfig {
        // 广告key
        public String adAppKey;
        // 开屏广告id
        public String androidSplashId;
        // 首页广告id
        public String androidNavBannerId;
        // 报表广告id
        public String androidReportBannerId;
        // 订单广告id
        public String androidOrderBannerId;
    }
}
