package app.model;

import io.realm.RealmObject;

/**
 * A product remembered locally by name (e.g. a recent search), stamped with the time it was
 * stored; its JSON form is {"id": timestamp, "name": title}.
 */
public class CacheEntryC extends RealmObject {
    public static final String[][] REALM_FIELDS = {
            {"timestamp", "getTimestamp", "setTimestamp"},
            {"title", "getTitle", "setTitle"}
    };
    public static final String REALM_PRIMARY_KEY = "timestamp";

    private long timestamp;
    private String title;

    public CacheEntryC() {
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
