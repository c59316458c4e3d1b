package com.cytatix.operator.remote.model;

import java.util.List;

/**
 * Page response envelope (as ApiRespPageList) whose extend field has its own type E.
 */
public class ApiRespExtPageList < T, E > {
    public int code;
    public String msg;
    public String requestId;
    public List<T> data;
    public E extend;

    public int pageNum;                              // 页号
    public int pageSize;                             // 每页数量
    public int total;                                // 总数量
    public int pages;                                // 总页数
    public boolean hasNextPage;                      // 是否有下一页
}
