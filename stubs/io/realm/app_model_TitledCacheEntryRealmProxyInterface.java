// Stand-in for the Realm proxy interface generated for TitledCacheEntry (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_model_TitledCacheEntryRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"timestamp", "realmGet$timestamp", "realmSet$timestamp"},
            {"title", "realmGet$title", "realmSet$title"}
    };
    String REALM_PRIMARY_KEY = null;

    void realmSet$timestamp(long value);
    long realmGet$timestamp();
    void realmSet$title(String value);
    String realmGet$title();
}
