// Stand-in for the Realm proxy interface generated for SyncNote (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncNoteRealmProxyInterface {
    String REALM_CLASS = "RealCustomerTemp";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "realmGet$localId", "realmSet$localId"},
            {"customer", "realmGet$content", "realmSet$content"},
            {"timestamp", "realmGet$updatedAt", "realmSet$updatedAt"}
    };
    String REALM_PRIMARY_KEY = "id";

    String realmGet$content();
    void realmSet$localId(long value);
    long realmGet$localId();
    long realmGet$updatedAt();
    void realmSet$updatedAt(long value);
    void realmSet$content(String value);
}
