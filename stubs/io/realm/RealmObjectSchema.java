// Stand-in for Realm's RealmObjectSchema (Realm has no JVM native library): one Realm class of an
// in-memory RealmStore; fields are recorded by name and transform visits every stored row.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Only the name is recorded; fieldType and attributes are ignored, unlike Realm, which gives
     * the column that type and applies attributes such as a primary key.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        synchronized (store) {
            List<String> fields = store.schemaFields.get(className);
            if (fields.contains(fieldName)) {
                throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
            }
            fields.add(fieldName);
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        synchronized (store) {
            return store.schemaFields.get(className).contains(fieldName);
        }
    }

    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            List<RealmModel> rows = new ArrayList<>();
            for (Class<?> c : store.classes()) {
                if (RealmStore.info(c).realmName.equals(className)) {
                    rows.addAll(store.rows(c));
                }
            }
            for (RealmModel row : rows) {
                function.apply(new DynamicRealmObject(row));
            }
        }
        return this;
    }
}
