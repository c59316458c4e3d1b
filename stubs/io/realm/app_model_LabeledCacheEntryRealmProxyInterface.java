// Stand-in for the Realm proxy interface generated for LabeledCacheEntry (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_model_LabeledCacheEntryRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"code", "z", "U1"},
            {"label", "V", "l1"}
    };
    String REALM_PRIMARY_KEY = null;

    void U1(String code);
    String V();
    void l1(String label);
    String z();
}
