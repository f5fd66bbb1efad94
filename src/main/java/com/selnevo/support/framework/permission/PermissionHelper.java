/*
 * Helpers that check runtime permissions on Android M and later and, when one is missing, start a
 * request with code 100 and return false. The answer arrives later in the activity's
 * permission-result callback. Below M they return true straight away, since permissions are
 * granted at install. The camera check also tests the hardware by opening the camera.
 */
package com.selnevo.support.framework.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * 兼容M以上权限机制的录音权限获取
     */
    public static boolean requestRecordAudioPermission(Activity activity) {
        //兼容android M以上系统对危险权限的处理
        if(isMarshmallowOrLater() && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // The request runs asynchronously; false tells the caller to wait for the result
            // callback.
            activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
            return false;
        }
        return true;
    }

    public static boolean requestCameraPermission(Activity activity) {
        //兼容android M以上系统对危险权限的处理
        if (isMarshmallowOrLater() && activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            return false;
        } else {
            // Once permission is held, or below M, the result depends on whether the camera can
            // actually be opened.
            if (isCameraAvailable()){
                return true;
            }else{
                return false;
            }
        }
    }

    public static boolean isCameraAvailable(){
        Camera camera = null;
        boolean flag = false;
        try {
            // Camera.open returns null when there is no back-facing camera, so the next call
            // throws, which is caught as unavailable.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        // Releases any camera that was opened, even if setting parameters failed, so it is not
        // left held.
        if (camera != null){
            try {
                camera.release();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return flag;
    }

    public static boolean requestCameraAndAudioPermissions(Activity activity) {
        //兼容android M以上系统对危险权限的处理
        if (isMarshmallowOrLater()) {
            List<String> permissions = new ArrayList<String>();
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            // Asks for all missing permissions in one request.
            if (permissions.size() != 0 ) {
                String[] pstr = new String[permissions.size()];
                pstr = permissions.toArray(pstr);
                activity.requestPermissions(pstr, 100);//自定义的code
                return false;
            }else if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                return false;
            }
        }
        return true;
    }

    public static boolean requestContactsPermission(Activity activity){
        //兼容android M以上系统对危险权限的处理
        if(isMarshmallowOrLater() && activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},100);
            return false;
        }
        return true;
    }

    private static boolean isMarshmallowOrLater() {
        // M is API level 23, where runtime permissions start.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }
}
