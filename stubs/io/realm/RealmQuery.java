// Stand-in for Realm's RealmQuery (Realm has no JVM native library): conditions, groups, sorting
// and aggregates evaluated over the rows of the in-memory RealmStore.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E extends RealmModel> {

    interface Cond {
        boolean test(Object row);
    }

    /** One parenthesised group: OR of AND-lists. */
    private static final class Group {
        final List<List<Cond>> any = new ArrayList<>();
        boolean negateNext;

        Group() {
            any.add(new ArrayList<>());
        }

        Cond asCond() {
            return row -> {
                for (List<Cond> all : any) {
                    boolean ok = true;
                    for (Cond c : all) {
                        if (!c.test(row)) {
                            ok = false;
                            break;
                        }
                    }
                    if (ok) {
                        return true;
                    }
                }
                return false;
            };
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final RealmStore.ClassInfo info;
    private final List<E> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private long limit = -1;
    /** Primary-key value of a lone top-level equalTo, used to look the row up directly. */
    private Object keyLookup;
    private boolean keyLookupOnly = true;

    RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, clazz, null);
    }

    RealmQuery(Realm realm, Class<E> clazz, List<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.info = RealmStore.info(clazz);
        this.source = source;
        groups.push(new Group());
    }

    // region building

    private RealmQuery<E> add(String field, Cond cond) {
        RealmStore.Property p = info.property(field);
        Group g = groups.peek();
        boolean negate = g.negateNext;
        g.negateNext = false;
        Cond c = row -> cond.test(p.get(row)) != negate;
        g.any.get(g.any.size() - 1).add(c);
        keyLookupOnly = false;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        keyLookupOnly = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        Group inner = groups.pop();
        Group outer = groups.peek();
        Cond c = inner.asCond();
        boolean negate = outer.negateNext;
        outer.negateNext = false;
        outer.any.get(outer.any.size() - 1).add(negate ? row -> !c.test(row) : c);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().any.add(new ArrayList<>());
        keyLookupOnly = false;
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().negateNext = true;
        keyLookupOnly = false;
        return this;
    }

    private RealmQuery<E> eq(String field, Object value, Case casing) {
        boolean first = keyLookupOnly && groups.size() == 1 && groups.peek().any.get(0).isEmpty()
                && !groups.peek().negateNext && field.equals(info.primaryKey) && casing == Case.SENSITIVE;
        add(field, v -> same(v, value, casing));
        if (first) {
            keyLookup = value;
            keyLookupOnly = true;
        }
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return eq(field, value, casing);
    }

    public RealmQuery<E> equalTo(String field, Byte value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Short value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Float value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String field, Object value) {
        return add(field, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String field, String value, Case casing) {
        return add(field, v -> !same(v, value, casing));
    }

    public RealmQuery<E> in(String field, String[] values) {
        return in(field, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String field, String[] values, Case casing) {
        return add(field, v -> anyOf(v, values, casing));
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return add(field, v -> anyOf(v, values, Case.SENSITIVE));
    }

    public RealmQuery<E> in(String field, Long[] values) {
        return add(field, v -> anyOf(v, values, Case.SENSITIVE));
    }

    public RealmQuery<E> in(String field, Boolean[] values) {
        return add(field, v -> anyOf(v, values, Case.SENSITIVE));
    }

    public RealmQuery<E> isNull(String field) {
        return add(field, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String field) {
        return add(field, v -> v != null);
    }

    public RealmQuery<E> isEmpty(String field) {
        return add(field, v -> v == null || (v instanceof String && ((String) v).isEmpty())
                || (v instanceof List && ((List<?>) v).isEmpty()));
    }

    public RealmQuery<E> isNotEmpty(String field) {
        return add(field, v -> (v instanceof String && !((String) v).isEmpty())
                || (v instanceof List && !((List<?>) v).isEmpty()));
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return add(field, v -> v instanceof String && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String field, String value) {
        return beginsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String field, String value, Case casing) {
        return add(field, v -> v instanceof String && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String field, String value) {
        return endsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String field, String value, Case casing) {
        return add(field, v -> v instanceof String && fold((String) v, casing).endsWith(fold(value, casing)));
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return add(field, v -> compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String field, int value) {
        return add(field, v -> compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String field, double value) {
        return add(field, v -> compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String field, Date value) {
        return add(field, v -> compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return add(field, v -> compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, int value) {
        return add(field, v -> compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, double value) {
        return add(field, v -> compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        return add(field, v -> compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return add(field, v -> compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String field, int value) {
        return add(field, v -> compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String field, double value) {
        return add(field, v -> compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        return add(field, v -> compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return add(field, v -> compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, int value) {
        return add(field, v -> compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, double value) {
        return add(field, v -> compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        return add(field, v -> compare(v, value) <= 0);
    }

    public RealmQuery<E> between(String field, long from, long to) {
        return add(field, v -> compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String field, double from, double to) {
        return add(field, v -> compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String field, Date from, Date to) {
        return add(field, v -> compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        info.property(field);
        sortFields.add(field);
        sortOrders.add(order);
        return this;
    }

    public RealmQuery<E> sort(String field1, Sort order1, String field2, Sort order2) {
        return sort(field1, order1).sort(field2, order2);
    }

    public RealmQuery<E> sort(String[] fields, Sort[] orders) {
        if (fields.length != orders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (int i = 0; i < fields.length; i++) {
            sort(fields[i], orders[i]);
        }
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    // endregion

    // region running

    @SuppressWarnings("unchecked")
    private List<E> run() {
        if (groups.size() != 1) {
            throw new IllegalStateException("Missing endGroup()");
        }
        List<E> rows;
        if (source == null && keyLookupOnly && keyLookup != null) {
            E row = (E) realm.store.findByPrimaryKey(clazz, keyLookup);
            rows = new ArrayList<>();
            if (row != null) {
                rows.add(row);
            }
        } else {
            Cond cond = groups.peek().asCond();
            rows = new ArrayList<>();
            List<? extends RealmModel> all = source != null ? source : realm.store.rows(clazz);
            for (RealmModel row : all) {
                if (cond.test(row)) {
                    rows.add((E) row);
                }
            }
        }
        if (!sortFields.isEmpty()) {
            Collections.sort(rows, comparator(info, sortFields, sortOrders));
        }
        if (limit >= 0 && rows.size() > limit) {
            rows = new ArrayList<>(rows.subList(0, (int) limit));
        }
        return rows;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, run());
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    public Number sum(String field) {
        return RealmResults.sum(info, run(), field);
    }

    public double average(String field) {
        return RealmResults.average(info, run(), field);
    }

    public Number max(String field) {
        return (Number) RealmResults.extreme(info, run(), field, 1);
    }

    public Number min(String field) {
        return (Number) RealmResults.extreme(info, run(), field, -1);
    }

    public Date maximumDate(String field) {
        return (Date) RealmResults.extreme(info, run(), field, 1);
    }

    public Date minimumDate(String field) {
        return (Date) RealmResults.extreme(info, run(), field, -1);
    }

    // endregion

    // region values

    static Comparator<Object> comparator(RealmStore.ClassInfo info, List<String> fields, List<Sort> orders) {
        return (a, b) -> {
            for (int i = 0; i < fields.size(); i++) {
                RealmStore.Property p = info.property(fields.get(i));
                int c = compare(p.get(a), p.get(b));
                if (c != 0) {
                    return orders.get(i) == Sort.DESCENDING ? -c : c;
                }
            }
            return 0;
        };
    }

    /**
     * Case folding here lowercases every character with Locale.ROOT, while Realm's
     * Case.INSENSITIVE folds only Latin letters, so matches on other scripts can differ from
     * Realm.
     */
    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    private static boolean same(Object v, Object value, Case casing) {
        if (v == null || value == null) {
            return v == value;
        }
        if (v instanceof Number && value instanceof Number) {
            return compare(v, value) == 0;
        }
        if (v instanceof String && value instanceof String) {
            return fold((String) v, casing).equals(fold((String) value, casing));
        }
        return v.equals(value);
    }

    private static boolean anyOf(Object v, Object[] values, Case casing) {
        for (Object value : values) {
            if (same(v, value, casing)) {
                return true;
            }
        }
        return false;
    }

    /** Nulls sort first; numbers compare by value, whatever their boxed type. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        throw new IllegalArgumentException("Values of type " + a.getClass().getSimpleName() + " cannot be compared");
    }

    static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    // endregion
}
