/*
 * Envelope for list replies, shaped like ApiResp but with a list payload and an extend map whose
 * values may be any JSON type.
 */
package com.cytatix.operator.remote.model;

import com.cytatix.operator.utils.NumberUtils;

import java.util.List;
import java.util.Map;

/**
 * 通用列表响应对象
 */
public class ApiRespList < T > {
    public int code;
    public String msg;
    public String requestId;
    public List<T> data;
    public Map<String, Object> extend;

    public String getExtend(String key) {
        // Because the map holds Object values, Gson reads JSON numbers into it as Double, so an
        // extend value of 5 comes back from getExtend as "5.0".
        if (extend != null && extend.get(key) != null) {
            return extend.get(key) + "";
        }
        return null;
    }

    public Double getDouble(String key){
        return NumberUtils.parseDouble(getExtend(key));
    }
}
