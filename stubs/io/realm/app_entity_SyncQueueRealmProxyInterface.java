// Stand-in for the Realm proxy interface generated for SyncQueue (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncQueueRealmProxyInterface {
    String REALM_CLASS = "RealmDistrict";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"cityId", "r0", "E"},
            {"data", "c", "d"}
    };
    String REALM_PRIMARY_KEY = "id";

    void E(long updatedAt);
    void a(long localId);
    long b();
    String c();
    void d(String content);
    long r0();
}
