/*
 * Adds paging position and search-degradation details to the list envelope, so a caller can tell
 * where a page sits in the full result and whether the server fell back from Elasticsearch.
 */
package com.cytatix.operator.remote.model;

public class ApiRespPageList < T > extends ApiRespList<T> {
    /**
     * 是否从数据库拉取
     */
    public Integer serverListDb = null;

    /**
     * These primitives stay 0 or false when the reply omits them, so an absent total cannot be
     * told apart from a real total of 0.
     */
    public int pageNum;                              // 页号
    public int pageSize;                             // 每页数量
    public int total;                                // 总数量
    public int pages;                                // 总页数
    public boolean hasNextPage;                      // 是否有下一页
    public long rateLimiterMillisecond;              // 限流调用

    /**
     * Elasticsearch 降级标记
     */
    public Integer degradeElasticsearch = null;
    public long endTime;                             // 结束时间
    public String degradeElasticsearchMsg;           // 降级时提示文案
    /**
     * Boxed, so a reply without this field leaves it null rather than 0.
     */
    public Long degradeElasticsearchDelayMillisecond;
}
