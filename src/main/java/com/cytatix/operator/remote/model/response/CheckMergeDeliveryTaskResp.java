package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

import s1.b_2;

public class CheckMergeDeliveryTaskResp {
    /**
     * conflict is read through JsonHelper.BooleanSerializer, not the default boolean handling.
     */
    @b_2(JsonHelper.BooleanSerializer.class)
    public boolean conflict;
    public String msg;
    public List<Long> taskIds;
}
