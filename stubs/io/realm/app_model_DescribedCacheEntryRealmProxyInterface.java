// Stand-in for the Realm proxy interface generated for DescribedCacheEntry (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_model_DescribedCacheEntryRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "realmGet$id", "realmSet$id"},
            {"description", "realmGet$description", "realmSet$description"},
            {"name", "realmGet$name", "realmSet$name"}
    };
    String REALM_PRIMARY_KEY = "id";

    void realmSet$id(long value);
    long realmGet$id();
    void realmSet$name(String value);
    String realmGet$name();
    String realmGet$description();
    void realmSet$description(String value);
}
