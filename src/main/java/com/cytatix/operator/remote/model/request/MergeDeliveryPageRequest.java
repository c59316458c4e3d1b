/*
 * Paged query over delivery tasks by task ids, staff and print status. The constructor presets the
 * sort order and an empty id list.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class MergeDeliveryPageRequest extends PageRequest {

    public List<Long> taskIds;
    public long staffId;
    public int printStatus;
    public String sortDirection;
    public String sortKey;

    //打印是否显示金额（运输单显示 拣货单不显示）
    public boolean showPrice;

    /**
     * Written through JsonHelper.BooleanSerializer instead of Gson's default boolean handling.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean forceMerge;

    /**
     * Presets ascending sort on productName and a non-null, empty taskIds, so callers can add ids
     * straight away.
     */
    public MergeDeliveryPageRequest() {
        sortKey = "productName";
        taskIds = new ArrayList<>();
        sortDirection = "ASC";
    }
}
