// Stand-in for the Realm proxy interface generated for SyncSwitch (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncSwitchRealmProxyInterface {
    String REALM_CLASS = "RealmOfflineVersion";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "b", "a"},
            {"upgrade743", "c1", "o"},
            {"upgrade750", "I0", "w0"}
    };
    String REALM_PRIMARY_KEY = "id";

    boolean I0();
    void a(long localId);
    long b();
    boolean c1();
    void o(boolean enabled);
    void w0(boolean visible);
}
