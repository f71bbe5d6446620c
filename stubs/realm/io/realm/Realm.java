// Stand-in for io.realm.Realm (Realm's native core does not load here): per-thread instances over one in-memory object store per configuration, with write transactions, copies by primary key and deletes.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/**
 * An instance is opened per thread and configuration: getInstance on a thread that already holds an
 * open one returns it and counts one more reference, close() gives one back, and the instance
 * closes when none is left. All instances of one configuration share one store. A query hands out
 * its own object for each row: its @Ignore fields are its own, and what a write transaction sets on
 * its stored fields reaches the row at commit, after which every handed-out object reads its row
 * again. Saving copies objects in.
 */
public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> OPEN = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    private final RealmConfiguration configuration;
    final Store store;
    private volatile int references;
    private volatile boolean closed;
    private volatile boolean inTransaction;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    /**
     * Binds the stores to the application's files folder and sets the default configuration
     * ("default.realm"). Calling it again with the same application changes nothing; a new
     * application (a new process) starts from empty stores.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != applicationContext) {
            applicationContext = app;
            synchronized (STORES) {
                // Stores are kept only in memory, and a new application context empties every one
                // of them. Realm itself keeps a configuration's data in a file that outlives the
                // process, unless that configuration is in-memory.
                STORES.clear();
            }
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store = openStore(configuration);
        Map<String, Realm> open = OPEN.get();
        // The open instance is looked up by path alone, so a second configuration with the same
        // path but other settings is not rejected here. Realm throws IllegalArgumentException when
        // two differing configurations open one file.
        Realm realm = open.get(configuration.getPath());
        if (realm == null || realm.closed || realm.store != store) {
            realm = new Realm(configuration, store);
            open.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    private static Store openStore(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new Store(configuration.getSchemaVersion());
                STORES.put(configuration.getPath(), store);
            } else if (store.schemaVersion != configuration.getSchemaVersion()) {
                if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    throw new RealmException("Migration is required: the store has schema version "
                            + store.schemaVersion + ", the configuration " + configuration.getSchemaVersion() + ".");
                }
                store.reset(configuration.getSchemaVersion());
            }
            return store;
        }
    }

    /** The store that holds this object, or null when it is not stored (or was deleted). */
    static Store storeOf(Object object) {
        synchronized (STORES) {
            for (Store store : STORES.values()) {
                if (store.holds(object)) {
                    return store;
                }
            }
        }
        return null;
    }

    static boolean wasDeleted(Object object) {
        synchronized (STORES) {
            for (Store store : STORES.values()) {
                if (store.wasDeleted(object)) {
                    return true;
                }
            }
        }
        return false;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    /** Gives back one reference; the last one closes the instance and cancels an open transaction. */
    @Override
    public void close() {
        // No thread check is made here. Realm throws IllegalStateException when close is called on
        // a thread other than the one that opened the instance.
        if (closed) {
            return;
        }
        if (--references > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        Map<String, Realm> open = OPEN.get();
        if (open.get(getPath()) == this) {
            open.remove(getPath());
        }
    }

    void checkIfValid() {
        // Only the closed flag is checked. Realm also throws IllegalStateException when an
        // instance is used from a thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void checkWrite() {
        checkIfValid();
        checkInTransaction();
    }

    // ---- transactions: one writer per store at a time; others wait in beginTransaction ----

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction || store.writerThread == Thread.currentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.writeLock.acquireUninterruptibly();
        store.begin();
        inTransaction = true;
    }

    /** Makes the changes final; objects that stored rows came to refer to are stored too. */
    public void commitTransaction() {
        checkWrite();
        try {
            store.commit();
        } finally {
            inTransaction = false;
            store.writerThread = null;
            store.writeLock.release();
        }
    }

    /** Puts the store back as it was at beginTransaction. */
    public void cancelTransaction() {
        checkWrite();
        try {
            store.rollback();
        } finally {
            inTransaction = false;
            store.writerThread = null;
            store.writeLock.release();
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Runs the transaction and commits it; if it throws, the changes are cancelled and the error passed on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    // ---- writes ----

    /** Stores a copy of the object (and of the objects it refers to); a repeated primary key fails. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        checkNotNull(object);
        return store.copy(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkWrite();
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        for (E object : objects) {
            checkNotNull(object);
            stored.add(store.copy(object, false));
        }
        return stored;
    }

    /**
     * Stores a copy of the object: a stored row with the same primary key is overwritten in place,
     * an object without a primary key is added as a new row. Returns the stored object.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        checkNotNull(object);
        // An object whose class has no primary key is added here as a new row. Realm instead
        // throws IllegalArgumentException, because such an object cannot be updated.
        return store.copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkWrite();
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        for (E object : objects) {
            checkNotNull(object);
            stored.add(store.copy(object, true));
        }
        return stored;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkWrite();
        if (objects == null) {
            return;
        }
        for (RealmModel object : objects) {
            checkNotNull(object);
            store.copy(object, false);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWrite();
        if (objects == null) {
            return;
        }
        for (RealmModel object : objects) {
            checkNotNull(object);
            store.copy(object, true);
        }
    }

    /** A new stored object with the class's default values; the class must have no primary key. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkWrite();
        return clazz.cast(store.create(clazz, false, null));
    }

    /** A new stored object with the given primary key, which must not be stored yet. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        return clazz.cast(store.create(clazz, true, primaryKeyValue));
    }

    /** Deletes every row of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        store.deleteClass(clazz);
    }

    public void deleteAll() {
        checkWrite();
        store.deleteEverything();
    }

    // ---- reads ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** A detached deep copy of a stored object: changing it changes nothing in the store. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        checkStoredObject(realmObject);
        @SuppressWarnings("unchecked")
        E copy = (E) store.detach(realmObject, new IdentityHashMap<Object, Object>());
        return copy;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E realmObject : realmObjects) {
            checkStoredObject(realmObject);
            @SuppressWarnings("unchecked")
            E copy = (E) store.detach(realmObject, done);
            copies.add(copy);
        }
        return copies;
    }

    private void checkStoredObject(RealmModel object) {
        if (object == null || !store.holds(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    /**
     * The rows of one configuration: a table per model class, the primary-key index, and the
     * state saved at beginTransaction for cancelTransaction.
     */
    static final class Store {
        private static final Object NULL_KEY = new Object();

        long schemaVersion;
        final Semaphore writeLock = new Semaphore(1);
        volatile Thread writerThread;

        private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        private final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
        private final Map<Object, Class<?>> managed = new IdentityHashMap<>();
        /** Each object a query handed out: its row, then its stored fields' values when last read. */
        private final Map<Object, Object[]> handedOut = new WeakHashMap<>();
        private Set<Object> deleted = identitySet();
        private Snapshot snapshot;

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }

        static Set<Object> identitySet() {
            return Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        }

        synchronized void reset(long version) {
            deleteEverything();
            schemaVersion = version;
        }

        synchronized boolean holds(Object object) {
            return managed.containsKey(row(object));
        }

        synchronized boolean wasDeleted(Object object) {
            return deleted.contains(row(object));
        }

        /** The row behind an object a query handed out; any other object itself. */
        private Object row(Object object) {
            Object[] handed = handedOut.get(object);
            return handed == null ? object : handed[0];
        }

        /** A new object for a query's result, reading the row's stored fields. */
        synchronized Object handOut(Object row) {
            Object object = Schema.of(row.getClass()).newInstance();
            handedOut.put(object, new Object[]{row});
            read(object);
            return object;
        }

        private void read(Object object) {
            Object[] handed = handedOut.get(object);
            Schema schema = Schema.of(object.getClass());
            Object[] values = new Object[schema.fields.size() + 1];
            values[0] = handed[0];
            for (int i = 1; i < values.length; i++) {
                values[i] = schema.read(schema.fields.get(i - 1), handed[0]);
                schema.write(schema.fields.get(i - 1), object, values[i]);
            }
            handedOut.put(object, values);
        }

        /** Every handed-out object of a row still stored reads it again. */
        private void readAll() {
            for (Object object : new ArrayList<>(handedOut.keySet())) {
                if (managed.containsKey(row(object))) {
                    read(object);
                }
            }
        }

        /** A copy of the rows of one class, in the order they were stored. */
        synchronized List<Object> rows(Class<?> clazz) {
            List<Object> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }

        void checkWriter() {
            if (writerThread != Thread.currentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        synchronized void begin() {
            writerThread = Thread.currentThread();
            snapshot = new Snapshot();
        }

        synchronized void commit() {
            // Field changes made on a handed-out object reach its row only here, at commit, and
            // other objects of the same row see them only after readAll. In Realm, a setter on a
            // managed object writes at once: other objects of that row read the new value before
            // commit, and the same setter throws outside a transaction.
            for (Object object : new ArrayList<>(handedOut.keySet())) {
                Object[] values = handedOut.get(object);
                Schema schema = Schema.of(values[0].getClass());
                for (int i = 1; managed.containsKey(values[0]) && i < values.length; i++) {
                    Object value = schema.read(schema.fields.get(i - 1), object);
                    if (!Objects.equals(value, values[i])) {
                        schema.write(schema.fields.get(i - 1), values[0], value);
                    }
                }
            }
            storeReferencedObjects();
            snapshot = null;
            readAll();
        }

        synchronized void rollback() {
            if (snapshot != null) {
                snapshot.restore();
            }
            snapshot = null;
            readAll();
        }

        @SuppressWarnings("unchecked")
        synchronized <E> E copy(E object, boolean update) {
            return (E) manage(object, update, new IdentityHashMap<Object, Object>());
        }

        synchronized Object create(Class<?> clazz, boolean withKey, Object key) {
            Schema schema = Schema.of(clazz);
            if (!withKey && schema.primaryKey != null) {
                throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
            }
            if (withKey && schema.primaryKey == null) {
                throw new RealmException("'" + clazz.getSimpleName() + "' has no primary key defined, use 'createObject(Class<E>)' instead.");
            }
            Object object = schema.newInstance();
            if (withKey) {
                Object value = schema.keyValue(key);
                if (find(schema, value) != null) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
                }
                schema.write(schema.primaryKey, object, value);
            }
            add(schema, object);
            return object;
        }

        synchronized void delete(Object object) {
            Set<Object> doomed = identitySet();
            doomed.add(object);
            delete(doomed);
        }

        /** Removes the rows, then takes them out of every list and link of the other rows. */
        synchronized void delete(Set<Object> objects) {
            Set<Object> doomed = identitySet();
            for (Object object : objects) {
                doomed.add(row(object));
            }
            Set<Class<?>> touched = new HashSet<>();
            for (Object object : doomed) {
                Class<?> clazz = managed.remove(object);
                if (clazz != null) {
                    deleted.add(object);
                    touched.add(clazz);
                }
            }
            for (Class<?> clazz : touched) {
                List<Object> table = tables.get(clazz);
                List<Object> kept = new ArrayList<>(table.size());
                for (Object row : table) {
                    if (!doomed.contains(row)) {
                        kept.add(row);
                    }
                }
                tables.put(clazz, kept);
                reindex(clazz);
            }
            unlink(doomed);
        }

        synchronized void deleteClass(Class<?> clazz) {
            List<Object> table = tables.get(clazz);
            if (table == null || table.isEmpty()) {
                return;
            }
            Set<Object> doomed = identitySet();
            doomed.addAll(table);
            delete(doomed);
        }

        synchronized void deleteEverything() {
            deleted.addAll(managed.keySet());
            managed.clear();
            tables.clear();
            keys.clear();
        }

        @SuppressWarnings("unchecked")
        private void unlink(Set<Object> doomed) {
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                Schema schema = Schema.of(entry.getKey());
                if (schema.links.isEmpty()) {
                    continue;
                }
                for (Object row : entry.getValue()) {
                    for (Field field : schema.links) {
                        Object value = schema.read(field, row);
                        if (value instanceof RealmList) {
                            List<Object> list = (List<Object>) value;
                            for (int i = list.size() - 1; i >= 0; i--) {
                                if (doomed.contains(list.get(i))) {
                                    list.remove(i);
                                }
                            }
                        } else if (value != null && doomed.contains(value)) {
                            schema.write(field, row, null);
                        }
                    }
                }
            }
        }

        /**
         * Objects that stored rows were given outside copyToRealm (set into a stored list or link)
         * are stored as well, as copyToRealmOrUpdate would; deleted ones are dropped.
         */
        @SuppressWarnings("unchecked")
        private void storeReferencedObjects() {
            Map<Object, Object> done = new IdentityHashMap<>();
            for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
                Schema schema = Schema.of(clazz);
                if (schema.links.isEmpty()) {
                    continue;
                }
                for (Object row : new ArrayList<>(tables.get(clazz))) {
                    for (Field field : schema.links) {
                        Object value = schema.read(field, row);
                        if (value instanceof RealmModel && !managed.containsKey(value)) {
                            // Here, unstored objects set into a link or list are copied in only at
                            // commit. Realm copies such an object in at the moment it is set on a
                            // managed object.
                            schema.write(field, row, deleted.contains(value) ? null : manage(value, true, done));
                        } else if (value instanceof RealmList) {
                            List<Object> list = (List<Object>) value;
                            for (int i = list.size() - 1; i >= 0; i--) {
                                Object element = list.get(i);
                                if (element instanceof RealmModel && !managed.containsKey(element)) {
                                    if (deleted.contains(element)) {
                                        list.remove(i);
                                    } else {
                                        list.set(i, manage(element, true, done));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /** The stored counterpart of an object: itself if stored, else a stored copy. */
        private Object manage(Object source, boolean update, Map<Object, Object> done) {
            if (managed.containsKey(source)) {
                return source;
            }
            Object copied = done.get(source);
            if (copied != null) {
                return copied;
            }
            Schema schema = Schema.of(source.getClass());
            Object target = handedOut.containsKey(source) ? row(source) : null;
            if (target == null && schema.primaryKey != null) {
                Object key = schema.read(schema.primaryKey, source);
                target = find(schema, key);
                if (target != null && !update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
                }
            }
            boolean fresh = target == null;
            if (fresh) {
                target = schema.newInstance();
            }
            done.put(source, target);
            for (Field field : schema.fields) {
                Object old = fresh ? null : schema.read(field, target);
                schema.write(field, target, copyValue(schema.read(field, source), old, update, done));
            }
            if (fresh) {
                add(schema, target);
            }
            return target;
        }

        @SuppressWarnings("unchecked")
        private Object copyValue(Object value, Object old, boolean update, Map<Object, Object> done) {
            if (value instanceof RealmModel) {
                return manage(value, update, done);
            }
            if (value instanceof RealmList) {
                RealmList<Object> copy = new RealmList<>();
                for (Object element : (List<Object>) value) {
                    copy.add(element instanceof RealmModel ? manage(element, update, done) : copyPlain(element));
                }
                if (old instanceof RealmList) {
                    List<Object> kept = (List<Object>) old;
                    kept.clear();
                    kept.addAll(copy);
                    return kept;
                }
                return copy;
            }
            return copyPlain(value);
        }

        /** A detached copy, sharing nothing mutable with the stored object. */
        synchronized Object detach(Object source, Map<Object, Object> done) {
            Object copied = done.get(source);
            if (copied != null) {
                return copied;
            }
            Schema schema = Schema.of(source.getClass());
            Object copy = schema.newInstance();
            done.put(source, copy);
            for (Field field : schema.fields) {
                schema.write(field, copy, detachValue(schema.read(field, source), done));
            }
            return copy;
        }

        @SuppressWarnings("unchecked")
        private Object detachValue(Object value, Map<Object, Object> done) {
            if (value instanceof RealmModel) {
                return detach(value, done);
            }
            if (value instanceof RealmList) {
                RealmList<Object> copy = new RealmList<>();
                for (Object element : (List<Object>) value) {
                    copy.add(element instanceof RealmModel ? detach(element, done) : copyPlain(element));
                }
                return copy;
            }
            return copyPlain(value);
        }

        private static Object copyPlain(Object value) {
            if (value instanceof Date) {
                return new Date(((Date) value).getTime());
            }
            if (value instanceof byte[]) {
                return ((byte[]) value).clone();
            }
            return value;
        }

        private void add(Schema schema, Object object) {
            List<Object> table = tables.get(schema.type);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(schema.type, table);
            }
            table.add(object);
            managed.put(object, schema.type);
            deleted.remove(object);
            if (schema.primaryKey != null) {
                index(schema).put(indexKey(schema.read(schema.primaryKey, object)), object);
            }
        }

        private Object find(Schema schema, Object key) {
            Object hit = index(schema).get(indexKey(key));
            if (hit != null && !indexKey(schema.read(schema.primaryKey, hit)).equals(indexKey(key))) {
                // the key of a stored object was changed in place: index again
                reindex(schema.type);
                hit = index(schema).get(indexKey(key));
            }
            return hit;
        }

        private Map<Object, Object> index(Schema schema) {
            Map<Object, Object> index = keys.get(schema.type);
            if (index == null) {
                index = new HashMap<>();
                keys.put(schema.type, index);
            }
            return index;
        }

        private void reindex(Class<?> clazz) {
            Schema schema = Schema.of(clazz);
            keys.remove(clazz);
            if (schema.primaryKey == null) {
                return;
            }
            Map<Object, Object> index = index(schema);
            List<Object> table = tables.get(clazz);
            if (table != null) {
                for (Object row : table) {
                    index.put(indexKey(schema.read(schema.primaryKey, row)), row);
                }
            }
        }

        private static Object indexKey(Object key) {
            if (key == null) {
                return NULL_KEY;
            }
            if (key instanceof Integer || key instanceof Long || key instanceof Short || key instanceof Byte) {
                return ((Number) key).longValue();
            }
            return key;
        }

        /** Every table, every row's field values and list contents, as at beginTransaction. */
        private final class Snapshot {
            private final Map<Class<?>, List<Object>> savedTables = new LinkedHashMap<>();
            private final Map<Object, Object[]> savedValues = new IdentityHashMap<>();
            private final Set<Object> savedDeleted = identitySet();

            Snapshot() {
                savedDeleted.addAll(deleted);
                for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                    savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                    Schema schema = Schema.of(entry.getKey());
                    for (Object row : entry.getValue()) {
                        Object[] values = new Object[schema.fields.size()];
                        for (int i = 0; i < values.length; i++) {
                            Object value = schema.read(schema.fields.get(i), row);
                            values[i] = value instanceof RealmList ? new SavedList((RealmList<?>) value) : value;
                        }
                        savedValues.put(row, values);
                    }
                }
            }

            void restore() {
                Set<Object> before = identitySet();
                before.addAll(managed.keySet());
                tables.clear();
                managed.clear();
                keys.clear();
                for (Map.Entry<Class<?>, List<Object>> entry : savedTables.entrySet()) {
                    tables.put(entry.getKey(), entry.getValue());
                    for (Object row : entry.getValue()) {
                        managed.put(row, entry.getKey());
                    }
                    reindex(entry.getKey());
                }
                deleted = savedDeleted;
                for (Object object : before) {
                    if (!managed.containsKey(object)) {
                        // stored during the cancelled transaction: no longer valid
                        deleted.add(object);
                    }
                }
                for (Map.Entry<Object, Object[]> entry : savedValues.entrySet()) {
                    Schema schema = Schema.of(entry.getKey().getClass());
                    Object[] values = entry.getValue();
                    for (int i = 0; i < values.length; i++) {
                        Object value = values[i];
                        schema.write(schema.fields.get(i), entry.getKey(),
                                value instanceof SavedList ? ((SavedList) value).restore() : value);
                    }
                }
            }
        }

        private static final class SavedList {
            private final RealmList<Object> list;
            private final Object[] elements;

            @SuppressWarnings("unchecked")
            SavedList(RealmList<?> list) {
                this.list = (RealmList<Object>) list;
                this.elements = list.toArray();
            }

            RealmList<Object> restore() {
                list.clear();
                list.addAll(Arrays.asList(elements));
                return list;
            }
        }
    }

    /**
     * What the store reads of a model class by reflection: its stored fields (all instance fields
     * up to RealmObject, less static, transient and @Ignore ones), its @PrimaryKey field, and the
     * fields that refer to other model objects.
     */
    static final class Schema {
        private static final Map<Class<?>, Schema> CACHE = new ConcurrentHashMap<>();

        final Class<?> type;
        final List<Field> fields = new ArrayList<>();
        final List<Field> links = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        final Set<String> ignored = new HashSet<>();
        final Field primaryKey;
        private final Constructor<?> constructor;

        static Schema of(Class<?> type) {
            Schema schema = CACHE.get(type);
            if (schema == null) {
                schema = new Schema(type);
                CACHE.put(type, schema);
            }
            return schema;
        }

        private Schema(Class<?> type) {
            this.type = type;
            Field key = null;
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || byName.containsKey(field.getName())) {
                        continue;
                    }
                    if (field.isAnnotationPresent(Ignore.class)) {
                        ignored.add(field.getName());
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    byName.put(field.getName(), field);
                    if (key == null && field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                    if (RealmModel.class.isAssignableFrom(field.getType()) || RealmList.class.isAssignableFrom(field.getType())) {
                        links.add(field);
                    }
                }
            }
            this.primaryKey = key;
            Constructor<?> noArguments = null;
            try {
                noArguments = type.getDeclaredConstructor();
                noArguments.setAccessible(true);
            } catch (NoSuchMethodException e) {
                // reported when an instance is needed
            }
            this.constructor = noArguments;
        }

        Object newInstance() {
            if (constructor == null) {
                throw new RealmException("Class \"" + type.getName() + "\" must declare a public constructor with no arguments.");
            }
            try {
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create an instance of " + type.getName(), e);
            }
        }

        Object read(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new RealmException("Could not read " + type.getSimpleName() + "." + field.getName(), e);
            }
        }

        void write(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new RealmException("Could not write " + type.getSimpleName() + "." + field.getName(), e);
            }
        }

        /** The primary-key value given to createObject, in the key field's own number type. */
        Object keyValue(Object key) {
            Class<?> t = primaryKey.getType();
            if (key instanceof Number) {
                Number n = (Number) key;
                if (t == int.class || t == Integer.class) {
                    return n.intValue();
                }
                if (t == long.class || t == Long.class) {
                    return n.longValue();
                }
                if (t == short.class || t == Short.class) {
                    return n.shortValue();
                }
                if (t == byte.class || t == Byte.class) {
                    return n.byteValue();
                }
            }
            if (key != null && !t.isInstance(key)) {
                throw new IllegalArgumentException("Primary key field '" + primaryKey.getName() + "' of '"
                        + type.getSimpleName() + "' cannot take " + key.getClass().getSimpleName() + " '" + key + "'.");
            }
            return key;
        }

        /** The element class of a RealmList field, or the field's own class. */
        static Class<?> valueClass(Field field) {
            if (RealmList.class.isAssignableFrom(field.getType())) {
                Type generic = field.getGenericType();
                if (generic instanceof ParameterizedType) {
                    Type argument = ((ParameterizedType) generic).getActualTypeArguments()[0];
                    if (argument instanceof Class) {
                        return (Class<?>) argument;
                    }
                    if (argument instanceof ParameterizedType) {
                        return (Class<?>) ((ParameterizedType) argument).getRawType();
                    }
                }
                return Object.class;
            }
            return field.getType();
        }
    }
}
