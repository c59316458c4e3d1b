// Stand-in for the Realm proxy interface generated for SyncTag (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncTagRealmProxyInterface {
    String REALM_CLASS = "RealOrderTemp";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"order", "e", "f"},
            {"searchProduct", "G0", "H1"},
            {"timestamp", "g", "h"}
    };
    String REALM_PRIMARY_KEY = "id";

    String G0();
    void H1(String remark);
    void a(long localId);
    long b();
    String e();
    void f(String content);
    long g();
    void h(long updatedAt);
}
