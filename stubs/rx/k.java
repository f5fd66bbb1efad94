// Stand-in for RxJava 1's rx.Subscriber under its ProGuard name rx.k; it is a real rx.Subscriber.
package rx;

public abstract class k<T> extends Subscriber<T> {
}
