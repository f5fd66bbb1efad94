// Stand-in for RxAndroid 1's rx.android.schedulers.AndroidSchedulers under its ProGuard name
// rx.android.b.a_2; a() is mainThread() of the real RxAndroid.
package rx.android.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    /** mainThread */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
