package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Store;

/**
 * A store as the offline sync sends it; sysStatus 0 keeps the record, 1 marks it deleted.
 */
public class SyncStore extends Store {
    public int sysStatus;
}
