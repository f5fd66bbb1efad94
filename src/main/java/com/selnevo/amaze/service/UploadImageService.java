package com.selnevo.amaze.service;

import com.selnevo.amaze.module.upload.helper.UploadResult;
import com.selnevo.support.framework.model.ResponseData;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Posts one image as the multipart part "file"; the answer holds its url and id.
 */
public interface UploadImageService {
    @Multipart
    @POST("upload/image")
    Call<ResponseData<UploadResult>> upload(@Part MultipartBody.Part file);
}
