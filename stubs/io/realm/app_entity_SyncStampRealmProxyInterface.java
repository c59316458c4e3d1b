// Stand-in for the Realm proxy interface generated for SyncStamp (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncStampRealmProxyInterface {
    String REALM_CLASS = "RealmProvince";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"countryId", "m1", "y1"},
            {"data", "c", "d"}
    };
    String REALM_PRIMARY_KEY = "id";

    void a(long localId);
    long b();
    String c();
    void d(String content);
    long m1();
    void y1(long updatedAt);
}
