/*
 * Launches the system camera from an Activity or a support Fragment, asking it to write the
 * picture to a new file whose path comes from FileUtils.createTimestampedPath. Returns that file
 * so the caller can read it when the CAMERA_PIC result arrives.
 */
package com.selnevo.photopicker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.selnevo.support.framework.file.FileUtils;

import java.io.File;

public class CameraUtil {

    public static final int CAMERA_PIC = 100;
    public static final int ALBUM_PIC = 101;

    public static final int PHOTORESOULT = 4;


    private static final String CAMERA_PROVIDER = "com.selnevo.support.moments.fileprovider";
    private static final String CAMERAATION = "android.media.action.IMAGE_CAPTURE";


    /**
     * Any other object type starts nothing but still gets a file back. The Fragment path needs the
     * fragment to be attached, because getActivity() is dereferenced.
     */
    public static File gotoSysCamera(Context context, Object activityOrFragment) {
        File mFile = new File(FileUtils.createTimestampedPath("tmp", "jpg"));
        if (mFile != null) {
            // This file Uri is passed as EXTRA_OUTPUT, so the camera app writes the full image to
            // that path.
            Uri fileUri=Uri.fromFile(mFile);
            Intent i = new Intent(CAMERAATION);
            if (activityOrFragment instanceof Activity) {
                // Each path checks that some app handles the intent. If none does,
                // nothing starts, but the file is still returned.
                if (i.resolveActivity(((Activity) activityOrFragment).getPackageManager()) != null) {
                    i.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    ((Activity) activityOrFragment).startActivityForResult(i, CAMERA_PIC);
                }
            } else if (activityOrFragment instanceof Fragment) {
                if (i.resolveActivity(((Fragment) activityOrFragment).getActivity().getPackageManager()) != null) {
                    i.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    ((Fragment) activityOrFragment).startActivityForResult(i, CAMERA_PIC);
                }
            }
        } else {
            mFile = null;
        }

        return mFile;

    }


}
