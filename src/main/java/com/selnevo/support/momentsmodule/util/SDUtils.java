/*
 * Picks a "moments" directory under external storage when it is mounted, otherwise under the app
 * cache directory, and creates it if missing.
 */
package com.selnevo.support.momentsmodule.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * SD卡相关
 */
public class SDUtils {

    /**
     * 优先SD卡存储，当SD卡存在，获取SD卡根目录下的moments目录；
     * 当SD卡不存在，则获取缓存目录下的moments目录。目录不存在时会创建。
     */
    public static String getCameraRootPath(Context context)
    {
        String dirPath = null;
        if (checkSdCard())
        {
            dirPath = Environment.getExternalStorageDirectory().getPath()  + "/moments";
        } else
        {
            dirPath = context.getCacheDir().getPath() + "/moments";
        }

        File destDir = new File(dirPath);
        if (!destDir.exists())
        {
            // The path is returned whatever mkdirs reports.
            destDir.mkdirs();
        }
        return dirPath;
    }

    /**
     * 判断SD卡是否被挂载
     */
    public static boolean checkSdCard()
    {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
