package com.cytatix.operator.manager;

import java.util.List;

/**
 * The local key-value cache ("local.*" keys, kept in the realm stores) under the name most
 * screens use; the one instance is {@link DataManager#getInstance()}. The short names below are
 * the ones the session code uses.
 */
public class LocalManager extends DataManager {

    LocalManager() {
        super();
    }

    public static LocalManager getInstance() {
        return (LocalManager) DataManager.getInstance();
    }

    /**
     * Stores a string; isUserData false keys it to the current staff.
     */
    public void putString(String key, String value, boolean isUserData) {
        saveString(key, value, isUserData);
    }

    public String getString(String key, boolean isUserData, String defaultValue) {
        return loadCurrentUserString(key, isUserData, defaultValue);
    }

    /**
     * Stores a value: text as it is, anything else as JSON (a boolean or a number reads back as
     * its plain text).
     */
    public void put(String key, Object value, boolean isUserData) {
        if (value instanceof CharSequence) {
            saveString(key, value.toString(), isUserData);
        } else {
            saveObject(key, value, isUserData);
        }
    }

    public void putObject(String key, Object obj) {
        saveUserObject(key, obj);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        return loadUserObject(key, clazz);
    }

    public void removeUserObject(String key) {
        removeUserCache(key);
    }

    public void putList(String key, List list) {
        saveUserJsonList(key, list);
    }

    /**
     * The stored JSON list (empty when none is stored).
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        return loadUserJsonList(key, clazz);
    }

    public <T> List<T> loadUserList(String key, Class<T> clazz) {
        return loadUserJsonList(key, clazz);
    }

    /**
     * Adds the value to the front of the stored history list (no duplicates, at most 20).
     */
    public void addToList(String key, String value, boolean isGlobal) {
        addRecentItem(key, value, isGlobal);
    }
}
