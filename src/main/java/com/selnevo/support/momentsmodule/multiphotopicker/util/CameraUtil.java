/*
 * Starts the system camera from an Activity or a support Fragment. It asks the camera to write the
 * full-size image to a new timestamped jpg path and returns that File, so the caller can read the
 * file when the CAMERA_PIC result arrives. If no app handles the capture intent, or the host is
 * neither type, nothing is launched but the File is still returned.
 */
package com.selnevo.support.momentsmodule.multiphotopicker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.selnevo.support.framework.file.FileUtils;

import java.io.File;

public class CameraUtil {
    private static final String CAMERAATION = MediaStore.ACTION_IMAGE_CAPTURE;

    private static final String CAMERA_PROVIDER = "com.selnevo.support.moments.fileprovider";
    public static final int CAMERA_PIC = 100;
    public static final int ALBUM_PIC = 101;
    public static final int PHOTORESOULT = 4;

    /**
     * object must be an Activity or a support Fragment; a Fragment host receives the result in its
     * own onActivityResult.
     */
    public static File gotoSysCamera(Context context, Object object) {
        File photo = null;
        photo = new File(FileUtils.createTimestampedPath("tmp", "jpg"));
        if (photo != null) {
            Uri photoUri = Uri.fromFile(photo);
            Intent intent = new Intent(CAMERAATION);
             /*设置拍照所得图片保存路径，若不设置，系统会获取到一张缩略图*/
            if(object instanceof Activity){
                if (intent.resolveActivity(((Activity)object).getPackageManager()) != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    ((Activity)object).startActivityForResult(intent, CAMERA_PIC);
                }
            }else if(object instanceof Fragment){
                // The Fragment must be attached, since its Activity supplies the PackageManager.
                if (intent.resolveActivity(((Fragment)object).getActivity().getPackageManager()) != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    ((Fragment)object).startActivityForResult(intent, CAMERA_PIC);
                }
            }

        }
        return photo;
    }
}
