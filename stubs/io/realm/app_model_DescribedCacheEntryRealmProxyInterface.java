// Stand-in for the Realm proxy interface generated for DescribedCacheEntry (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_model_DescribedCacheEntryRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"description", "j2", "v"},
            {"name", "j", "i"}
    };
    String REALM_PRIMARY_KEY = "id";

    void a(long id);
    long b();
    void i(String name);
    String j();
    String j2();
    void v(String description);
}
