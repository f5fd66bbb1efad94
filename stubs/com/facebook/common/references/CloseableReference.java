// Stand-in for Fresco's com.facebook.common.references.CloseableReference; same object as the
// ProGuard twin common.h.a_2.
package com.facebook.common.references;

public class CloseableReference<T> extends com.facebook.common.h.a_2<T> {
    private CloseableReference(T value) {
        super(value);
    }

    public static <T> CloseableReference<T> of(T value) {
        return value == null ? null : new CloseableReference<T>(value);
    }

    public T get() {
        return a();
    }

    public static void closeSafely(CloseableReference<?> ref) {
        c(ref);
    }
}
