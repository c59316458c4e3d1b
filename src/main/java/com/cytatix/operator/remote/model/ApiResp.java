/*
 * Generic envelope for a single-object reply: status code, message, request id, server time, the
 * typed payload and a string map of extra values, with helpers that read that map as text or as a
 * number.
 */
package com.cytatix.operator.remote.model;

import com.cytatix.operator.utils.NumberUtils;

import java.util.Map;

/**
 * 通用响应对象
 */
public class ApiResp < T > {
    public int code;
    public long currentTimeMillis;
    public String msg;
    public String requestId;
    public T data;
    public Map<String, String> extend;

    public ApiResp(T data) {
        this.data = data;
    }

    public String getExtend(String key) {
        // Returns null when the map is absent or the key has no value; otherwise the value is
        // concatenated with an empty string to give a String.
        if (extend != null && extend.get(key) != null) {
            return extend.get(key) + "";
        }
        return null;
    }

    public Double getDoubleExtend(String key) {
        return NumberUtils.parseDouble(getExtend(key));
    }
}
