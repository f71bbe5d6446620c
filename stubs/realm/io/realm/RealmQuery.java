// Stand-in for io.realm.RealmQuery (Realm's native core does not load here): conditions on field values (read by reflection, dotted paths through links and lists), groups, or/not, sorts.
package io.realm;

import java.lang.reflect.Field;
import java.text.Normalizer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

/**
 * Conditions follow one another as AND; or() joins the conditions before it (back to the start of
 * the group) with those after it, so a.b.or().c is (a AND b) OR c. A condition on a path through
 * a list holds when it holds for any element. Sorts apply in the order they were added, so the
 * last one decides first; null sorts before any value, and strings sort by their letters without
 * case or accents first.
 */
public class RealmQuery<E> {

    private enum Kind { STRING, NUMBER, BOOLEAN, DATE, OTHER }

    private interface Node {
        boolean test(Object row);
    }

    private static final class Group implements Node {
        final List<List<Node>> branches = new ArrayList<>();
        boolean negated;

        Group() {
            branches.add(new ArrayList<Node>());
        }

        void add(Node node) {
            branches.get(branches.size() - 1).add(node);
        }

        void or() {
            if (branches.get(branches.size() - 1).isEmpty()) {
                throw new UnsupportedOperationException("Missing left-hand side of OR");
            }
            branches.add(new ArrayList<Node>());
        }

        void check() {
            if (branches.size() > 1 && branches.get(branches.size() - 1).isEmpty()) {
                throw new UnsupportedOperationException("Missing right-hand side of OR");
            }
        }

        @Override
        public boolean test(Object row) {
            boolean any = false;
            for (List<Node> branch : branches) {
                boolean all = true;
                for (Node node : branch) {
                    if (!node.test(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    any = true;
                    break;
                }
            }
            return negated != any;
        }
    }

    private interface Matcher {
        boolean matches(Object value);
    }

    /** A condition on one field path: true when any value on the path matches. */
    private static final class Condition implements Node {
        final Path path;
        final Matcher matcher;
        boolean negated;

        Condition(Path path, Matcher matcher) {
            this.path = path;
            this.matcher = matcher;
        }

        @Override
        public boolean test(Object row) {
            boolean any = false;
            for (Object value : path.values(row)) {
                if (matcher.matches(value)) {
                    any = true;
                    break;
                }
            }
            return negated != any;
        }
    }

    /** A field name, or a dotted path through link and list fields, resolved against the classes. */
    private static final class Path {
        final String name;
        final Field[] fields;
        final Kind kind;
        final boolean throughList;

        Path(Class<?> clazz, String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("Non-empty 'fieldName' required.");
            }
            this.name = name;
            String[] parts = name.split("\\.", -1);
            fields = new Field[parts.length];
            Class<?> current = clazz;
            boolean list = false;
            for (int i = 0; i < parts.length; i++) {
                Realm.Schema schema = Realm.Schema.of(current);
                Field field = schema.byName.get(parts[i]);
                if (field == null) {
                    if (schema.ignored.contains(parts[i])) {
                        throw new IllegalArgumentException("Field '" + parts[i] + "' of '" + current.getSimpleName() + "' is @Ignore and cannot be queried.");
                    }
                    throw new IllegalArgumentException("Invalid query: field '" + parts[i] + "' not found in class '" + current.getSimpleName() + "'.");
                }
                fields[i] = field;
                list |= RealmList.class.isAssignableFrom(field.getType());
                current = Realm.Schema.valueClass(field);
                if (i < parts.length - 1 && !RealmModel.class.isAssignableFrom(current)) {
                    throw new IllegalArgumentException("Invalid query: field '" + parts[i] + "' in '" + name + "' does not refer to an object.");
                }
            }
            this.throughList = list;
            this.kind = kindOf(current);
        }

        /** The value a sort reads; null when a link on the way is null. */
        Object first(Object row) {
            List<Object> values = values(row);
            return values.isEmpty() ? null : values.get(0);
        }

        List<Object> values(Object row) {
            List<Object> out = new ArrayList<>(1);
            collect(row, 0, out);
            return out;
        }

        private void collect(Object object, int index, List<Object> out) {
            Object value;
            try {
                value = fields[index].get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            boolean last = index == fields.length - 1;
            if (value instanceof RealmList) {
                for (Object element : (RealmList<?>) value) {
                    if (last) {
                        out.add(element);
                    } else if (element != null) {
                        collect(element, index + 1, out);
                    }
                }
            } else if (last) {
                out.add(value);
            } else if (value != null) {
                collect(value, index + 1, out);
            }
        }
    }

    private static final class SortKey {
        final Path path;
        final Sort order;

        SortKey(Path path, Sort order) {
            this.path = path;
            this.order = order;
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<SortKey> sorts = new ArrayList<>();
    private boolean notNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group());
    }

    // ---- logic ----

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        group.negated = takeNot();
        groups.peek().add(group);
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Unbalanced endGroup(): no group is open.");
        }
        groups.pop().check();
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().or();
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    /** Negates the next condition or group. */
    public RealmQuery<E> not() {
        notNext = true;
        return this;
    }

    private boolean takeNot() {
        boolean not = notNext;
        notNext = false;
        return not;
    }

    private RealmQuery<E> add(String fieldName, Kind[] kinds, Object argument, Matcher matcher) {
        realm.checkIfValid();
        Path path = new Path(clazz, fieldName);
        boolean allowed = false;
        for (Kind kind : kinds) {
            allowed |= path.kind == kind;
        }
        if (!allowed || (argument != null && kindOf(argument.getClass()) != path.kind)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch"
                    + (argument != null ? " with " + argument.getClass().getSimpleName() : "") + ".");
        }
        Condition condition = new Condition(path, matcher);
        condition.negated = takeNot();
        groups.peek().add(condition);
        return this;
    }

    private static final Kind[] ANY = {Kind.STRING, Kind.NUMBER, Kind.BOOLEAN, Kind.DATE};
    private static final Kind[] ORDERED = {Kind.NUMBER, Kind.DATE};
    private static final Kind[] TEXT = {Kind.STRING};

    // ---- equality ----

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, final String value, final Case casing) {
        return add(fieldName, TEXT, value, new Matcher() {
            @Override
            public boolean matches(Object v) {
                return same(v, value, casing);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equal(fieldName, value);
    }

    private RealmQuery<E> equal(String fieldName, final Object value) {
        return add(fieldName, ANY, value, new Matcher() {
            @Override
            public boolean matches(Object v) {
                return same(v, value, Case.SENSITIVE);
            }
        });
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, final String value, final Case casing) {
        return add(fieldName, TEXT, value, new Matcher() {
            @Override
            public boolean matches(Object v) {
                return !same(v, value, casing);
            }
        });
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return notEqual(fieldName, value);
    }

    private RealmQuery<E> notEqual(String fieldName, final Object value) {
        return add(fieldName, ANY, value, new Matcher() {
            @Override
            public boolean matches(Object v) {
                return !same(v, value, Case.SENSITIVE);
            }
        });
    }

    // ---- in ----

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, final String[] values, final Case casing) {
        return anyOf(fieldName, TEXT, values, casing);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return anyOf(fieldName, ANY, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return anyOf(fieldName, ANY, values, Case.SENSITIVE);
    }

    private RealmQuery<E> anyOf(String fieldName, Kind[] kinds, final Object[] values, final Case casing) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        Object sample = null;
        for (Object value : values) {
            if (value != null) {
                sample = value;
            }
        }
        return add(fieldName, kinds, sample, new Matcher() {
            @Override
            public boolean matches(Object v) {
                for (Object value : values) {
                    if (same(v, value, casing)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    // ---- strings ----

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required.");
        }
        return add(fieldName, TEXT, value, new Matcher() {
            @Override
            public boolean matches(Object v) {
                return v != null && fold(v.toString(), casing).contains(fold(value, casing));
            }
        });
    }

    // ---- order ----

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, float value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return compare(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) {
        return compare(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return compare(fieldName, value, -1, true);
    }

    /** sign 1: field above value; sign -1: below; orEqual lets the value itself match. A null field never matches. */
    private RealmQuery<E> compare(String fieldName, final Object value, final int sign, final boolean orEqual) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required.");
        }
        return add(fieldName, ORDERED, value, new Matcher() {
            @Override
            public boolean matches(Object v) {
                if (v == null) {
                    return false;
                }
                int c = order(v, value);
                return c == 0 ? orEqual : Integer.signum(c) == sign;
            }
        });
    }

    // ---- sorting ----

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        Path path = new Path(clazz, fieldName);
        if (path.throughList) {
            throw new IllegalArgumentException("Cannot sort on '" + fieldName + "': it goes through a list.");
        }
        sorts.add(new SortKey(path, sortOrder == null ? Sort.ASCENDING : sortOrder));
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    /** The first field decides first, the next breaks its ties, and so on. */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (int i = fieldNames.length - 1; i >= 0; i--) {
            sort(fieldNames[i], sortOrders[i]);
        }
        return this;
    }

    // ---- results ----

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, run());
    }

    /** The first row in the query's order, or null. */
    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    private List<E> run() {
        realm.checkIfValid();
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing endGroup(): a group is still open.");
        }
        Group root = groups.peek();
        root.check();
        List<E> rows = new ArrayList<>();
        for (Object row : realm.store.rows(clazz)) {
            if (root.test(row)) {
                rows.add(clazz.cast(realm.store.handOut(row)));
            }
        }
        for (final SortKey key : sorts) {
            Collections.sort(rows, new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    int c = order(key.path.first(a), key.path.first(b));
                    return key.order == Sort.ASCENDING ? c : -c;
                }
            });
        }
        return rows;
    }

    // ---- values ----

    private static Kind kindOf(Class<?> type) {
        if (type == String.class) {
            return Kind.STRING;
        }
        if (Number.class.isAssignableFrom(type) || type == int.class || type == long.class || type == short.class
                || type == byte.class || type == double.class || type == float.class) {
            return Kind.NUMBER;
        }
        if (type == Boolean.class || type == boolean.class) {
            return Kind.BOOLEAN;
        }
        if (Date.class.isAssignableFrom(type)) {
            return Kind.DATE;
        }
        return Kind.OTHER;
    }

    /**
     * This stub folds case for every script with Locale.ROOT, whereas Realm's Case.INSENSITIVE
     * matching folds only Latin letters up to U+024F and compares other characters as they are.
     */
    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    /** A string without letter case and accents (đ as d), so that "ánh" sorts beside "anh". */
    private static String plain(String s) {
        String stripped = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return stripped.replace('\u0111', 'd').replace('\u0110', 'D').toLowerCase(Locale.ROOT);
    }

    private static boolean integral(Number n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    private static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return order(a, b) == 0;
        }
        if (a instanceof String && b instanceof String) {
            return fold((String) a, casing).equals(fold((String) b, casing));
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).getTime() == ((Date) b).getTime();
        }
        return a.equals(b);
    }

    /** Orders two values of one kind; null comes first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int order(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            if (integral(x) && integral(y)) {
                return Long.compare(x.longValue(), y.longValue());
            }
            return Double.compare(x.doubleValue(), y.doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            int c = plain((String) a).compareTo(plain((String) b));
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }
}
