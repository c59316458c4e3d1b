/*
 * Request to delete several storage locations of one corporation; locationIds starts empty, not
 * null.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class StorageLocationBatchDeleteRequest {

    public long corpId;
    public List<Long> locationIds = new ArrayList<>();
}
