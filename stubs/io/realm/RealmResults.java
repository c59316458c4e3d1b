// Stand-in for Realm's RealmResults (Realm has no JVM native library): the rows a RealmQuery
// matched in the in-memory RealmStore, in query order. The list is fixed when the query runs.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.RandomAccess;

public class RealmResults<E extends RealmModel> extends AbstractList<E> implements RandomAccess {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    public E first() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public E first(E defaultValue) {
        return rows.isEmpty() ? defaultValue : rows.get(0);
    }

    public E last() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(rows.size() - 1);
    }

    public E last(E defaultValue) {
        return rows.isEmpty() ? defaultValue : rows.get(rows.size() - 1);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, new ArrayList<>(rows));
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String field, Sort order) {
        List<E> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, RealmQuery.comparator(RealmStore.info(clazz),
                Collections.singletonList(field), Collections.singletonList(order)));
        return new RealmResults<>(realm, clazz, sorted);
    }

    public RealmResults<E> sort(String[] fields, Sort[] orders) {
        List<E> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, RealmQuery.comparator(RealmStore.info(clazz), Arrays.asList(fields), Arrays.asList(orders)));
        return new RealmResults<>(realm, clazz, sorted);
    }

    // region deletes (inside a write transaction)

    /** Deletes every row of these results from the Realm; true when there was any. */
    public boolean deleteAllFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        realm.store.removeAll(rows);
        return true;
    }

    public void deleteFromRealm(int location) {
        realm.store.remove(rows.get(location));
    }

    public boolean deleteFirstFromRealm() {
        return !rows.isEmpty() && realm.store.remove(rows.get(0));
    }

    public boolean deleteLastFromRealm() {
        return !rows.isEmpty() && realm.store.remove(rows.get(rows.size() - 1));
    }

    // endregion

    // region aggregates

    public Number sum(String field) {
        return sum(RealmStore.info(clazz), rows, field);
    }

    public double average(String field) {
        return average(RealmStore.info(clazz), rows, field);
    }

    public Number max(String field) {
        return (Number) extreme(RealmStore.info(clazz), rows, field, 1);
    }

    public Number min(String field) {
        return (Number) extreme(RealmStore.info(clazz), rows, field, -1);
    }

    public Date maxDate(String field) {
        return (Date) extreme(RealmStore.info(clazz), rows, field, 1);
    }

    public Date minDate(String field) {
        return (Date) extreme(RealmStore.info(clazz), rows, field, -1);
    }

    /** Sum of a numeric field (Long for whole numbers, Double otherwise); nulls are skipped. */
    static Number sum(RealmStore.ClassInfo info, List<? extends RealmModel> rows, String field) {
        // A field holding no numbers gives 0 here, since non-Number values are skipped, whereas
        // Realm throws IllegalArgumentException when asked to sum a field that is not int, float
        // or double.
        RealmStore.Property p = info.property(field);
        long whole = 0;
        double real = 0;
        boolean integral = true;
        for (RealmModel row : rows) {
            Object v = p.get(row);
            if (v instanceof Number) {
                if (RealmQuery.isIntegral(v)) {
                    whole += ((Number) v).longValue();
                } else {
                    integral = false;
                    real += ((Number) v).doubleValue();
                }
            }
        }
        return integral ? (Number) whole : (Number) (real + whole);
    }

    /**
     * A non-numeric field likewise averages to 0 here, where Realm throws
     * IllegalArgumentException.
     */
    static double average(RealmStore.ClassInfo info, List<? extends RealmModel> rows, String field) {
        RealmStore.Property p = info.property(field);
        double total = 0;
        int n = 0;
        for (RealmModel row : rows) {
            Object v = p.get(row);
            if (v instanceof Number) {
                total += ((Number) v).doubleValue();
                n++;
            }
        }
        return n == 0 ? 0 : total / n;
    }

    /** Largest (sign 1) or smallest (sign -1) non-null value of a field, or null when none. */
    static Object extreme(RealmStore.ClassInfo info, List<? extends RealmModel> rows, String field, int sign) {
        RealmStore.Property p = info.property(field);
        Object best = null;
        for (RealmModel row : rows) {
            Object v = p.get(row);
            if (v != null && (best == null || RealmQuery.compare(v, best) * sign > 0)) {
                best = v;
            }
        }
        return best;
    }

    // endregion
}
