// Stand-in for the Realm proxy interface generated for CountCacheEntry (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_model_CountCacheEntryRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"count", "r1", "T"},
            {"updatedAt", "h1", "p1"}
    };
    String REALM_PRIMARY_KEY = null;

    void T(int count);
    long h1();
    void p1(long updatedAt);
    int r1();
}
