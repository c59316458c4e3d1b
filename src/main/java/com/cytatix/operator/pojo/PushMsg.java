package com.cytatix.operator.pojo;

import com.google.gson.JsonObject;

/**
 * One pushed message as the pull call lists it. PushManager turns it back into JSON and handles it
 * as a live push, so data keeps the message's own object as it came. Messages sort by their time t,
 * oldest first.
 */
public class PushMsg implements Comparable<PushMsg> {
    public int type;
    public long t;
    public long corpId;
    public JsonObject data;

    @Override
    public int compareTo(PushMsg other) {
        return Long.compare(t, other.t);
    }
}
