// Stand-in for the Realm proxy interface generated for SyncCounter (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncCounterRealmProxyInterface {
    String REALM_CLASS = "RealmCity";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"data", "c", "d"},
            {"provinceId", "C", "q1"}
    };
    String REALM_PRIMARY_KEY = "id";

    long C();
    void a(long localId);
    long b();
    String c();
    void d(String data);
    void q1(long updatedAt);
}
