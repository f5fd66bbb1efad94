// Stand-in for Qiniu's com.qiniu.android.http.CancellationHandler.
package com.qiniu.android.http;

public interface CancellationHandler {
    boolean isCancelled();
}
