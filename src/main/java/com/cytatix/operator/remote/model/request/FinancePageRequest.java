/*
 * Paged finance query with store, pay type, time, warehouse and follower filters. resetFollowId
 * either removes the follower filter or limits it to the current session's staff id.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.PageRequest;

import java.util.ArrayList;
import java.util.List;

public class FinancePageRequest extends PageRequest {

    public List<String>  excludeIds;
    public Long storeId;
    public Long payTypeId;
    public Long maxTime;

    public Long searchType;

    /**
     * 跟踪人id（CRM 关键字搜索使用）
     */
    public List<Long> followIds;

    /**
     * 仓库id，POS往来账本账搜索时使用
     */
    public Long warehouseId;

    /**
     * 默认按操作人查询数据
     */
    public void resetFollowId(boolean isOperator) {
        // True sets followIds to null, so no follower filter is sent. False replaces any earlier
        // list with a new one holding only the session staff id.
        if (isOperator) {
            followIds = null;
        } else {
            followIds = new ArrayList<>();
            followIds.add(SessionManager.getInstance().getStaffId());
        }
    }
}
