package com.cytatix.operator.pojo;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

/**
 * @describe 数据存储
 */

public class ModelStorage {

    private static class SingletonHolder {
        private final static ModelStorage instance = new ModelStorage();
    }

    /**
     * The holder class defers creation to the first call, and JVM class initialization makes that
     * creation happen once.
     */
    public static ModelStorage getInstance() {
        return SingletonHolder.instance;
    }

    private Map<Integer, IntentParams> map = new ArrayMap<>();

    /**
     * One-shot read: the entry is removed, so a second read of the same key gives null.
     */
    public IntentParams getModel(int modelKey) {
        if (map.size() == 0) {
            return null;
        }

        return map.remove(modelKey);
    }

    /**
     * A new model gets the current map size as its key, or the next free key above it, so the
     * first gets 0. An object already
     * stored returns its existing key and is not added twice.
     */
    public int putModel(IntentParams intentParams) {
        if (!map.containsValue(intentParams)) {
            int modelKey = map.size();
            while (map.containsKey(modelKey)) {
                modelKey++;
            }
            map.put(modelKey, intentParams);
            return modelKey;
        }

        Set<Map.Entry<Integer, IntentParams>> entrySet = map.entrySet();
        for (Map.Entry<Integer, IntentParams> entry : entrySet) {
            if (entry.getValue() == intentParams) {
                return entry.getKey();
            }
        }

        return 0;
    }
}
