/*
 * Paged delivery task query for one store, with followIds starting as an empty list, so it is sent
 * as an empty array rather than omitted. listDb starts at 1, and optional nextTime and exclusion
 * fields are left out while null.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTaskPageRequest extends PageRequest {
    public long storeId;
    public List<Long> followIds = new ArrayList<>();
    public int listDb = 1;  // 是否从数据库拉取

    public Long nextTime;
    public List<String> listDbExcludeIds;

}
