// Stand-in for Realm's DynamicRealm (Realm has no JVM native library): the untyped view of an
// in-memory RealmStore that a RealmMigration works on.
package io.realm;

public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    public long getVersion() {
        return store.schemaVersion;
    }
}
