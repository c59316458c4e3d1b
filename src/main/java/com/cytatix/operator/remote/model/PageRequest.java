/*
 * Base for paged list queries, carrying the corp, the page position, optional search text and a
 * time window. The instance initializer sets pageSize to 20. When rangeType is not 1, call
 * refreshTime before sending so that startTime and endTime match the chosen range.
 */
package com.cytatix.operator.remote.model;

import com.cytatix.operator.utils.DateUtils;

import com.google.gson.annotations.Expose;

/**
 * 分页接口请求的基类
 */
public class PageRequest {
    public long corpId;
    public int pageNum;
    public int pageSize;

    public boolean queryDvyWarehouse;// 是否查询物流仓

    public String searchText = null;
    public long startTime;
    public long endTime;

    /**
     * Only a Gson set up to honor Expose annotations keeps viewAll and rangeType out of the body.
     */
    @Expose(serialize = false)
    public boolean viewAll = false;          // 查看所有人的数据
    @Expose(serialize = false)
    public int rangeType = 1;

    {
        pageSize = 20;
    }

    public void refreshTime() {
        // 按 rangeType 刷新起止时间，rangeType 为 1 时不刷新
        if (rangeType != 1) {
            // The first two entries of the returned array become the start and the end of the
            // window.
            long[] range = DateUtils.getRangeByType(rangeType);
            startTime = range[0];
            endTime = range[1];
        }
    }
}
