// Stand-in for the Realm proxy interface generated for SyncDraft (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncDraftRealmProxyInterface {
    String REALM_CLASS = "RealStockOrderTemp";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"order", "e", "f"},
            {"timestamp", "g", "h"}
    };
    String REALM_PRIMARY_KEY = "id";

    void a(long localId);
    long b();
    String e();
    void f(String content);
    long g();
    void h(long updatedAt);
}
