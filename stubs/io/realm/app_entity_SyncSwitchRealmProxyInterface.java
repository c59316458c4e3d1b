// Stand-in for the Realm proxy interface generated for SyncSwitch (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncSwitchRealmProxyInterface {
    String REALM_CLASS = "RealmOfflineVersion";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "realmGet$localId", "realmSet$localId"},
            {"upgrade743", "realmGet$enabled", "realmSet$enabled"},
            {"upgrade750", "realmGet$visible", "realmSet$visible"}
    };
    String REALM_PRIMARY_KEY = "id";

    boolean realmGet$visible();
    void realmSet$localId(long value);
    long realmGet$localId();
    boolean realmGet$enabled();
    void realmSet$enabled(boolean value);
    void realmSet$visible(boolean value);
}
