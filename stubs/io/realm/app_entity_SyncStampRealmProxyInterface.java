// Stand-in for the Realm proxy interface generated for SyncStamp (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncStampRealmProxyInterface {
    String REALM_CLASS = "RealmProvince";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "realmGet$localId", "realmSet$localId"},
            {"countryId", "realmGet$updatedAt", "realmSet$updatedAt"},
            {"data", "realmGet$content", "realmSet$content"}
    };
    String REALM_PRIMARY_KEY = "id";

    void realmSet$localId(long value);
    long realmGet$localId();
    String realmGet$content();
    void realmSet$content(String value);
    long realmGet$updatedAt();
    void realmSet$updatedAt(long value);
}
