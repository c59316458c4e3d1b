/*
 * Caches a quote order as its list of product-and-quote entries.
 */
package com.cytatix.operator.pojo;

import java.util.List;

/**
 * 报价单缓存数据结构
 */
public class QuoteOrderCache {

    public List<QuoteProductCache> productCacheList;

}
