package com.cytatix.operator.remote.model;

/**
 * Response envelope whose extend field has its own type E instead of a string map.
 */
public class ApiRespExt < T, E > {
    public int code;
    public long currentTimeMillis;
    public String msg;
    public String requestId;
    public T data;
    public E extend;

    public ApiRespExt() {
    }

    public ApiRespExt(T data, E extend) {
        this.data = data;
        this.extend = extend;
    }
}
