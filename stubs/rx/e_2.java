// Stand-in for RxJava 1's rx.Observable under its ProGuard name rx.e_2. It is a real rx.Observable
// (the real-named operators are inherited) that carries the ProGuard-named operators the code calls,
// each handing on to the real operator.
package rx;

import java.util.concurrent.TimeUnit;

import rx.b.b_2;

public class e_2<T> extends Observable<T> {

    protected e_2(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    /** The same emissions as source, typed as e_2. */
    static <T> e_2<T> wrap(final Observable<T> source) {
        if (source instanceof e_2) {
            return (e_2<T>) source;
        }
        return new e_2<T>(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                source.unsafeSubscribe(subscriber);
            }
        });
    }

    /** interval */
    public static e_2<Long> a(long period, TimeUnit unit) {
        return wrap(Observable.interval(period, unit));
    }

    /** interval (the name another module's ProGuard run gave it) */
    public static e_2<Long> b(long period, TimeUnit unit) {
        return wrap(Observable.interval(period, unit));
    }

    /** subscribeOn */
    public final e_2<T> b(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** observeOn */
    public final e_2<T> a(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** take */
    public final e_2<T> a(int count) {
        return wrap(take(count));
    }

    /** subscribe(Subscriber) */
    public final Subscription b(Subscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }

    /** subscribe(Action1) */
    public final Subscription a(b_2<? super T> onNext) {
        return subscribe(onNext);
    }
}
