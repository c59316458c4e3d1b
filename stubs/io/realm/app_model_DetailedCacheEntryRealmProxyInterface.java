// Stand-in for the Realm proxy interface generated for DetailedCacheEntry (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_model_DetailedCacheEntryRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "realmGet$id", "realmSet$id"},
            {"code", "realmGet$code", "realmSet$code"},
            {"createdAt", "realmGet$createdAt", "realmSet$createdAt"},
            {"deletedAt", "realmGet$deletedAt", "realmSet$deletedAt"},
            {"flags", "realmGet$flags", "realmSet$flags"},
            {"image", "realmGet$image", "realmSet$image"},
            {"ownerId", "realmGet$ownerId", "realmSet$ownerId"},
            {"remark", "realmGet$remark", "realmSet$remark"},
            {"sortOrder", "realmGet$sortOrder", "realmSet$sortOrder"},
            {"status", "realmGet$status", "realmSet$status"},
            {"subtitle", "realmGet$subtitle", "realmSet$subtitle"},
            {"syncTime", "realmGet$syncTime", "realmSet$syncTime"},
            {"title", "realmGet$title", "realmSet$title"},
            {"type", "realmGet$type", "realmSet$type"},
            {"updatedAt", "realmGet$updatedAt", "realmSet$updatedAt"},
            {"version", "realmGet$version", "realmSet$version"}
    };
    /**
     * Realm's generated proxy interfaces declare only the realmGet$ and realmSet$ accessors; this
     * primary-key constant, like the field table above it, exists only in this stub.
     */
    String REALM_PRIMARY_KEY = "id";

    String realmGet$subtitle();
    void realmSet$code(String value);
    void realmSet$title(String value);
    void realmSet$status(int value);
    void realmSet$sortOrder(int value);
    int realmGet$version();
    int realmGet$flags();
    void realmSet$image(String value);
    void realmSet$remark(String value);
    int realmGet$status();
    int realmGet$type();
    String realmGet$remark();
    long realmGet$syncTime();
    void realmSet$syncTime(long value);
    void realmSet$subtitle(String value);
    int realmGet$sortOrder();
    void realmSet$type(int value);
    String realmGet$image();
    long realmGet$id();
    long realmGet$deletedAt();
    long realmGet$ownerId();
    void realmSet$createdAt(long value);
    void realmSet$updatedAt(long value);
    long realmGet$updatedAt();
    void realmSet$id(long value);
    void realmSet$ownerId(long value);
    void realmSet$version(int value);
    String realmGet$code();
    void realmSet$deletedAt(long value);
    long realmGet$createdAt();
    String realmGet$title();
    void realmSet$flags(int value);
}
