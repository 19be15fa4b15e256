// Stand-in for Realm Java's io.realm.Realm: an in-memory object store, one per realm file name, shared by every getInstance of that file.
package io.realm;

import android.content.Context;

import app.realm.model.DefaultRealmObject;
import app.realm.model.RealmSchemaBase;
import app.realm.model.internal.ColumnIndexMap;
import app.realm.model.internal.ColumnInfoBase;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.UncheckedRow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    /** Rows of one realm file, by model class. */
    static final Map<String, Map<Class<?>, List<Object>>> FILES = new HashMap<>();
    static Context applicationContext;
    static RealmConfiguration defaultConfiguration;

    /** Context a proxy reads while it is bound to a row. */
    public static final ThreadLocal<ObjectContext> OBJECT_CONTEXT = new ThreadLocal<>();

    public static final class ObjectContext {
        public Realm realm;
        public UncheckedRow row;
        public ColumnInfoBase columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public final RealmConfiguration configuration;
    final Map<Class<?>, List<Object>> rows;
    private boolean closed;

    /** Schema and shared realm, under both names the inlined findAll passages read (l / schema, g / sharedRealm). */
    public final RealmSchemaBase schema = new DefaultRealmObject(this, new ColumnIndexMap());
    public final RealmSchemaBase l = schema;
    public final OsSharedRealm sharedRealm = new OsSharedRealm(this);
    public final OsSharedRealm g = sharedRealm;

    private Realm(RealmConfiguration configuration, Map<Class<?>, List<Object>> rows) {
        this.configuration = configuration;
        this.rows = rows;
    }

    /** A new application context is a new process: the stores of the previous one are gone. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != applicationContext) {
            FILES.clear();
            defaultConfiguration = null;
        }
        applicationContext = app;
    }

    /**
     * Every call makes a new instance over the file's shared rows, and closing one leaves the
     * others open; Realm Java keeps one reference-counted instance per thread and file.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<Class<?>, List<Object>> rows = FILES.get(configuration.path);
        if (rows == null) {
            rows = new HashMap<>();
            FILES.put(configuration.path, rows);
        }
        return new Realm(configuration, rows);
    }

    /**
     * This throws until setDefaultConfiguration runs, because this stub's init never sets a
     * default configuration, unlike Realm.init in Realm Java.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /**
     * Checks only whether this instance was closed; Realm Java also throws IllegalStateException
     * when the instance is used on a thread other than the one that opened it.
     */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** checkIfValid, under the names the inlined findAll and where passages call. */
    public void a() {
        checkIfValid();
    }

    public void ensureOpen() {
        checkIfValid();
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Runs the transaction; on any throwable the rows of every class are put back as they were. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkIfValid();
        synchronized (rows) {
            // Rollback restores which objects each class holds, but not field values set on stored
            // objects during the transaction; Realm Java undoes those writes too.
            Map<Class<?>, List<Object>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : rows.entrySet()) {
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            try {
                transaction.execute(this);
            } catch (Throwable e) {
                rows.clear();
                rows.putAll(before);
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof Error) {
                    throw (Error) e;
                }
                throw new RealmException("Error during transaction.", e);
            }
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        // Stores and returns the object itself and needs no write transaction; Realm Java throws
        // IllegalStateException outside one and returns a new managed copy, leaving the argument
        // unmanaged.
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field key = primaryKey(object.getClass());
        if (key != null && find(object.getClass(), key, read(key, object)) != null) {
            throw new RealmException("Primary key value already exists: " + read(key, object));
        }
        table(object.getClass()).add(object);
        attach(object);
        return object;
    }

    /** Replaces the stored object with the same primary key; a class without one just gets the object added. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // Realm Java throws IllegalArgumentException here for a class with no primary key.
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        List<Object> table = table(object.getClass());
        Field key = primaryKey(object.getClass());
        Object old = key == null ? null : find(object.getClass(), key, read(key, object));
        int at = indexOf(table, old);
        if (at >= 0) {
            table.set(at, object);
        } else {
            table.add(object);
        }
        attach(object);
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** Only bound proxies have rows; plain objects are stored as themselves. */
    public <E> E getObject(Class<E> clazz, String className, UncheckedRow row) {
        checkIfValid();
        List<Object> table = table(clazz);
        int index = (int) row.getIndex();
        return index < table.size() ? clazz.cast(attach(table.get(index))) : null;
    }

    List<Object> table(Class<?> clazz) {
        List<Object> table = rows.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            rows.put(clazz, table);
        }
        return table;
    }

    boolean remove(Object object) {
        for (List<Object> table : rows.values()) {
            int at = indexOf(table, object);
            if (at >= 0) {
                table.remove(at);
                return true;
            }
        }
        return false;
    }

    boolean contains(Object object) {
        for (List<Object> table : rows.values()) {
            if (indexOf(table, object) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** Binds a stored object to this instance, the one that saved or read it last. */
    Object attach(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = this;
        }
        return object;
    }

    private Object find(Class<?> clazz, Field field, Object value) {
        for (Object o : table(clazz)) {
            Object v = read(field, o);
            if (v == null ? value == null : v.equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static int indexOf(List<Object> table, Object object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }
}
