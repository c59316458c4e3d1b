/*
 * Holds a sync request; lastId, modifyTime and version are boxed, so they can be null.
 */
package com.cytatix.operator.remote.model.request;

public class OfflineReq {
    public long corpId;
    public String uuid;
    public boolean firstSync;
    public Long lastId;
    public Long modifyTime;
    public Integer version;
}
