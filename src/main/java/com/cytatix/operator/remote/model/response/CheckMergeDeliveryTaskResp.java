/*
 * Response to a merge check for delivery tasks; conflict goes through JsonHelper.BooleanSerializer
 * via Gson's @JsonAdapter instead of default boolean parsing.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class CheckMergeDeliveryTaskResp {
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean conflict;
    public String msg;
    public List<Long> taskIds;
}
