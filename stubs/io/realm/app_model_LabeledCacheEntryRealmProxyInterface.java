// Stand-in for the Realm proxy interface generated for LabeledCacheEntry (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_model_LabeledCacheEntryRealmProxyInterface {
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"code", "realmGet$code", "realmSet$code"},
            {"label", "realmGet$label", "realmSet$label"}
    };
    String REALM_PRIMARY_KEY = null;

    void realmSet$code(String value);
    String realmGet$label();
    void realmSet$label(String value);
    String realmGet$code();
}
