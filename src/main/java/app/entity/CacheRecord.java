package app.entity;

import io.realm.RealmObject;

/**
 * Local record of a staff of the company (its JSON), kept for offline use and the staff list, keyed by its id.
 */
public class CacheRecord extends RealmObject {
    /**
     * Realm field name, getter, setter; the id is the primary key.
     */
    public static final String REALM_CLASS = "RealmStaff";
    public static final String[][] REALM_FIELDS = {
            {"id", "getId", "setId"},
            {"data", "getData", "setData"}
    };
    public static final String REALM_PRIMARY_KEY = "id";

    private long id;
    private String data;

    /**
     * Realm builds instances with the no-argument constructor when reading.
     */
    public CacheRecord() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
