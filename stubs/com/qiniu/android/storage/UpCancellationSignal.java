// Stand-in for Qiniu's com.qiniu.android.storage.UpCancellationSignal.
package com.qiniu.android.storage;

import com.qiniu.android.http.CancellationHandler;

public interface UpCancellationSignal extends CancellationHandler {
}
