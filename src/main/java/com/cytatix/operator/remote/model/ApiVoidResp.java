package com.cytatix.operator.remote.model;

import com.cytatix.operator.utils.NumberUtils;

import java.util.Map;

/**
 * The response envelope of calls that return no data: ApiResp without its data field.
 */
public class ApiVoidResp {
    public int code;
    public long currentTimeMillis;
    public String msg;
    public String requestId;
    public Map<String, String> extend;

    public ApiVoidResp() {
    }

    /**
     * Returns null when extend, the key or its value is absent.
     */
    public String getExtend(String key) {
        if (extend != null && extend.get(key) != null) {
            return extend.get(key) + "";
        }
        return null;
    }

    public Double getDoubleExtend(String key) {
        return NumberUtils.parseDouble(getExtend(key));
    }
}
