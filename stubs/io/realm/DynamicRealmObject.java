// Stand-in for Realm's DynamicRealmObject (Realm has no JVM native library): reads and writes a
// stored row's fields by their Realm field names.
package io.realm;

public class DynamicRealmObject {

    private final RealmModel row;

    DynamicRealmObject(RealmModel row) {
        this.row = row;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        return (E) RealmStore.info(row.getClass()).property(fieldName).get(row);
    }

    public void set(String fieldName, Object value) {
        RealmStore.info(row.getClass()).property(fieldName).set(row, value);
    }

    public String getType() {
        return RealmStore.info(row.getClass()).realmName;
    }
}
