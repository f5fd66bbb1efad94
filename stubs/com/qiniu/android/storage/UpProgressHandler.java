// Stand-in for Qiniu's com.qiniu.android.storage.UpProgressHandler (called on the main looper).
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
