package app.model;

import io.realm.RealmObject;

/**
 * One entry of the local key-value cache ("local.*" keys, see DataManager): the key and its text
 * value. Keyed by key.
 */
public class CacheEntryB extends RealmObject {
    public static final String[][] REALM_FIELDS = {
            {"key", "getCode", "setCode"},
            {"label", "getLabel", "setLabel"}
    };
    public static final String REALM_PRIMARY_KEY = "key";

    private String key;
    private String label;

    public CacheEntryB() {
    }

    public CacheEntryB(String key, String label) {
        this.key = key;
        this.label = label;
    }

    /**
     * The key.
     */
    public String getCode() {
        return key;
    }

    public void setCode(String key) {
        this.key = key;
    }

    /**
     * The value.
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
