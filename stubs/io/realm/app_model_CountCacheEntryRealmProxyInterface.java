// Stand-in for the Realm proxy interface generated for CountCacheEntry (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_model_CountCacheEntryRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"count", "realmGet$count", "realmSet$count"},
            {"updatedAt", "realmGet$updatedAt", "realmSet$updatedAt"}
    };
    String REALM_PRIMARY_KEY = null;

    void realmSet$count(int value);
    long realmGet$updatedAt();
    void realmSet$updatedAt(long value);
    int realmGet$count();
}
