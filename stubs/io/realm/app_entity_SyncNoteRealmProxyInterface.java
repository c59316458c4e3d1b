// Stand-in for the Realm proxy interface generated for SyncNote (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncNoteRealmProxyInterface {
    String REALM_CLASS = "RealCustomerTemp";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"customer", "K1", "x1"},
            {"timestamp", "g", "h"}
    };
    String REALM_PRIMARY_KEY = "id";

    String K1();
    void a(long localId);
    long b();
    long g();
    void h(long updatedAt);
    void x1(String content);
}
