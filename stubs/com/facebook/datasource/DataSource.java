// Stand-in for Fresco's com.facebook.datasource.DataSource (result of a pipeline fetch).
package com.facebook.datasource;

import java.util.concurrent.Executor;

public interface DataSource<T> {
    T getResult();

    boolean close();

    void subscribe(DataSubscriber<T> subscriber, Executor executor);
}
