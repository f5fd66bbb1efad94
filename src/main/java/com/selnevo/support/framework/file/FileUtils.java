/*
 * Static helpers for files in the app folder on external storage, for converting content and file
 * URIs to paths, for measuring and clearing caches, for formatting byte counts and for scanning
 * folders for media. getAppDirectory builds the root from the external storage path plus
 * AppConfig.appTag and creates it on each call. The temp-path helpers, isTempFile and both cache
 * methods derive their "tmp" subfolder from that root. listMediaFiles walks subfolders recursively
 * up to a fixed depth and drops any folder that contains a .nomedia marker.
 */
package com.selnevo.support.framework.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.selnevo.support.framework.common.AppConfig;

import java.io.File;
import java.io.FileFilter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileUtils {
    /**
     * Caller-supplied test; listMediaFiles passes it only the file name, not the full path.
     */
    public interface FileTypeFilter {
        boolean isSupported(String path);
    }

    public static String getAppDirectory() {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + AppConfig.appTag;
        // Creating the folder is a side effect of every call, and the result of mkdirs is ignored.
        ensureDirectory(sdPath);
        return sdPath;
    }

    public static void ensureDirectory(String path) {
        File dir = new File(path + "/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean isTempFile(String path) {
        String appDir = getAppDirectory();
        String tmpDir = appDir + "/tmp";
        // A plain string prefix test against "<appDir>/tmp" without path normalisation; a null
        // path returns false.
        if (path != null && path.startsWith(tmpDir)) {
            return true;
        }

        return false;
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // A missing file is ignored silently, and the boolean from delete is discarded.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public static boolean fileExists(String path) {
        File file = new File(path);
        if (file != null && file.exists()) {
            return true;
        }
        return false;
    }

    public static boolean renameFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        if(!oldFile.exists()) { return false; }
        File newFile = new File(newPath);
        // Refuses to overwrite an existing target and otherwise returns whatever renameTo reports.
        if(newFile.exists()) { return false; }
        return oldFile.renameTo(newFile);
    }

    public static String createTempImagePath() {
        return createTimestampedPath("tmp", "png");
    }

    public static String createTempVideoPath() {
        return createTimestampedPath("tmp", "mp4");
    }

    /**
     * Builds "<appDir>/<dir>/v_<yyyyMMdd>_<HHmmss>.<ext>" and creates the folder but not the file;
     * resolution is one second, so two calls within the same second return the same path.
     */
    public static String createTimestampedPath(final String dir, final String ext) {
        ensureDirectory(FileUtils.getAppDirectory() + "/" + dir);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date imageTime = new Date(System.currentTimeMillis());
        String date = df.format(imageTime);
        String filePath = FileUtils.getAppDirectory() + "/" + dir + "/v_" + date + "." + ext;

        return filePath;
    }

    public static String queryDataColumn(final Context context, final Uri uri, final String columnName) {
        String filePath = null;
        if(uri != null) {
            // The MediaStore route is taken only for the content scheme combined with the DATA
            // column; a content uri with any other column leaves filePath null.
            if(uri.getScheme().toString().compareTo("content") == 0 && columnName.equals(MediaStore.MediaColumns.DATA))
            {
                String path = null;
                Cursor cursor = null;
                String columns[] = {MediaStore.MediaColumns.DATA};
                String[] idParts;
                // SDK >= 19 (KitKat)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (idParts = uri.getLastPathSegment().split(":")).length >= 2) {
                    String id = idParts[1];
                    final String selection = MediaStore.Images.Media._ID + "=?";
                    final String[] selectionArgs = new String[]{id};
                    cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, selectionArgs, null);
                    if(cursor.moveToFirst())
                    {
                        path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                        cursor.close();
                    }
                    else
                    {
                        path = null;
                        cursor.close();
                    }
                    // No row in the external images table, so the same id is retried in the
                    // internal images table.
                    if(path == null)
                    {
                        cursor = context.getContentResolver().query(MediaStore.Images.Media.INTERNAL_CONTENT_URI, columns, selection, selectionArgs, null);
                        if(cursor.moveToFirst())
                        {
                            path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                        }
                        cursor.close();
                    }
                    filePath = path;
                } else {
                    filePath = null;
                }
                // Reached when the segment had no ":" part or neither images table held the id;
                // the uri itself is then queried for the requested column.
                if(filePath == null)
                {
                    cursor = context.getContentResolver().query(uri, columns, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                filePath = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                }
            }
            else if(uri.getScheme().compareTo("file") == 0)  //file:///开头的uri
            {
                filePath = uri.toString();
                filePath = filePath.replace("file://", "");
            }
        }

        return Uri.decode(filePath);
    }

    public static String getFilePath(Context context, Uri uri) {
        return queryDataColumn(context, uri, MediaStore.MediaColumns.DATA);
    }

    public static String getRealPath(Context context, Uri uri) {
        return queryDataColumn(context, uri, MediaStore.MediaColumns.DATA);
    }

    /**
     * Sums the internal cache, the external cache when storage is mounted, and the app's tmp
     * folder, then formats the total with formatSize.
     */
    public static String getCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        cacheSize += getFolderSize(new File(FileUtils.getAppDirectory() + "/tmp"));
        return formatSize(cacheSize);
    }

    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }

        deleteRecursively(new File(FileUtils.getAppDirectory() + "/tmp"));
    }

    /**
     * Depth-first: children are deleted before their folder, and the first failed deletion stops
     * the walk and returns false, leaving the remaining entries in place.
     */
    private static boolean deleteRecursively(File path) {
        if (path != null && path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(path, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return path.delete();
    }

    /**
     * Any exception is caught and the running total is returned; a plain file makes listFiles
     * return null, so the loop throws and the result is 0.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Worked examples: 1536 bytes gives k = 1.5 and "1.50 KB"; anything under 1024 bytes gives "0
     * K"; 3221225472 bytes gives g = 3 and "3.00 GB"; rounding is half-up to two places.
     */
    public static String formatSize(double size) {
        String value = "";
        double k = size / 1024.0;
        if (k < 1) {
            value = "0 K";
        } else {
            double m = k / 1024.0;
            if (m < 1) {
                value = new BigDecimal(Double.toString(k)).
                        setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                        + " KB";
            } else {
                double g = m / 1024.0;
                if (g < 1) {
                    value = new BigDecimal(Double.toString(m)).
                            setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                            + " MB";
                } else {
                    double t = g / 1024.0;
                    if (t < 1) {
                        value = new BigDecimal(Double.toString(g)).
                                setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                                + " GB";
                    } else {
                        value = new BigDecimal(t).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " TB";
                    }
                }
            }
        }

        return value;
    }

    public static List<String> listMediaFiles(@NonNull final FileTypeFilter filter, File root, int layer) {
        // layer counts depth: a call with 0 scans the root and subfolders at layers 1 to 3, and
        // layer 4 returns null.
        if(root == null || !root.exists() || layer > 3 || !root.isDirectory()) {
            return null;
        }
        // Keeps the .nomedia marker, non-hidden subfolders and files accepted by the filter;
        // folders whose names start with "." are skipped entirely.
        File[] files = root.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file.getName().toLowerCase().equals(".nomedia")) {
                    return true;
                } else if(file.isDirectory() && !file.getName().startsWith(".")) {
                    return true;
                } else if(!file.isDirectory() && filter.isSupported(file.getName())) {
                    return true;
                }

                return false;
            }
        });
        // listFiles returns null on an I/O error, which is treated here as an empty folder.
        if(files == null) { files = new File[0]; }
        List<String> list = null;
        boolean hadnomedia = false;
        for (int i = 0; i < files.length; ++i) {
            if (files[i].getName().toLowerCase().equals(".nomedia")) {
                // Once the marker is seen, the whole folder yields null, including any paths
                // already collected before it in listing order.
                hadnomedia = true;
                break;
            }
            if (files[i].isDirectory()) {
                List<String> childPaths = listMediaFiles(filter, files[i], layer + 1);
                if(childPaths != null && childPaths.size() > 0) {
                    if(list == null) {
                        list = new ArrayList<String>();
                    }
                    for(int j = 0; j < childPaths.size(); j++) {
                        list.add(childPaths.get(j));
                    }
                }
            } else {
                if(list == null) {
                    list = new ArrayList<String>();
                }
                list.add(files[i].getAbsolutePath());
            }
        }

        // Returns null instead of an empty list when nothing matched or the folder is marked, so
        // callers must check for null.
        return hadnomedia ? null : list;
    }
}
