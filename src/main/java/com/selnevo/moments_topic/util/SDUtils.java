/*
 * Returns the app's "moments" directory, creating it if it does not exist. It lives under external
 * storage when that is mounted and under the app's cache directory otherwise.
 */
package com.selnevo.moments_topic.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SDUtils {

    /*
     *应用程序的根目录
     */
    public static String getCameraRootPath(Context context) {
        String path;
        if (checkSdCard()) {
            path = Environment.getExternalStorageDirectory().getPath() + "/moments";
        } else {
            path = context.getCacheDir().getPath() + "/moments";
        }
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories. The path is returned whether or
            // not the call succeeds.
            file.mkdirs();
        }
        return path;
    }

    /*
     *判断SD卡是否可用
     */
    public static boolean checkSdCard() {
        // Only the MEDIA_MOUNTED state counts, so a read-only mount falls back to the cache
        // directory.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

}
