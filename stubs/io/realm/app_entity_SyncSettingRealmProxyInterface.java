// Stand-in for the Realm proxy interface generated for SyncSetting (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncSettingRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"data", "c", "d"}
    };
    String REALM_PRIMARY_KEY = "id";

    void a(long localId);
    long b();
    String c();
    void d(String content);
}
