// Stand-in for the Realm proxy interface generated for SyncCounter (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncCounterRealmProxyInterface {
    String REALM_CLASS = "RealmCity";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "realmGet$localId", "realmSet$localId"},
            {"data", "realmGet$content", "realmSet$content"},
            {"provinceId", "realmGet$updatedAt", "realmSet$updatedAt"}
    };
    String REALM_PRIMARY_KEY = "id";

    long realmGet$updatedAt();
    void realmSet$localId(long value);
    long realmGet$localId();
    String realmGet$content();
    void realmSet$content(String value);
    void realmSet$updatedAt(long value);
}
