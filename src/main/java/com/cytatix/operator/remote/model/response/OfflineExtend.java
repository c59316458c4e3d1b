/*
 * Holds two long sleep times, an int sync status and a boolean; modifyTime, lastId and version are
 * boxed, so they can stay null when unset.
 */
package com.cytatix.operator.remote.model.response;

public class OfflineExtend {
    public long requestSleepTime;
    public int syncStatus;
    public boolean serverOnlineStatus;
    public Long modifyTime;
    public Long lastId;
    public Integer version;
    public long scheduleSleepTime;
}
