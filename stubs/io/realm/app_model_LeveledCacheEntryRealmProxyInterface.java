// Stand-in for the Realm proxy interface generated for LeveledCacheEntry (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_model_LeveledCacheEntryRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"extra", "y", "P"},
            {"level", "W", "J1"},
            {"name", "j", "i"},
            {"position", "s0", "k1"}
    };
    String REALM_PRIMARY_KEY = "id";

    void J1(int level);
    void P(String extra);
    int W();
    void a(long id);
    long b();
    void i(String name);
    String j();
    void k1(int position);
    int s0();
    String y();
}
