/*
 * Holds the request codes that a caller matches in onActivityResult to tell camera, album and crop
 * results apart. It also holds one helper that opens the system image picker. The picker is
 * launched only when a rough memory estimate leaves at least 2 MB of headroom. Otherwise it
 * returns without doing anything, and no result ever arrives.
 */
package com.selnevo.support.accountuimodule.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Debug;
import android.provider.MediaStore;

public class CameraUtil {

    // 请求识别码 拍照
    public final static int NOCROP_CAMERA_PIC = 100;

    // 请求识别码 相册
    public final static int NOCROP_ALBUM_PIC = 101;

    // 请求识别码 拍照
    public final static int RECTANGLECROP_CAMERA_PIC = 110;

    // 请求识别码 相册
    public final static int RECTANGLECROP_ALBUM_PIC = 111;

    // 请求识别码 拍照
    public final static int TOOLCROP_CAMERA_PIC = 120;

    // 请求识别码 相册
    public final static int TOOLCROP_ALBUM_PIC = 121;

    // 请求识别码 剪切照片
    public final static int RECTANGLECROP_PHOTO_RESULT = 4;


    private static final String CAMERAACTION = "android.media.action.IMAGE_CAPTURE";
    private static final String CROPACTION = "com.android.camera.action.CROP";

    /**
     * 跳至相册
     */
    public static void gotoSysPic(Activity aty) {

        Intent intentPic = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Headroom is the maximum Java heap in MB minus the allocated native heap in MB, and
        // integer division truncates each part. For example, a 256 MB max heap with 100 MB of
        // native heap gives 156, so the picker opens, while a result of 1 skips it silently.
        long cacheSize = (Runtime.getRuntime().maxMemory() / 1024 / 1024 - Debug.getNativeHeapAllocatedSize() / 1024 / 1024);
        if (cacheSize >= 2) {
            //内存充足
            aty.startActivityForResult(intentPic, NOCROP_ALBUM_PIC);
        }

    }

}
