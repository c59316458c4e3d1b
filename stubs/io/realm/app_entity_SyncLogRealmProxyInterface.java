// Stand-in for the Realm proxy interface generated for SyncLog (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncLogRealmProxyInterface {
    String REALM_CLASS = "RealmOrder";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"order", "e", "f"}
    };
    String REALM_PRIMARY_KEY = "id";

    void a(long localId);
    long b();
    String e();
    void f(String content);
}
