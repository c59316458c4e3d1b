/*
 * Implemented by the activity component. InjectableScanActivity casts to it and injects once.
 */
package com.cytatix.operator.biz.search;

/**
 * SearchActivity 的注入入口。
 */
public interface SearchActivityInjector {
    void injectActivity(SearchActivity activity);
}
