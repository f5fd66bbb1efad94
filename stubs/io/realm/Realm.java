// Stand-in for Realm Java 2.x/3.x's io.realm.Realm, carrying both the real method names
// (getInstance, where, beginTransaction, createObject, commitTransaction, close) and the ProGuard
// names the callers use (b(config), b(Class), b(), c(), a(Class), a(Class, key), b(E), d(E)).
// Backed by an in-memory store per configuration name that lives as long as the process.
package io.realm;

import java.io.Closeable;

public class Realm implements Closeable {
    final RealmConfiguration configuration;
    final MemoryStore store;
    private int transactionDepth;

    Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = MemoryStore.forName(configuration.name);
    }

    /** getInstance(RealmConfiguration) */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    /** getInstance(RealmConfiguration), ProGuard name */
    public static Realm b(RealmConfiguration configuration) {
        return getInstance(configuration);
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(store, clazz);
    }

    /** where(Class) */
    public <E> RealmQuery<E> b(Class<E> clazz) {
        return where(clazz);
    }

    public void beginTransaction() {
        store.writeLock.lock();
        transactionDepth++;
    }

    /** beginTransaction() */
    public void b() {
        beginTransaction();
    }

    public void commitTransaction() {
        if (transactionDepth == 0) {
            throw new IllegalStateException("Changes can only be made from inside a write transaction.");
        }
        transactionDepth--;
        store.writeLock.unlock();
    }

    /** commitTransaction() */
    public void c() {
        commitTransaction();
    }

    /** cancelTransaction(): ends the transaction; changes already made to objects stay. */
    void cancelTransaction() {
        commitTransaction();
    }

    public <E> E createObject(Class<E> clazz) {
        return store.create(clazz, null, false);
    }

    /** createObject(Class) */
    public <E> E a(Class<E> clazz) {
        return createObject(clazz);
    }

    /** createObject(Class, Object primaryKeyValue) */
    public <E> E a(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, primaryKeyValue, true);
    }

    /** copyToRealm(E): returns the stored copy (or the object itself if already stored here). */
    public <E> E b(E object) {
        return store.copy(object, false);
    }

    /** copyToRealmOrUpdate(E): replaces the stored object with the same primary key. */
    public <E> E d(E object) {
        return store.copy(object, true);
    }

    /** Like Realm, closing an instance with an open write transaction cancels it. */
    @Override
    public void close() {
        while (transactionDepth > 0) {
            cancelTransaction();
        }
    }
}
