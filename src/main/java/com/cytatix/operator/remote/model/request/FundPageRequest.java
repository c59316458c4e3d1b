/*
 * Paged fund query that filters by store, pay type, time, confirm status, flow and business types
 * and followers, with a sort key and a pageModel code that picks the report or flow view.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.PageRequest;

import java.util.ArrayList;
import java.util.List;

public class FundPageRequest extends PageRequest {

    /**
     * Starts true, so a caller must assign false explicitly for false to be sent.
     */
    public boolean newModel = true;
    public List<String> excludeIds;

    public List<Long> followIds;

    public Long storeId;
    public Long payTypeId;
    public Long maxTime;

    public int sortDirection;
    public String sortKey;
    /**
     * 确认状态
     */
    public Integer confirmStatus;

    /**
     * 收款类型
     */
    public List<Integer> customFlowTypes;

    /**
     * 业务类型
     */
    public List<Integer> bizTypes;

    /**
     * 1-基础报表
     * 2-利润报表
     * 3-分员工
     * 4-分门店
     * 5-分往来类型
     * 6-分资金账户
     * <p>
     * 7-资金流水
     * 8-资金口流水收款
     * 9-资金口流水付款
     * 10-资金口流水不计入
     */
    public int pageModel;

    /**
     * 默认按操作人查询数据
     */
    public void resetFollowId(boolean isOperator) {
        // True drops the follower filter by setting followIds to null. False builds a fresh
        // one-element list with the session staff id, discarding any ids added before.
        if (isOperator) {
            followIds = null;
        } else {
            followIds = new ArrayList<>();
            followIds.add(SessionManager.getInstance().getStaffId());
        }
    }

}
