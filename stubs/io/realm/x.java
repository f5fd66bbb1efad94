// Stand-in for Realm Java 2.x/3.x's io.realm.Realm under its ProGuard name io.realm.x
// (static b(aa) = getInstance, static a(Context) = init, a(x.a_2) = executeTransaction).
// Subclass of the real-named Realm stand-in, which does the work.
package io.realm;

import android.content.Context;

public class x extends Realm {
    static Context applicationContext;

    x(RealmConfiguration configuration) {
        super(configuration);
    }

    /** getInstance(RealmConfiguration) */
    public static x b(aa configuration) {
        return new x(configuration);
    }

    /** init(Context) */
    public static void a(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** executeTransaction(Transaction): runs it inside a write transaction, cancelled if it throws. */
    public void a(a_2 transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Realm.Transaction */
    public interface a_2 {
        void execute(x realm);
    }
}
