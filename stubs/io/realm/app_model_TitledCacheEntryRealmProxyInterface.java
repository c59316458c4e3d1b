// Stand-in for the Realm proxy interface generated for TitledCacheEntry (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_model_TitledCacheEntryRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"timestamp", "b", "a"},
            {"title", "j", "i"}
    };
    String REALM_PRIMARY_KEY = null;

    void a(long timestamp);
    long b();
    void i(String title);
    String j();
}
