// Part of the stand-in for Realm Java 2.x/3.x (io.realm): the in-memory object store behind one
// configuration name. Not a Realm class; it replaces the native database file.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;

final class MemoryStore {
    private static final Map<String, MemoryStore> STORES = new ConcurrentHashMap<>();

    /**
     * Primary-key fields by model class simple name. Real Realm learns them from @PrimaryKey through
     * its annotation processor; the annotations are not in these sources, so the keys are taken from
     * the callers: the migrations' addPrimaryKey calls (CardInfo, ChannelCache, RemoteSetting) and
     * createObject(Tab.class, 0) (an int key; index is Tab's position field).
     */
    private static final Map<String, String> PRIMARY_KEYS = new HashMap<>();
    static {
        PRIMARY_KEYS.put("CardInfo", "displayId");
        PRIMARY_KEYS.put("ChannelCache", "channelId");
        PRIMARY_KEYS.put("RemoteSetting", "type");
        PRIMARY_KEYS.put("Tab", "index");
    }

    static MemoryStore forName(String name) {
        MemoryStore store = STORES.get(name);
        if (store == null) {
            STORES.putIfAbsent(name, new MemoryStore());
            store = STORES.get(name);
        }
        return store;
    }

    /** Realm's single writer: held from beginTransaction to commit/cancel/close. */
    final ReentrantLock writeLock = new ReentrantLock();

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    private List<Object> table(Class<?> cls) {
        List<Object> t = tables.get(cls);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(cls, t);
        }
        return t;
    }

    synchronized List<Object> snapshot(Class<?> cls) {
        return new ArrayList<>(table(cls));
    }

    synchronized void remove(Object obj) {
        List<Object> t = table(obj.getClass());
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i) == obj) {
                t.remove(i);
                break;
            }
        }
        ((RealmObject) obj).realmStore = null;
    }

    private void add(Object obj) {
        table(obj.getClass()).add(obj);
        ((RealmObject) obj).realmStore = this;
    }

    /**
     * Realm's createObject throws IllegalStateException outside a write transaction and
     * RealmPrimaryKeyConstraintException when the key value is already stored. This method checks
     * neither the write lock nor existing rows, so a second object with the same key is simply
     * added.
     */
    synchronized <E> E create(Class<E> cls, Object primaryKey, boolean withKey) {
        E obj = newInstance(cls);
        for (Field f : persistedFields(cls)) {
            if (RealmList.class.isAssignableFrom(f.getType())) {
                set(f, obj, new RealmList<Object>());
            }
        }
        if (withKey) {
            Field pk = primaryKeyField(cls);
            if (pk == null) {
                throw new IllegalArgumentException("'" + cls.getSimpleName() + "' does not have a primary key defined");
            }
            set(pk, obj, primaryKey);
        }
        add(obj);
        return obj;
    }

    /** copyToRealm (update=false) and copyToRealmOrUpdate (update=true). */
    synchronized <E> E copy(E obj, boolean update) {
        return copy(obj, update, new IdentityHashMap<Object, Object>());
    }

    @SuppressWarnings("unchecked")
    private <E> E copy(E obj, boolean update, IdentityHashMap<Object, Object> done) {
        if (((RealmObject) obj).realmStore == this) {
            return obj;
        }
        Object known = done.get(obj);
        if (known != null) {
            return (E) known;
        }
        Class<E> cls = (Class<E>) obj.getClass();
        E target = null;
        Field pk = primaryKeyField(cls);
        if (update && pk != null) {
            Object key = get(pk, obj);
            for (Object row : table(cls)) {
                if (equal(get(pk, row), key)) {
                    target = (E) row;
                    break;
                }
            }
        }
        // Realm's copyToRealm throws RealmPrimaryKeyConstraintException when an object with the
        // same primary key already exists. Here, with update false, no lookup is made, so a
        // duplicate row is added instead.
        if (target == null) {
            target = newInstance(cls);
            add(target);
        }
        done.put(obj, target);
        for (Field f : persistedFields(cls)) {
            Object value = get(f, obj);
            if (value instanceof RealmObject) {
                value = copy(value, update, done);
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object item : (List<Object>) value) {
                        list.add(item instanceof RealmObject ? copy(item, update, done) : item);
                    }
                }
                value = list;
            }
            set(f, target, value);
        }
        return target;
    }

    // ---- reflection helpers ----

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    static List<Field> persistedFields(Class<?> cls) {
        List<Field> fields = FIELDS.get(cls);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = cls; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            FIELDS.put(cls, fields);
        }
        return fields;
    }

    static Field field(Class<?> cls, String name) {
        for (Field f : persistedFields(cls)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + cls.getSimpleName());
    }

    static Field primaryKeyField(Class<?> cls) {
        String name = PRIMARY_KEYS.get(cls.getSimpleName());
        return name == null ? null : field(cls, name);
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private static <E> E newInstance(Class<E> cls) {
        try {
            Constructor<E> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create " + cls.getName(), e);
        }
    }
}
