// Stand-in for Fresco's com.facebook.common.references.CloseableReference: a reference to a value
// that can be closed.
package com.facebook.common.references;

public class CloseableReference<T> {
    private T value;

    private CloseableReference(T value) {
        this.value = value;
    }

    public static <T> CloseableReference<T> of(T value) {
        return value == null ? null : new CloseableReference<T>(value);
    }

    public synchronized T get() {
        return value;
    }

    public synchronized void close() {
        value = null;
    }

    public static void closeSafely(CloseableReference<?> ref) {
        if (ref != null) {
            ref.close();
        }
    }
}
