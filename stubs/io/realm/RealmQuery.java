// Stand-in for Realm Java 2.x/3.x's io.realm.RealmQuery (equalTo, findAll, findFirst): filters
// over the in-memory store, reading model fields by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {
    private final MemoryStore store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(MemoryStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    /** equalTo(String fieldName, String value), case-sensitive */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(MemoryStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    private boolean matches(Object row) {
        for (int i = 0; i < fields.size(); i++) {
            if (!MemoryStore.equal(MemoryStore.get(fields.get(i), row), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Realm's RealmResults are live and reflect later writes. This list is fixed when findAll
     * runs.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> result = new ArrayList<>();
        for (Object row : store.snapshot(clazz)) {
            if (matches(row)) {
                result.add((E) row);
            }
        }
        return new RealmResults<E>(store, clazz, result);
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        for (Object row : store.snapshot(clazz)) {
            if (matches(row)) {
                return (E) row;
            }
        }
        return null;
    }
}
