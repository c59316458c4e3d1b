/*
 * Process-wide singleton around one static, thread-safe map from string keys to MutableLiveData;
 * clearCache empties it, dropping every held LiveData.
 */
package com.cytatix.operator.utils;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ConcurrentHashMap;

public final class LiveDataCache {

    // 单例模式
    public static final LiveDataCache instance = new LiveDataCache();

    private LiveDataCache() {
        // 私有构造，防止外部实例化
    }

    // 线程安全的缓存容器
    private static final ConcurrentHashMap<String, MutableLiveData<?>> liveDataMap = new ConcurrentHashMap<>();

    // 清空所有LiveData实例
    public final void clearCache() {
        liveDataMap.clear();
    }
}
