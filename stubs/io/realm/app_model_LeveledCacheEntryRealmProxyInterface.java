// Stand-in for the Realm proxy interface generated for LeveledCacheEntry (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_model_LeveledCacheEntryRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "realmGet$id", "realmSet$id"},
            {"extra", "realmGet$extra", "realmSet$extra"},
            {"level", "realmGet$level", "realmSet$level"},
            {"name", "realmGet$name", "realmSet$name"},
            {"position", "realmGet$position", "realmSet$position"}
    };
    String REALM_PRIMARY_KEY = "id";

    void realmSet$level(int value);
    void realmSet$extra(String value);
    int realmGet$level();
    void realmSet$id(long value);
    long realmGet$id();
    void realmSet$name(String value);
    String realmGet$name();
    void realmSet$position(int value);
    int realmGet$position();
    String realmGet$extra();
}
