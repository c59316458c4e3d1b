// Stand-in for the Realm proxy interface generated for SyncProfile (Realm has no JVM native
// library): the model's accessors, and the schema the in-memory RealmStore reads.
package io.realm;

public interface app_entity_SyncProfileRealmProxyInterface {
    String REALM_CLASS = "RealmLocalProduct";
    /** Realm field name, getter, setter. */
    String[][] REALM_FIELDS = {
            {"id", "realmGet$localId", "realmSet$localId"},
            {"barcodeList", "realmGet$remark", "realmSet$remark"},
            {"data", "realmGet$content", "realmSet$content"},
            {"skuModels", "realmGet$title", "realmSet$title"},
            {"spec", "realmGet$subtitle", "realmSet$subtitle"}
    };
    String REALM_PRIMARY_KEY = "id";

    String realmGet$title();
    String realmGet$subtitle();
    void realmSet$title(String value);
    String realmGet$remark();
    void realmSet$localId(long value);
    long realmGet$localId();
    void realmSet$subtitle(String value);
    String realmGet$content();
    void realmSet$content(String value);
    void realmSet$remark(String value);
}
