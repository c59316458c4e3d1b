// Stand-in for Realm's native storage engine (Realm has no JVM native library): the objects of
// one configuration (by name) are kept in memory for the life of the process. Rows are the managed
// Java instances themselves; a write transaction takes a snapshot so that it can be cancelled.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, ClassInfo> INFOS = new ConcurrentHashMap<>();

    final String name;
    final long schemaVersion;
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    /** Realm class names created or kept by a migration schema, with their declared fields. */
    final Map<String, List<String>> schemaFields = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, TableSnapshot> snapshot;
    /** The Realm instance that began the current write transaction. */
    volatile Object transactionOwner;

    private RealmStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    static RealmStore open(RealmConfiguration config) {
        synchronized (STORES) {
            // An existing store is reused whatever schema version the new configuration names,
            // whereas Realm refuses a lower version with IllegalArgumentException and needs a
            // migration for a higher one.
            RealmStore store = STORES.get(config.getRealmFileName());
            if (store == null) {
                // A new in-memory store starts empty at the configured version, so there is never
                // an older schema for the migration to upgrade.
                store = new RealmStore(config.getRealmFileName(), config.getSchemaVersion());
                STORES.put(config.getRealmFileName(), store);
            }
            return store;
        }
    }

    static boolean delete(RealmConfiguration config) {
        synchronized (STORES) {
            // The store is dropped here even while Realm instances of this configuration are open,
            // whereas Realm.deleteRealm throws IllegalStateException in that case.
            return STORES.remove(config.getRealmFileName()) != null;
        }
    }

    // region transactions

    void begin(Object owner) {
        writeLock.lock();
        if (writeLock.getHoldCount() > 1) {
            writeLock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        transactionOwner = owner;
        synchronized (this) {
            snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, Table> e : tables.entrySet()) {
                snapshot.put(e.getKey(), new TableSnapshot(e.getValue()));
            }
        }
    }

    void commit() {
        checkInTransaction();
        synchronized (this) {
            snapshot = null;
        }
        transactionOwner = null;
        writeLock.unlock();
    }

    void cancel() {
        checkInTransaction();
        synchronized (this) {
            tables.clear();
            for (Map.Entry<Class<?>, TableSnapshot> e : snapshot.entrySet()) {
                tables.put(e.getKey(), e.getValue().restore(this));
            }
            snapshot = null;
        }
        transactionOwner = null;
        writeLock.unlock();
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // endregion

    // region rows

    synchronized List<RealmModel> rows(Class<?> clazz) {
        Table t = tables.get(clazz);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.rows);
    }

    synchronized RealmModel findByPrimaryKey(Class<?> clazz, Object key) {
        Table t = tables.get(clazz);
        return t == null ? null : t.byKey.get(normalizeKey(key));
    }

    synchronized boolean contains(RealmModel row) {
        Table t = tables.get(row.getClass());
        return t != null && t.members.containsKey(row);
    }

    synchronized Collection<Class<?>> classes() {
        return new ArrayList<>(tables.keySet());
    }

    private Table table(Class<?> clazz) {
        Table t = tables.get(clazz);
        if (t == null) {
            t = new Table();
            tables.put(clazz, t);
        }
        return t;
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKey, boolean withKey) {
        checkInTransaction();
        ClassInfo info = info(clazz);
        // Only a missing key is checked here. When withKey is false, a class that has a primary
        // key still gets a row with whatever key the new instance holds, whereas Realm throws
        // RealmException and asks for createObject(Class, Object).
        if (withKey && info.primaryKey == null) {
            throw new IllegalArgumentException(info.realmName + " has no primary key");
        }
        E row = (E) info.newInstance();
        if (withKey) {
            info.property(info.primaryKey).set(row, primaryKey);
        }
        synchronized (this) {
            if (withKey && table(clazz).byKey.containsKey(normalizeKey(primaryKey))) {
                // A duplicate key throws IllegalArgumentException here, where Realm throws
                // RealmPrimaryKeyConstraintException.
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
            }
            add(row);
        }
        return row;
    }

    /**
     * Copies an unmanaged object (and the Realm objects it links to) into the store. With update an
     * existing row of the same primary key takes the new values and keeps its identity.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> E copyIn(E object, boolean update, IdentityHashMap<Object, Object> done) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (contains(object)) {
            return object;
        }
        Object seen = done.get(object);
        if (seen != null) {
            return (E) seen;
        }
        ClassInfo info = info(object.getClass());
        E target = null;
        if (info.primaryKey != null) {
            Object key = info.property(info.primaryKey).get(object);
            target = (E) table(object.getClass()).byKey.get(normalizeKey(key));
            if (target != null && !update) {
                // As in createObject, Realm would throw RealmPrimaryKeyConstraintException for
                // this duplicate key rather than IllegalArgumentException.
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = (E) info.newInstance();
        }
        done.put(object, target);
        for (Field f : info.fields) {
            try {
                f.set(target, copyValue(f.get(object), update, done));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (isNew) {
            add(target);
        } else {
            table(object.getClass()).reindex(target, info);
        }
        return target;
    }

    private Object copyValue(Object value, boolean update, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copyIn((RealmModel) value, update, done);
        }
        if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (List<?>) value) {
                list.add(item instanceof RealmModel ? copyIn((RealmModel) item, update, done) : item);
            }
            return list;
        }
        return value;
    }

    private void add(RealmModel row) {
        ClassInfo info = info(row.getClass());
        Table t = table(row.getClass());
        t.rows.add(row);
        t.members.put(row, Boolean.TRUE);
        if (info.primaryKey != null) {
            t.byKey.put(normalizeKey(info.property(info.primaryKey).get(row)), row);
        }
        if (row instanceof RealmObject) {
            ((RealmObject) row).store = this;
            ((RealmObject) row).deleted = false;
        }
    }

    synchronized boolean remove(RealmModel row) {
        checkInTransaction();
        Table t = tables.get(row.getClass());
        if (t == null || t.members.remove(row) == null) {
            return false;
        }
        t.rows.removeIf(r -> r == row);
        t.byKey.values().removeIf(r -> r == row);
        if (row instanceof RealmObject) {
            ((RealmObject) row).store = null;
            ((RealmObject) row).deleted = true;
        }
        return true;
    }

    synchronized int removeAll(Collection<? extends RealmModel> rows) {
        checkInTransaction();
        IdentityHashMap<RealmModel, Boolean> gone = new IdentityHashMap<>();
        for (RealmModel row : rows) {
            Table t = tables.get(row.getClass());
            if (t != null && t.members.remove(row) != null) {
                gone.put(row, Boolean.TRUE);
                if (row instanceof RealmObject) {
                    ((RealmObject) row).store = null;
                    ((RealmObject) row).deleted = true;
                }
            }
        }
        for (Table t : tables.values()) {
            t.rows.removeIf(gone::containsKey);
            t.byKey.values().removeIf(gone::containsKey);
        }
        return gone.size();
    }

    synchronized void clear(Class<?> clazz) {
        checkInTransaction();
        Table t = tables.get(clazz);
        if (t != null) {
            removeAll(new ArrayList<>(t.rows));
        }
    }

    synchronized void clearAll() {
        checkInTransaction();
        for (Class<?> c : new ArrayList<>(tables.keySet())) {
            clear(c);
        }
    }

    // endregion

    // region copies out

    @SuppressWarnings("unchecked")
    static <E> E detach(E object, int depth, IdentityHashMap<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Object seen = done.get(object);
        if (seen != null) {
            return (E) seen;
        }
        ClassInfo info = info(object.getClass());
        Object copy = info.newInstance();
        done.put(object, copy);
        for (Field f : info.fields) {
            try {
                Object v = f.get(object);
                if (v instanceof RealmModel) {
                    v = depth > 0 ? detach(v, depth - 1, done) : null;
                } else if (v instanceof List) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (List<?>) v) {
                        if (item instanceof RealmModel) {
                            if (depth > 0) {
                                list.add(detach(item, depth - 1, done));
                            }
                        } else {
                            list.add(item);
                        }
                    }
                    v = list;
                }
                f.set(copy, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return (E) copy;
    }

    // endregion

    static Object normalizeKey(Object key) {
        if (key instanceof Byte || key instanceof Short || key instanceof Integer) {
            return ((Number) key).longValue();
        }
        return key;
    }

    static ClassInfo info(Class<?> clazz) {
        ClassInfo info = INFOS.get(clazz);
        if (info == null) {
            info = new ClassInfo(clazz);
            INFOS.put(clazz, info);
        }
        return info;
    }

    private static final class Table {
        final List<RealmModel> rows = new ArrayList<>();
        final IdentityHashMap<RealmModel, Boolean> members = new IdentityHashMap<>();
        final Map<Object, RealmModel> byKey = new HashMap<>();

        void reindex(RealmModel row, ClassInfo info) {
            byKey.values().removeIf(r -> r == row);
            byKey.put(normalizeKey(info.property(info.primaryKey).get(row)), row);
        }
    }

    /** Row membership and every row's field values at the start of a write transaction. */
    private static final class TableSnapshot {
        final Table table;
        final List<RealmModel> rows;
        final Map<Object, RealmModel> byKey;
        final List<Object[]> values = new ArrayList<>();

        TableSnapshot(Table table) {
            this.table = table;
            this.rows = new ArrayList<>(table.rows);
            this.byKey = new HashMap<>(table.byKey);
            for (RealmModel row : rows) {
                Field[] fields = info(row.getClass()).fields;
                Object[] v = new Object[fields.length];
                for (int i = 0; i < fields.length; i++) {
                    try {
                        v[i] = fields[i].get(row);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
                values.add(v);
            }
        }

        Table restore(RealmStore store) {
            table.rows.clear();
            table.members.clear();
            table.byKey.clear();
            table.byKey.putAll(byKey);
            for (int r = 0; r < rows.size(); r++) {
                RealmModel row = rows.get(r);
                Field[] fields = info(row.getClass()).fields;
                Object[] v = values.get(r);
                for (int i = 0; i < fields.length; i++) {
                    try {
                        fields[i].set(row, v[i]);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
                table.rows.add(row);
                table.members.put(row, Boolean.TRUE);
                if (row instanceof RealmObject) {
                    ((RealmObject) row).store = store;
                    ((RealmObject) row).deleted = false;
                }
            }
            return table;
        }
    }

    /** Reads and writes one Realm property of a model class. */
    interface Property {
        Object get(Object row);

        void set(Object row, Object value);
    }

    /**
     * The schema of one model class. A generated proxy interface (io.realm.*RealmProxyInterface) names its Realm
     * class, fields and primary key in REALM_CLASS, REALM_FIELDS ({name, getter, setter}) and
     * REALM_PRIMARY_KEY; any other class is read from its Java fields (@RealmField,
     * @PrimaryKey and @Ignore of io.realm.annotations are honoured).
     */
    static final class ClassInfo {
        final Class<?> clazz;
        final Field[] fields;
        final String realmName;
        final String primaryKey;
        private final Map<String, Property> properties = new LinkedHashMap<>();
        private Constructor<?> constructor;

        ClassInfo(Class<?> clazz) {
            this.clazz = clazz;
            List<Field> all = new ArrayList<>();
            String pk = null;
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    all.add(f);
                    if (annotation(f, "Ignore") != null) {
                        continue;
                    }
                    String name = f.getName();
                    Object named = annotation(f, "RealmField");
                    if (named != null) {
                        String n = annotationValue(named, "name");
                        if (n == null || n.isEmpty()) {
                            n = annotationValue(named, "value");
                        }
                        if (n != null && !n.isEmpty()) {
                            name = n;
                        }
                    }
                    if (pk == null && annotation(f, "PrimaryKey") != null) {
                        pk = name;
                    }
                    if (!properties.containsKey(name)) {
                        properties.put(name, new FieldProperty(f));
                    }
                }
            }
            this.fields = all.toArray(new Field[0]);
            String rn = (String) constant("REALM_CLASS");
            this.realmName = rn != null ? rn : clazz.getSimpleName();
            String[][] schema = (String[][]) constant("REALM_FIELDS");
            if (schema != null) {
                for (String[] p : schema) {
                    properties.put(p[0], new MethodProperty(clazz, p[1], p[2]));
                }
            }
            String key = (String) constant("REALM_PRIMARY_KEY");
            this.primaryKey = schema != null ? key : pk;
        }

        private Object constant(String name) {
            try {
                return clazz.getField(name).get(null);
            } catch (NoSuchFieldException e) {
                return null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static Object annotation(Field f, String simpleName) {
            for (java.lang.annotation.Annotation a : f.getAnnotations()) {
                if (a.annotationType().getName().equals("io.realm.annotations." + simpleName)) {
                    return a;
                }
            }
            return null;
        }

        private static String annotationValue(Object annotation, String member) {
            try {
                Object v = ((java.lang.annotation.Annotation) annotation).annotationType().getMethod(member).invoke(annotation);
                return v instanceof String ? (String) v : null;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }

        Object newInstance() {
            try {
                if (constructor == null) {
                    Constructor<?> c = clazz.getDeclaredConstructor();
                    c.setAccessible(true);
                    constructor = c;
                }
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("A Realm model needs a no-argument constructor: " + clazz.getName(), e);
            }
        }

        Property property(String name) {
            Property p = properties.get(name);
            if (p == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "' not found in class '" + realmName + "'.");
            }
            return p;
        }

        boolean hasProperty(String name) {
            return properties.containsKey(name);
        }

        Collection<String> propertyNames() {
            return properties.keySet();
        }
    }

    private static final class FieldProperty implements Property {
        private final Field field;

        FieldProperty(Field field) {
            this.field = field;
        }

        @Override
        public Object get(Object row) {
            try {
                return field.get(row);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void set(Object row, Object value) {
            try {
                field.set(row, convert(value, field.getType()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class MethodProperty implements Property {
        private final Method getter;
        private final Method setter;

        MethodProperty(Class<?> clazz, String getterName, String setterName) {
            Method g = null;
            Method s = null;
            for (Method m : clazz.getMethods()) {
                if (m.getName().equals(getterName) && m.getParameterTypes().length == 0) {
                    g = m;
                } else if (m.getName().equals(setterName) && m.getParameterTypes().length == 1) {
                    s = m;
                }
            }
            if (g == null || s == null) {
                throw new IllegalStateException("Realm accessors " + getterName + "/" + setterName + " missing in " + clazz.getName());
            }
            this.getter = g;
            this.setter = s;
        }

        @Override
        public Object get(Object row) {
            try {
                return getter.invoke(row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void set(Object row, Object value) {
            try {
                setter.invoke(row, convert(value, setter.getParameterTypes()[0]));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == long.class || type == Long.class) {
            return n.longValue();
        } else if (type == int.class || type == Integer.class) {
            return n.intValue();
        } else if (type == short.class || type == Short.class) {
            return n.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return n.byteValue();
        } else if (type == double.class || type == Double.class) {
            return n.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return n.floatValue();
        }
        return value;
    }
}
