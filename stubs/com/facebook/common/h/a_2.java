// Stand-in for Fresco's CloseableReference under its ProGuard name (com.facebook.common.h.a_2):
// a reference to a value that can be closed. The real-named CloseableReference extends it.
package com.facebook.common.h;

public class a_2<T> {
    private T value;

    protected a_2(T value) {
        this.value = value;
    }

    /** get */
    public synchronized T a() {
        return value;
    }

    public synchronized void close() {
        value = null;
    }

    /** closeSafely */
    public static void c(a_2<?> ref) {
        if (ref != null) {
            ref.close();
        }
    }
}
