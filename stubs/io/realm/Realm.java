// Stand-in for Realm Java 2.x/3.x's io.realm.Realm (init, getInstance, where, beginTransaction,
// commitTransaction, executeTransaction, createObject, copyToRealm, copyToRealmOrUpdate, close)
// and its Realm.Transaction. Backed by an in-memory store per configuration name that lives as
// long as the process.
package io.realm;

import android.content.Context;

import java.io.Closeable;

public class Realm implements Closeable {
    static Context applicationContext;

    final RealmConfiguration configuration;
    final MemoryStore store;
    private int transactionDepth;

    Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = MemoryStore.forName(configuration.name);
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(store, clazz);
    }

    public void beginTransaction() {
        store.writeLock.lock();
        transactionDepth++;
    }

    public void commitTransaction() {
        if (transactionDepth == 0) {
            throw new IllegalStateException("Changes can only be made from inside a write transaction.");
        }
        transactionDepth--;
        store.writeLock.unlock();
    }

    /** cancelTransaction(): ends the transaction; changes already made to objects stay. */
    void cancelTransaction() {
        commitTransaction();
    }

    public <E> E createObject(Class<E> clazz) {
        return store.create(clazz, null, false);
    }

    public <E> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, primaryKeyValue, true);
    }

    /** copyToRealm(E): returns the stored copy (or the object itself if already stored here). */
    public <E> E copyToRealm(E object) {
        return store.copy(object, false);
    }

    /** copyToRealmOrUpdate(E): replaces the stored object with the same primary key. */
    public <E> E copyToRealmOrUpdate(E object) {
        return store.copy(object, true);
    }

    /** executeTransaction(Transaction): runs it inside a write transaction, cancelled if it throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Like Realm, closing an instance with an open write transaction cancels it. */
    @Override
    public void close() {
        while (transactionDepth > 0) {
            cancelTransaction();
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
