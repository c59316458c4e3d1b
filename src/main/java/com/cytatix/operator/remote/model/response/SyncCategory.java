package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Category;

/**
 * A category as the offline sync sends it; sysStatus 0 keeps the record, 1 marks it deleted.
 */
public class SyncCategory extends Category {
    public int sysStatus;
}
