// Stand-in for RxJava 1's rx.functions.Action1 under its ProGuard name rx.b.b_2; it is a real Action1.
package rx.b;

import rx.functions.Action1;

public interface b_2<T> extends Action1<T> {
}
