// Part of the Fresco stand-in (no real counterpart by this name): a data source whose fetch has
// already finished, with a result (or none: failure). Serves both DataSource and its ProGuard twin c.c.
package com.facebook.datasource;

import java.util.concurrent.Executor;

public class FinishedDataSource<T> implements DataSource<T>, com.facebook.c.c<T> {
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

    public void a(final com.facebook.c.e<T> subscriber, Executor executor) {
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

    public T d() {
        return getResult();
    }

    public boolean h() {
        return close();
    }
}
