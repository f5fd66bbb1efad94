// Stand-in for Fresco's BaseDataSubscriber under its ProGuard name (com.facebook.c.e); callers subclass it.
package com.facebook.c;

public abstract class e<T> {
    public abstract void onNewResult(c<T> dataSource);

    public abstract void onFailure(c<T> dataSource);

    public void onCancellation(c<T> dataSource) {
    }

    public void onProgressUpdate(c<T> dataSource) {
    }
}
