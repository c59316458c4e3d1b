package com.cytatix.operator.remote.model;

import java.util.List;

/**
 * List response envelope whose extend field has its own type E.
 */
public class ApiRespExtendList < T, E > {
    public int code;
    public String msg;
    public String requestId;
    public List<T> data;
    public E extend;
}
