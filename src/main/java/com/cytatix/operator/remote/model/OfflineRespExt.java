/*
 * Pairs a payload with an extension value of a second, independent type; the no-argument
 * constructor leaves both null.
 */
package com.cytatix.operator.remote.model;

/**
 * 带扩展字段信息
 */
public class OfflineRespExt < T, E > {
    public T data;
    public E extent;

    public OfflineRespExt(T data, E extent) {
        this.data = data;
        this.extent = extent;
    }

    public OfflineRespExt() {
    }
}
