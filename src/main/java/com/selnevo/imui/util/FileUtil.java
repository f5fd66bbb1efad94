package com.selnevo.imui.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.selnevo.support.framework.file.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the IM screens: downloaded images, snapshots and recordings are kept in the app's cache
 * directory under a given name (an image uuid, for example).
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    public static String getCacheFilePath(Context context, String fileName) {
        return new File(context.getCacheDir(), fileName).getAbsolutePath();
    }

    public static boolean isCacheFileExist(Context context, String fileName) {
        File file = new File(getCacheFilePath(context, fileName));
        return file.exists() && file.length() > 0;
    }

    /**
     * Writes bytes to the cache file fileName, replacing it. A write error is only logged.
     */
    public static void createFile(Context context, byte[] bytes, String fileName) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(getCacheFilePath(context, fileName));
            out.write(bytes);
        } catch (IOException e) {
            Log.e(TAG, "createFile: " + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Local path of a picked file. When the provider gives no file path, the content is copied to
     * a cache file and that path is returned; null when nothing could be read.
     */
    public static String getFilePath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path;
        try {
            path = FileUtils.getFilePath(activity, uri);
        } catch (RuntimeException e) {
            // Providers without a data column fail the lookup; the copy below still works.
            path = null;
        }
        if (path != null && new File(path).exists()) {
            return path;
        }
        String fileName = "pick_" + System.currentTimeMillis();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(getCacheFilePath(activity, fileName));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "getFilePath: " + e.getMessage());
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
        return getCacheFilePath(activity, fileName);
    }
}
