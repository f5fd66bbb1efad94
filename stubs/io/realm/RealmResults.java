// Stand-in for Realm Java 2.x/3.x's io.realm.RealmResults: a java.util.List of the objects a query
// found (a snapshot taken at findAll time), with sort(String) and deleteAllFromRealm().
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final MemoryStore store;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(MemoryStore store, Class<E> clazz, List<E> rows) {
        this.store = store;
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

    /** sort(String fieldName): ascending, nulls first; this result is left as it was. */
    public RealmResults<E> sort(String fieldName) {
        final Field f = MemoryStore.field(clazz, fieldName);
        List<E> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<E>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public int compare(E l, E r) {
                Comparable a = (Comparable) MemoryStore.get(f, l);
                Comparable b = (Comparable) MemoryStore.get(f, r);
                if (a == null || b == null) {
                    return a == b ? 0 : (a == null ? -1 : 1);
                }
                return a.compareTo(b);
            }
        });
        return new RealmResults<E>(store, clazz, sorted);
    }

    public boolean deleteAllFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            if (((RealmObject) row).realmStore == store) {
                store.remove(row);
            }
        }
        rows.clear();
        return true;
    }
}
