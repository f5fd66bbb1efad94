/*
 * Uploads one local image file as multipart form data to a separate upload host and reports the
 * resulting URL or an error through a small callback interface. getInstance creates the Retrofit
 * UploadImageService once. Each upload call checks the file, builds the part, enqueues the request
 * and converts the response into onSuccess or onError. A null callback is accepted; results are
 * then simply dropped.
 */
package com.selnevo.amaze.model.upload;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.base.Callbacks;
import com.selnevo.amaze.module.upload.helper.UploadResult;
import com.selnevo.amaze.service.UploadImageService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploader {

    /**
     * Exactly one of these methods is called per upload attempt. The error message can be null.
     */
    public interface UploadCallback {
        void onSuccess(String url);
        void onError(String msg);
    }

    private static volatile ImageUploader instance;
    private UploadImageService uploadService;

    public static ImageUploader getInstance() {
        if (instance == null) {
            synchronized (ImageUploader.class) {
                if (instance == null) {
                    instance = new ImageUploader();
                }
            }
        }
        return instance;
    }

    private ImageUploader() {
        uploadService = AppInitializer.createRetrofitBuilder()
                .baseUrl("https://upload.service.example/")
                .build()
                .create(UploadImageService.class);
    }

    public void upload(File image, final UploadCallback callback) {
        // A missing or null file fails at once with "no image file", and no request is sent.
        if (image == null || !image.exists()) {
            if (callback != null) {
                callback.onError("no image file");
            }
            return;
        }
        // The part uses form field "file" with an empty file name and is labelled image/png
        // whatever the file's real format is.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", "",
                        RequestBody.create(MediaType.parse("image/png"), image));
        uploadService.upload(body).enqueue(new Callbacks.BaseCallback<UploadResult>() {
            @Override
            public void onSuccess(UploadResult uploadResult) {
                // A successful call with no result body is reported as an error with a null
                // message, so callers must handle onError(null).
                if (uploadResult == null) {
                    if (callback != null) {
                        callback.onError(null);
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(uploadResult.getUrl());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

}
