/*
 * Paged cloud order query, with listDb starting at 1, a boxed payStatus taking a PayStatus value,
 * and an optional maxTime and list of ids to exclude, all left out while null.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class CloudOrderPageRequest extends PageRequest {

    public interface PayStatus {
        int ALL = 0;
        int PAID = 1;
        int NOT_PAID = 2;
    }

    public int listDb = 1;
    public Integer payStatus;
    public Long maxTime = null;
    public List<String> excludeIds = null;
}
