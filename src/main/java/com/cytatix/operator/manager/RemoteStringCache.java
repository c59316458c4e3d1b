/*
 * Keeps string settings in a concurrent in-memory map in front of DataManager's stored strings,
 * through one process-wide instance. Keys are per staff unless role-scoped; a read loads and
 * caches on a miss, and a write updates both the map and storage.
 */
package com.cytatix.operator.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteStringCache {

    private final Map<String, String> cache = new ConcurrentHashMap<>();

    /**
     * Role keys are shared as they are; other keys get the staffId appended, so "theme" with staff
     * 42 becomes "theme.42".
     */
    private String getCacheKey(String key, boolean isRole, long staffId) {
        String cacheKey;
        if (isRole) {
            cacheKey = key;
        } else {
            cacheKey = key + "." + staffId;
        }
        return cacheKey;
    }

    public String getOrFetch(String key, boolean isRole, long staffId, String defVal) {
        String valStr;
        String ck = getCacheKey(key, isRole, staffId);
        valStr = cache.get(ck);
        if (valStr == null) {
            valStr = DataManager.getInstance().loadStringWithDefault(key, isRole, staffId, defVal);
            // putIfAbsent keeps the first value stored; if another thread stored one first, that
            // value is returned.
            String prev = cache.putIfAbsent(ck, valStr);
            if (prev != null) {
                valStr = prev;
            }
        }
        return valStr;
    }

    public String get(String key, boolean isRole) {
        return getOrFetch(key, isRole, SessionManager.getInstance().getStaffId(), "");
    }

    public void storeValue(String key, String valStr, boolean isRole, long staffId) {
        String ck = getCacheKey(key, isRole, staffId);
        cache.put(ck, valStr);
        DataManager.getInstance().saveStringForUserId(key, valStr, isRole, staffId);
    }

    public void store(String key, String valStr, boolean isRole) {
        storeValue(key, valStr, isRole, SessionManager.getInstance().getStaffId());
    }

    /**
     * Clears memory only; stored values are loaded again on the next read.
     */
    public void clear() {
        cache.clear();
    }

    private RemoteStringCache() {}

    public static RemoteStringCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The holder class loads on the first getInstance call, so the singleton is created lazily and
     * only once.
     */
    private static class InstanceHolder {

        private final static RemoteStringCache INSTANCE = new RemoteStringCache();

        static RemoteStringCache getInstance()
        {
            return INSTANCE;
        }
    }
}
