// Part of the Fresco stand-in (no real counterpart by this name): a data source whose fetch has
// already finished, with a result (or none: failure).
package com.facebook.datasource;

import java.util.concurrent.Executor;

public class FinishedDataSource<T> implements DataSource<T> {
    private T result;
    private boolean closed;

    public FinishedDataSource(T result) {
        this.result = result;
    }

    public synchronized T getResult() {
        return closed ? null : result;
    }

    public synchronized boolean close() {
        if (closed) {
            return false;
        }
        closed = true;
        result = null;
        return true;
    }

    public void subscribe(final DataSubscriber<T> subscriber, Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (getResult() != null) {
                    subscriber.onNewResult(FinishedDataSource.this);
                } else {
                    subscriber.onFailure(FinishedDataSource.this);
                }
            }
        });
    }
}
