// Stand-in for Fresco's DataSource under its ProGuard name (com.facebook.c.c).
package com.facebook.c;

import java.util.concurrent.Executor;

public interface c<T> {
    /** subscribe */
    void a(e<T> subscriber, Executor executor);

    /** getResult */
    T d();

    /** close */
    boolean h();
}
