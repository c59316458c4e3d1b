// Stand-in for the Realm proxy interface generated for SyncProfile (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncProfileRealmProxyInterface {
    String REALM_CLASS = "RealmLocalProduct";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"barcodeList", "Y", "p"},
            {"data", "c", "d"},
            {"skuModels", "H", "U"},
            {"spec", "P1", "b1"}
    };
    String REALM_PRIMARY_KEY = "id";

    String H();
    String P1();
    void U(String title);
    String Y();
    void a(long localId);
    long b();
    void b1(String subtitle);
    String c();
    void d(String content);
    void p(String remark);
}
