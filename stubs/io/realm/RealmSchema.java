// Stand-in for Realm's RealmSchema (Realm has no JVM native library): the Realm classes of an
// in-memory RealmStore, i.e. the stored model classes plus classes a migration created.
package io.realm;

import java.util.ArrayList;

public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The schema of a Realm class, or null when the store has no class of that name. */
    public RealmObjectSchema get(String className) {
        synchronized (store) {
            if (store.schemaFields.containsKey(className)) {
                return new RealmObjectSchema(store, className);
            }
            for (Class<?> c : store.classes()) {
                if (RealmStore.info(c).realmName.equals(className)) {
                    store.schemaFields.put(className, new ArrayList<>(RealmStore.info(c).propertyNames()));
                    return new RealmObjectSchema(store, className);
                }
            }
            return null;
        }
    }

    public boolean contains(String className) {
        return get(className) != null;
    }

    public RealmObjectSchema create(String className) {
        synchronized (store) {
            if (get(className) != null) {
                throw new IllegalArgumentException("Class already exists: " + className);
            }
            store.schemaFields.put(className, new ArrayList<>());
            return new RealmObjectSchema(store, className);
        }
    }

    /** Drops a Realm class and every row of it. */
    public void remove(String className) {
        synchronized (store) {
            if (get(className) == null) {
                throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
            }
            store.schemaFields.remove(className);
            for (Class<?> c : store.classes()) {
                if (RealmStore.info(c).realmName.equals(className)) {
                    store.clear(c);
                }
            }
        }
    }
}
